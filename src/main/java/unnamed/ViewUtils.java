package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * View helpers: animatorMap holds the property animators of views (as ViewCompat keeps them); the
 * consent screens' view settings (ViewCompat) under the names the screens use.
 */
public final class ViewUtils {
    /**
     * The weak keys drop a view's entry once nothing else reaches the view. WeakHashMap is not
     * synchronized.
     */
    public static final WeakHashMap<Object, Object> animatorMap = new WeakHashMap<>();

    private ViewUtils() {
    }

    /** Marks a view as a heading for screen readers. */
    public static void setAccessibilityHeading(View view, boolean heading) {
        // ViewCompat also covers API levels below 28, where View has no setAccessibilityHeading.
        ViewCompat.setAccessibilityHeading(view, heading);
    }

    /**
     * The same call as setAccessibilityHeading, under another name; setHeading below is a third.
     */
    public static void markHeading(View view, boolean heading) {
        setAccessibilityHeading(view, heading);
    }

    public static void setHeading(View view, boolean heading) {
        setAccessibilityHeading(view, heading);
    }

    /** What a screen reader offers for a view. */
    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        // A null delegate removes the delegate set before.
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    public static void setLinkDelegate(View view, AccessibilityDelegateCompat delegate) {
        setAccessibilityDelegate(view, delegate);
    }

    /** A view's window-insets listener, as the feedback screen sets it. */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        // A null listener removes the one set before.
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /** Whether the night theme is on, as the list screens ask (AppUtils.isNightMode). */
    public static boolean isNightMode(Context context) {
        return AppUtils.isNightMode(context);
    }
}
