package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.PcNavigationListener;

/**
 * Base of the consent screens shown as sheets (the TV container, lists, filters, QR code). A
 * screen opened from another one hands its actions (allow all, reject all, confirm, back, ...)
 * to the opener as action codes through onKeyCodeAction.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment implements PcNavigationListener {
    /**
     * Handles an action code sent by a screen this one opened; screens that open others override
     * it, the others receive none.
     */
    public void onKeyCodeAction(int code) {
    }

    /** An action of a screen this one opened: the same as onKeyCodeAction. */
    @Override
    public void onAction(int code) {
        onKeyCodeAction(code);
    }

    /** The same as onKeyCodeAction; the SDK list hands its actions on under this name. */
    public void handleAction(int code) {
        onKeyCodeAction(code);
    }
}
