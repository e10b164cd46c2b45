package unnamed;

/**
 * The store price of the monthly membership as last fetched from the billing client; null until a
 * product-details reply gave one.
 */
public final class SubscriptionPriceHolder {
    /**
     * May be null; getPrice passes that null on, and toString prints it as "null".
     */
    public final String monthlyPrice;

    public SubscriptionPriceHolder(String monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    /** The same price, as the monthly offer's. */
    public String getPrice() {
        return monthlyPrice;
    }

    @Override
    public String toString() {
        return "SubscriptionPriceHolder(monthlyPrice=" + monthlyPrice + ")";
    }
}
