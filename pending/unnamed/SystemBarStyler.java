/*
 * Sets a window edge to edge with transparent status and navigation bars, then picks a painter by
 * API level to set each bar's contrast from the scroll flags. The painter is built on an adapter
 * around the given view.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Makes the system bars of a {@code Window} transparent, draws content behind both of them and
 * sets their appearance.
 */
public final class SystemBarStyler implements SystemBarStrategy {

    @SuppressWarnings("NewApi")
    @Override
    public void apply(
            IndexPair statusBarStyle,
            IndexPair navigationBarStyle,
            Window window,
            View view,
            boolean statusBarScrolled,
            boolean navigationBarScrolled) {
        Checks.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Checks.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Checks.checkNotNullParameter(window, "window");
        Checks.checkNotNullParameter(view, "view");
        // Passing false lets the content draw behind the system bars.
        MathUtils.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        CompatHelper.disableStatusBarContrast(window);
        CompatHelper.enableNavigationBarContrast(window);
        MultiPurposeAdapter adapter = new MultiPurposeAdapter(view);
        StatusBarPainter statusBarPaint;
        // Levels are tested from newest down, so each device gets the newest mapper it supports;
        // for example, API 33 gets Api30Mapper.
        if (Build.VERSION.SDK_INT >= 35) {
            statusBarPaint = new Api35Mapper(window, adapter);
        } else if (Build.VERSION.SDK_INT >= 30) {
            statusBarPaint = new Api30Mapper(window, adapter);
        } else if (Build.VERSION.SDK_INT >= 26) {
            statusBarPaint = new Api26Mapper(window, adapter);
        } else {
            statusBarPaint = new BaseMapper(window, adapter);
        }
        // A bar keeps contrast only while content is not scrolled under it: statusBarScrolled true
        // turns status bar contrast off.
        statusBarPaint.setStatusBarContrast(!statusBarScrolled);
        statusBarPaint.setNavigationBarContrast(!navigationBarScrolled);
    }
}
