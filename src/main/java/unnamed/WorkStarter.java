package unnamed;

/** Starts work whose outcome goes to the given completer. */
public interface WorkStarter {
    /**
     * The outcome goes to the completer; the return value is left to the implementation.
     */
    Object startWork(FutureCompleter completer);
}
