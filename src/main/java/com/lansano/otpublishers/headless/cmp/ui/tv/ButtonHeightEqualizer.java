/*
 * Equalizes the heights of the buttons in TvButtonLayout.buttons: it finds the largest measured
 * height among them and writes it into every button's layout params. It is meant to be posted to a
 * view's queue, as setupButtons does, so it runs after a layout pass, when getHeight returns real
 * sizes rather than zero. The list is read when run executes, not when the task is made, so it
 * acts on whichever list the latest setup call stored.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Gives every laid-out button the height of the tallest one.
 */
public final class ButtonHeightEqualizer implements Runnable {
    /**
     * Selects a branch in run; 0 and every other value run the same steps.
     */
    public final int kind;

    public ButtonHeightEqualizer(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        Iterator it;
        Number number;
        switch (this.kind) {
            case 0:
                it = TvButtonLayout.buttons.iterator();
                // With no buttons there is no height to share, so number stays null and nothing is
                // changed.
                if (!it.hasNext()) {
                    number = null;
                } else {
                    Object next = it.next();
                    int height = ((ButtonWithPosition) next).view.getHeight();
                    while (it.hasNext()) {
                        Object next2 = it.next();
                        int height2 = ((ButtonWithPosition) next2).view.getHeight();
                        // Keeps the running maximum; for heights 48, 60 and 52 the result is 60.
                        if (height < height2) {
                            height = height2;
                        }
                    }
                    number = Integer.valueOf(height);
                }
                if (number != null) {
                    int intValue = number.intValue();
                    Iterator it2 = TvButtonLayout.buttons.iterator();
                    while (it2.hasNext()) {
                        View view = ((ButtonWithPosition) it2.next()).view;
                        // The existing params object is edited so margins and weight set at layout
                        // time are kept; only the height changes.
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = intValue;
                        // Setting the params again is what asks the view to lay out with the new
                        // height.
                        view.setLayoutParams(layoutParams);
                    }
                    return;
                }
                return;
            default:
                it = TvButtonLayout.buttons.iterator();
                if (!it.hasNext()) {
                    number = null;
                } else {
                    Object next3 = it.next();
                    int height3 = ((ButtonWithPosition) next3).view.getHeight();
                    while (it.hasNext()) {
                        Object next4 = it.next();
                        int height4 = ((ButtonWithPosition) next4).view.getHeight();
                        if (height3 < height4) {
                            height3 = height4;
                        }
                    }
                    number = Integer.valueOf(height3);
                }
                if (number != null) {
                    int intValue2 = number.intValue();
                    Iterator it3 = TvButtonLayout.buttons.iterator();
                    while (it3.hasNext()) {
                        View view2 = ((ButtonWithPosition) it3.next()).view;
                        ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                        layoutParams2.height = intValue2;
                        view2.setLayoutParams(layoutParams2);
                    }
                    return;
                }
                return;
        }
    }
}
