/*
 * Picks one RandomSource when the class is initialized: the pre-API-34 source when the SDK level
 * is known and below 34, otherwise the API 34 source, including when the level is null.
 */
package unnamed;

public abstract class PlatformHolder {
   public static final PlatformHolderDefault DEFAULT = new PlatformHolderDefault();
   public static final RandomSource platform;

   static {
      Integer sdkVersion = SdkVersion.sdkInt;
      RandomSource source;
      if (sdkVersion != null && sdkVersion.intValue() < 34) {
         source = new PreApi34RandomSource();
      } else {
         source = new Api34RandomSource();
      }

      platform = source;
   }

   public PlatformHolder() {
   }

   public PlatformHolder(int i) {
   }
}
