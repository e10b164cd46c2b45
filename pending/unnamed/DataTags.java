/*
 * Holds one constant log tag, built by prefixing "Data" through the session settings.
 */
package unnamed;

public abstract class DataTags {
  public static final String TAG = SessionSettings.withPrefix("Data");
}
