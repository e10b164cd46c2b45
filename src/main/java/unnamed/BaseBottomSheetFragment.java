package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.PcNavigationListener;

/**
 * Base of the consent screens shown as sheets (the TV container, lists, filters, QR code). A
 * screen opened from another one hands its actions (allow all, reject all, confirm, back, ...)
 * to the opener as action codes through onKeyCodeAction.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment implements PcNavigationListener,
        com.lansano.otpublishers.headless.UI.UcFragmentListener, BottomSheetListener {
    /**
     * Handles an action code sent by a screen this one opened; screens that open others override
     * it, the others receive none.
     */
    public void onKeyCodeAction(int code) {
    }

    /** An action of a screen this one opened: the same as onKeyCodeAction. */
    @Override
    public void onAction(int code) {
        // An action from an opened screen is routed to onKeyCodeAction unchanged.
        onKeyCodeAction(code);
    }

    /** The same as onKeyCodeAction; the SDK list hands its actions on under this name. */
    public void handleAction(int code) {
        // The SDK list's actions take the same route, unchanged.
        onKeyCodeAction(code);
    }

    /** The dialog of a consent screen is a SheetDialog, the type the screens' set-up expects. */
    @Override
    public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // getTheme passes on the theme this fragment was given to the sheet dialog.
        return new SheetDialog(requireContext(), getTheme());
    }

    /* The consent screens' own names for Fragment calls. */
    /** Set instead of calling super.onConfigurationChanged; Fragment does not check it there. */
    public boolean superCalled;
    public boolean mCalled;

    /** Keeps the screen's fields across configuration changes. */
    public final void enableRetainInstance() {
        // A retained fragment isn't recreated on a configuration change, so fields set earlier
        // survive it.
        setRetainInstance(true);
    }

    /** The same as enableRetainInstance. */
    public final void prepare() {
        enableRetainInstance();
    }

    /** Shows the screen through an activity's fragment manager (show). */
    public void show(FragmentHostManager manager, String tag) {
        // This resolves to the FragmentManager overload, not back to this method, because the
        // argument type differs.
        show(manager.fragmentManager, tag);
    }

    /** Closes the screen. */
    public final void dismissFragment() {
        // dismiss commits without allowing state loss, so it throws once the host's state has been
        // saved.
        dismiss();
    }

    /** The same as dismissFragment. */
    public final void dismissSheet() {
        dismiss();
    }

    /** Keeps the screen's fields across configuration changes (enableRetainInstance). */
    public final void setUpFragment() {
        enableRetainInstance();
    }

    public final void dismissDialog() {
        dismiss();
    }

    public final androidx.fragment.app.FragmentActivity getHostActivity() {
        // Returns null when the fragment isn't attached.
        return getActivity();
    }

    public final android.content.Context getHostContext() {
        // Returns null when the fragment isn't attached.
        return getContext();
    }

    public final android.content.Context requireHostContext() {
        // Throws when the fragment isn't attached.
        return requireContext();
    }

    public final android.content.res.Resources getHostResources() {
        return getResources();
    }

    /**
     * What a screen this one opened did (1 the user answered, 3 it was closed): a screen that
     * takes such codes (UI.a) gets them, the others as onKeyCodeAction.
     */
    @Override
    public void onDialogAction(int actionType) {
        if (this instanceof com.lansano.otpublishers.headless.UI.a) {
            ((com.lansano.otpublishers.headless.UI.a) this).a(actionType);
        } else {
            onKeyCodeAction(actionType);
        }
    }

    /** The screen is shown (isAdded). */
    public final boolean C() {
        // Returns false before the fragment is attached and after it is removed.
        return isAdded();
    }

    /** The screen's arguments (setArguments). */
    public final void h0(android.os.Bundle arguments) {
        setArguments(arguments);
    }

    /** Shows the screen under its tag (show). */
    public final void s0(androidx.fragment.app.FragmentManager manager, String tag) {
        // show commits without allowing state loss, so calling it after the host's state is saved
        // throws.
        show(manager, tag);
    }
}
