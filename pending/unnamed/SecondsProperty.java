/*
 * Property reference that reads the seconds field of a TimeHolder through the shared SECONDS
 * instance. get casts its argument, so passing any other type throws ClassCastException.
 */
package unnamed;

public final class SecondsProperty extends PropertyReferenceBase {
  public static final SecondsProperty SECONDS = new SecondsProperty(TimeHolder.class, "seconds", "getSeconds()J", 0);

  @Override
  public final Object get(Object obj) {
    return ((TimeHolder) obj).seconds;
  }

  public SecondsProperty(Class cls, String str, String str2, int i) {
    super(cls, str, str2, i);
  }
}
