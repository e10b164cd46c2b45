package unnamed;

/** What handles a button's click (ClickHandler2 kind 3). No screen of this build has one. */
public interface ButtonController {
    /**
     * Takes no arguments, so the controller must hold whatever it needs to act.
     */
    void onButtonClicked();
}
