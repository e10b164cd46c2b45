package unnamed;

/** The screen that hands its look to a list's rows (the SDK list hands it to its adapter). */
public interface UiProvider {
}
