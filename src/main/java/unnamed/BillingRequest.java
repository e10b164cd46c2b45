package unnamed;

/**
 * A billing reply: the numeric status with its debug message, as the billing library reports it.
 */
public final class BillingRequest {

    public int status;
    public int subCode;
    public String debugMessage;

    /**
     * Returns a builder, not a BillingRequest, preset to status 0 and an empty debug message.
     */
    public static BillingRequestBuilder createDefault() {
        BillingRequestBuilder response = new BillingRequestBuilder();
        response.status = 0;
        response.debugMessage = "";
        return response;
    }

    @Override
    public final String toString() {
        // The numeric status is shown by the name the billing library gives it.
        String responseCodeString = responseCodeName(status);
        return "Response Code: " + responseCodeString + ", Debug Message: " + debugMessage;
    }

    public static String responseCodeName(int code) {
        switch (code) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            case 12: return "NETWORK_ERROR";
            default: return "RESPONSE_CODE_UNSPECIFIED";
        }
    }
}
