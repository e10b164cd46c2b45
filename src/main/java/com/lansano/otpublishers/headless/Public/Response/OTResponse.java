/*
 * Immutable result of a callback. The constructor sets all four public final fields once; code can
 * read them directly or through the matching getters, and toString joins them for logging.
 */
package com.lansano.otpublishers.headless.Public.Response;

/**
 * Result handed to an OTCallback: a type ("OTSuccess" or "OTError"), a code, a message and the
 * response data (JSON text, or empty).
 */
public final class OTResponse {
    public final String responseType;
    public final int responseCode;
    public final String responseMessage;
    public final String responseData;

    /**
     * The values are stored as given with no checks, so a null type, message or data stays null
     * and prints as "null" in toString.
     */
    public OTResponse(String responseType, int responseCode, String responseMessage, String responseData) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    public String getResponseType() {
        return responseType;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseData() {
        return responseData;
    }

    @Override
    public String toString() {
        // The string fields are wrapped in single quotes, which shows an empty message or empty
        // data as '' in the output.
        return "OTResponse{responseType='" + responseType + "', responseCode=" + responseCode
                + ", responseMessage='" + responseMessage + "', responseData='" + responseData + "'}";
    }
}
