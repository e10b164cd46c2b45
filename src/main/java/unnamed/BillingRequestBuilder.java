/*
 * Collects a status and a debug message through chained setters, then copies both into a new
 * BillingRequest on build, so one builder can make several separate requests.
 */
package unnamed;

/**
 * Builder of a BillingRequest: set the status and debug message, then build.
 */
public final class BillingRequestBuilder {
    public int status;
    /**
     * A request built without setDebugMessage gets this default instead of null.
     */
    public String debugMessage = "";

    public BillingRequestBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public BillingRequestBuilder setDebugMessage(String debugMessage) {
        this.debugMessage = debugMessage;
        return this;
    }

    public BillingRequest build() {
        BillingRequest request = new BillingRequest();
        request.status = this.status;
        request.debugMessage = this.debugMessage;
        return request;
    }
}
