package unnamed;

/** Told the result of an operation. */
public interface EventListener2 {
    void onResult(Object result);
}
