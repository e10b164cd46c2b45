package unnamed;

/**
 * Chooses where the next call goes.
 */
public abstract class Picker {
    /**
     * Called for each new call; the returned result decides where it goes.
     */
    public abstract Results pickSubchannel();
}
