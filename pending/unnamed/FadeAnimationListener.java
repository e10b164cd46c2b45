/*
 * Drives a cross-fade between two text views on an AnimatedTextLayout. At start the incoming view
 * is made visible at zero alpha. At end the owner records the target state and drops its running
 * animator, the outgoing view is hidden, and the incoming view's offset and opacity are reset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class FadeAnimationListener extends AnimatorListenerAdapter {
    public final int textMode;
    public final AnimatedTextLayout owner;
    public final int targetState;
    public final TextView viewToHide;
    public final TextView viewToShow;

    public FadeAnimationListener(AnimatedTextLayout animatedTextLayout, int introEffectStart, TextView textView, int exitAnimationLength, TextView textView2) {
        this.owner = animatedTextLayout;
        this.targetState = introEffectStart;
        this.viewToHide = textView;
        this.textMode = exitAnimationLength;
        this.viewToShow = textView2;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        TextView textView = this.viewToShow;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setAlpha(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The owner's state and animator reference change together, and only once the animation
        // has ended.
        this.owner.currentState = this.targetState;
        this.owner.runningAnimator = null;
        TextView textView = this.viewToHide;
        if (textView != null) {
            // 4 is View.INVISIBLE, so the view keeps its layout space; in text mode 1 the owner's
            // message view is also emptied.
            textView.setVisibility(4);
            if (this.textMode == 1) {
                TextView messageView = this.owner.messageView;
                if (messageView != null) {
                    messageView.setText((CharSequence) null);
                }
            }
        }
        TextView textView2 = this.viewToShow;
        if (textView2 != null) {
            // Forces the resting position and full opacity wherever the animator left them.
            textView2.setTranslationY(0.0f);
            textView2.setAlpha(1.0f);
        }
    }
}
