/*
 * Gathers the inputs for memory cache sizing: the activity manager, the screen metrics and a scale
 * factor. The scale depends on API level and low-RAM status.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemoryCacheSettings {
    public final ScreenDimensions screenDimensions;
    public final ActivityManager activityManager;
    public final Context context;
    public float memoryCacheScale;
    public static final int defaultMemoryCacheScale;

    static {
        // The scale is 4 below API 26 and 1 from API 26 on.
        int scale = Build.VERSION.SDK_INT < 26 ? 4 : 1;
        defaultMemoryCacheScale = scale;
    }

    public MemoryCacheSettings(Context context) {
        super();
        this.memoryCacheScale = MemoryCacheSettings.defaultMemoryCacheScale;
        this.context = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.activityManager = activityManager;
        this.screenDimensions = new ScreenDimensions(context.getResources().getDisplayMetrics(), 29);
        // On API 26 and above, a low-RAM device gets a scale of 0.
        if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
            this.memoryCacheScale = 0f;
        }
    }
}
