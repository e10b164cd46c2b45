package unnamed;

/**
 * The choice of how continue reading shows caught-up series (show, dim or hide, kept as
 * preference_caught_up), which ThemeRadioListener kind 0 saves. Nothing in this version of the app
 * opens it.
 */
public final class CaughtUpOptionsDialog extends BaseFragment {
    /**
     * The public no-argument constructor lets the fragment be recreated from its class alone.
     */
    public CaughtUpOptionsDialog() {
    }
}
