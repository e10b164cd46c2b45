package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Listens to a view's property animation: onDetach when it starts, onRelease when it ends and
 * onAttach when it is cancelled.
 */
public interface ViewAnimationListener extends ViewPropertyAnimatorListener {
    /**
     * None of the three callbacks gets the view, so a listener can't tell which view's animation
     * it hears.
     */
    void onAttach();

    void onDetach();

    void onRelease();

    @Override
    default void onAnimationStart(View view) {
        onDetach();
    }

    @Override
    default void onAnimationEnd(View view) {
        onRelease();
    }

    @Override
    default void onAnimationCancel(View view) {
        onAttach();
    }
}
