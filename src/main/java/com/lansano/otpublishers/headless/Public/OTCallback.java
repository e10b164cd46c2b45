package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

/**
 * Told once whether a consent data fetch succeeded or failed.
 */
public interface OTCallback {
    /**
     * Also called at once, with no fetch, when startSDK finds the data stored.
     */
    void onSuccess(OTResponse otSuccessResponse);

    void onFailure(OTResponse otErrorResponse);
}
