package unnamed;

/**
 * Owns a popup and tidies up when it goes away.
 */
public interface PopupOwner {
    /**
     * Called when the popup goes away, so the owner can tidy up after it.
     */
    void hide();
}
