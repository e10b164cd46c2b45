package unnamed;

/** Takes the failure of scheduled work. */
public interface CompletionHandle {
    void setException(Throwable error);
}
