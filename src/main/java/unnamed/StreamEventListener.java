package unnamed;

/**
 * Hears what happens on one attempt of a call's stream: headers, messages, readiness and close.
 */
public interface StreamEventListener {
    void writeHeaders(HeaderFrame headers);

    /**
     * errorType tells how the attempt failed, alongside the status and trailers.
     */
    void retryOrClose(CallStatus status, ErrorType errorType, HeaderFrame trailers);

    void onReady();

    void onMessageStream(DataFrame frames);
}
