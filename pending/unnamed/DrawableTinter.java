/*
 * Keeps a lazily built singleton whose TintManager helper, given a TintHook when created, loads
 * drawables, while the static applyTint sets or clears a PorterDuff color filter from a TintInfo.
 * getInstance and initialize share the class lock, so the instance and its helper are built once.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

public final class DrawableTinter {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    public static DrawableTinter instance;

    public TintManager helper;

    public static synchronized DrawableTinter getInstance() {
        if (instance == null) {
            initialize();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter createTintFilter(int color, PorterDuff.Mode mode) {
        return TintManager.getPorterDuffColorFilter(color, mode);
    }

    public static synchronized void initialize() {
        if (instance == null) {
            instance = new DrawableTinter();
            instance.helper = TintManager.create();
            instance.helper.setHook(new TintHook(1));
        }
    }

    public static void applyTint(Drawable d, TintInfo tintInfo, int[] state) {
        PorterDuff.Mode mode = TintManager.DEFAULT_MODE;
        int[] originalState = d.getState();
        // Only drawables whose mutate returns themselves are tinted; any other drawable is left
        // untouched.
        if (d.mutate() != d) {
            return;
        }

        // Drawable.setState acts only on a different array, so setting an empty one first turns
        // restoring the original state into a real change.
        if (d instanceof LayerDrawable && d.isStateful()) {
            d.setState(new int[0]);
            d.setState(originalState);
        }

        if (tintInfo.hasTintList || tintInfo.hasTintMode) {
            ColorStateList tintList = tintInfo.hasTintList ? (ColorStateList) tintInfo.tintList : null;

            if (tintInfo.hasTintMode) {
                mode = (PorterDuff.Mode) tintInfo.tintMode;
            } else {
                mode = TintManager.DEFAULT_MODE;
            }

            PorterDuffColorFilter filter = null;
            // A TintInfo with only a mode has no list, so the filter stays null and
            // setColorFilter(null) removes any filter; states the list does not match fall back to
            // color 0.
            if (tintList != null && mode != null) {
                filter = TintManager.getPorterDuffColorFilter(tintList.getColorForState(state, 0), mode);
            }

            d.setColorFilter(filter);
        } else {
            d.clearColorFilter();
        }

        // On API level 23 and lower the drawable is also invalidated so it redraws.
        if (Build.VERSION.SDK_INT <= 23) {
            d.invalidateSelf();
        }
    }

    public synchronized Drawable loadDrawable(Context context, int resId) {
        return this.helper.getDrawable(context, resId);
    }
}
