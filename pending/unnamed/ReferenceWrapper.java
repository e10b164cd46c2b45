/*
 * Pairs a member name, handed to ReferenceBase, with a value that cannot be reassigned.
 */
package unnamed;

public final class ReferenceWrapper extends ReferenceBase implements ValueHolder {

  public final Object value;

  public ReferenceWrapper(MemberName memberName, Object value) {
    super(memberName);
    this.value = value;
  }
}
