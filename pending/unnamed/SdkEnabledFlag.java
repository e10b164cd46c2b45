/*
 * Supplies the configuration key for the performance SDK's enabled flag.
 */
package unnamed;

public final class SdkEnabledFlag extends Checks {

  public static SdkEnabledFlag INSTANCE;

  @Override
  public final String getConfigKey() {
    return "com.google.firebase.perf.SdkEnabled";
  }
}
