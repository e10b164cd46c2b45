package unnamed;

/**
 * A source of views whose work can be blocked while views are being recycled.
 */
public interface ViewHolderSource {
}
