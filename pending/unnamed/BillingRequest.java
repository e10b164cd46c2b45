package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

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
        // The billing library turns the numeric status into text.
        String responseCodeString = zzc.zzl(status);
        return StringHelper.concat("Response Code: ", responseCodeString, ", Debug Message: ", debugMessage);
    }
}
