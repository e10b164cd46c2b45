/*
 * Wraps a single SourceValue in a final field.
 */
package unnamed;

public final class SourceWrapper {
  public final SourceValue source;

  public SourceWrapper(SourceValue source) {
    this.source = source;
  }
}
