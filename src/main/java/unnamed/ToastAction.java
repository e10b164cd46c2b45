package unnamed;

/**
 * What happens to the series page's toast.
 */
public enum ToastAction {
    DISMISS,
    SHOW
}
