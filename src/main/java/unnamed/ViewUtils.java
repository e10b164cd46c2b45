package unnamed;

import java.util.WeakHashMap;

/** View helpers; animatorMap holds the property animators of views (as ViewCompat keeps them). */
public final class ViewUtils {
    public static final WeakHashMap<Object, Object> animatorMap = new WeakHashMap<>();

    private ViewUtils() {
    }
}
