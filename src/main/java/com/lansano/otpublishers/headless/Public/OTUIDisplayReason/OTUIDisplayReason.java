package com.lansano.otpublishers.headless.Public.OTUIDisplayReason;

/**
 * Why a consent screen is shown: a reason code with its message. The banner's reason comes from
 * the configuration ("bannerReasonCode", "bannerReason"); the codes the consent screens raise
 * themselves have their messages here.
 */
public final class OTUIDisplayReason {
    /** The preference center is shown because the user asked for it (from the banner or the app). */
    public static final int PREFERENCE_CENTER_REQUESTED = 210;

    public final int responseCode;
    public final String responseMessage;

    /**
     * Code and message aren't checked against each other; getResponseMessage(int) gives the
     * message for a code raised here.
     */
    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    /** The message of a reason code that the consent screens raise; "" for any other code. */
    public static String getResponseMessage(int responseCode) {
        // Only codes raised here have a message; a banner code gets an empty message, its own
        // coming from the configuration.
        switch (responseCode) {
            case PREFERENCE_CENTER_REQUESTED:
                return "Preference Center shown on request.";
            default:
                return "";
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /** The line the consent log writes for this reason. */
    public String logReason() {
        // Built from the fields as given; a null message prints as "null".
        return "UI display reason: code = " + responseCode + ", message = " + responseMessage;
    }

    @Override
    public String toString() {
        return "OTUIDisplayReason(responseCode=" + responseCode + ", responseMessage=" + responseMessage + ")";
    }
}
