package com.lansano.otpublishers.headless.UI;

/**
 * A consent screen told what a screen it opened did: 1 the user answered there, 3 it was closed
 * (onDismiss hands the code on).
 */
public interface UcFragmentListener {
    void onDialogAction(int actionType);

    /**
     * By default a dismissal is reported the same way as an answer, through onDialogAction.
     */
    default void onDismiss(int actionType) {
        onDialogAction(actionType);
    }
}
