package unnamed;

/**
 * A source of values that subscribers follow.
 */
public interface SubscriberSource {
    /**
     * Registers subscriber to receive this source's values through onNext.
     */
    void subscribe(Subscriber subscriber);
}
