/*
 * Static view helpers that delegate to a layer implementation chosen once at class load: the API
 * 29 variant on SDK 29 and later, the base one below.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils2 {

    public static LayerCompatImpl impl = Build.VERSION.SDK_INT >= 29 ? new LayerCompatImpl29() : new LayerCompatImpl();

    public static final IndexedProperty translationAlphaProperty = new IndexedProperty(Float.class, "translationAlpha", 11);

    static {
        // Built for its constructor only; the property is not stored.
        new IndexedProperty(Rect.class, "clipBounds", 12);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setBounds(view, left, top, right, bottom);
    }

    public static void setTransitionAlpha(View view, int alpha) {
        // The alpha argument goes to setLayerType unchanged.
        impl.setLayerType(view, alpha);
    }
}
