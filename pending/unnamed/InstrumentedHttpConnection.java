/*
 * Wraps an HttpURLConnection and forwards each call to it, recording request metrics into an
 * HttpMetricBuilder timed by one shared Stopwatch. The first of connect or any response read
 * resets the timer and records the start time, and response reads also record the HTTP method. The
 * first response-code or message read records the time to response. Input, error and output
 * streams come back wrapped with the same builder and timer, while non-stream content completes
 * the metric at once. An IOException from a forwarded call goes through NEntry.logError before it
 * is rethrown.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class InstrumentedHttpConnection {
    public final HttpURLConnection connection;
    public final HttpMetricBuilder metricBuilder;
    public final Stopwatch timer;
    /**
     * Both times use -1 to mean not yet recorded. requestStartTime holds the timer's startMicros.
     * responseStartTime holds the elapsed micros since that start, not an absolute time.
     */
    public long requestStartTime;
    public long responseStartTime;
    public static final AndroidLogger logger;

    static {
        logger = AndroidLogger.getInstance();
    }

    public InstrumentedHttpConnection(HttpURLConnection connection, Stopwatch timer, HttpMetricBuilder metricBuilder) {
        super();
        this.requestStartTime = -1L;
        this.responseStartTime = -1L;
        this.connection = connection;
        this.metricBuilder = metricBuilder;
        this.timer = timer;
        // The URL is recorded before any request call, so it is set whichever method runs first.
        metricBuilder.setUrl(connection.getURL().toString());
    }

    public final void connect() throws IOException {
        Stopwatch timer = this.timer;
        HttpMetricBuilder metricBuilder = this.metricBuilder;
        // The timer is reset only on first use; updateRequestInfo shares this guard. A later
        // connect or response read keeps the original start, so durations are measured from first
        // use.
        if (this.requestStartTime == -1L) {
            timer.reset();
            long startTime = timer.startMicros;
            this.requestStartTime = startTime;
            metricBuilder.setRequestStartTimeMicros(startTime);
        }

        try {
            this.connection.connect();
        } catch (IOException e) {
            // The original IOException is rethrown after logging, so callers see the same failure
            // the connection raised.
            NEntry.logError(timer, metricBuilder, metricBuilder);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        // updateRequestInfo runs first so the timer has been started before getDurationMicros
        // reads the elapsed time. On a first call here, the timer is reset and the elapsed time is
        // read right after.
        this.updateRequestInfo();
        Stopwatch timer = this.timer;
        HttpMetricBuilder metricBuilder = this.metricBuilder;
        if (this.responseStartTime == -1L) {
            long elapsed = timer.getDurationMicros();
            this.responseStartTime = elapsed;
            RequestBuilder requestBuilder = metricBuilder.builder;
            requestBuilder.copyOnWrite();
            NetworkRequestProto.setTimeToResponseInitiatedUs((NetworkRequestProto) requestBuilder.target, elapsed);
        }

        try {
            // The code is recorded only when the connection returns it; on failure the error is
            // logged instead.
            int responseCode = this.connection.getResponseCode();
            metricBuilder.setHttpResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            NEntry.logError(timer, metricBuilder, metricBuilder);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection connection = this.connection;
        this.updateRequestInfo();
        Stopwatch timer = this.timer;
        HttpMetricBuilder metricBuilder = this.metricBuilder;
        if (this.responseStartTime == -1L) {
            long elapsed = timer.getDurationMicros();
            this.responseStartTime = elapsed;
            RequestBuilder requestBuilder = metricBuilder.builder;
            requestBuilder.copyOnWrite();
            NetworkRequestProto.setTimeToResponseInitiatedUs((NetworkRequestProto) requestBuilder.target, elapsed);
        }

        try {
            String responseMessage = connection.getResponseMessage();
            // The response code is recorded as well, through a second getResponseCode call on the
            // connection.
            metricBuilder.setHttpResponseCode(connection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            NEntry.logError(timer, metricBuilder, metricBuilder);
            throw e;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return this.connection.equals(other);
    }

    public final Object getContent() throws IOException {
        Stopwatch timer = this.timer;
        this.updateRequestInfo();
        HttpURLConnection connection = this.connection;
        int responseCode = connection.getResponseCode();
        HttpMetricBuilder metricBuilder = this.metricBuilder;
        metricBuilder.setHttpResponseCode(responseCode);
        Object content;
        try {
            content = connection.getContent();
        } catch (IOException e) {
            NEntry.logError(timer, metricBuilder, metricBuilder);
            throw e;
        }

        // A stream body is returned wrapped, and build() is not called here. Any other content
        // object completes the metric now with its content type, length, completion time and
        // build().
        if (content instanceof InputStream) {
            metricBuilder.setResponseContentType(connection.getContentType());
            return new InstrumentedInputStream((InputStream) content, metricBuilder, timer);
        }

        metricBuilder.setResponseContentType(connection.getContentType());
        // getContentLength returns -1 when the length is unknown, and that value is recorded as
        // is.
        metricBuilder.setResponsePayloadBytes(connection.getContentLength());
        metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        metricBuilder.build();
        return content;
    }

    /**
     * Same flow as getContent, but the requested content classes are forwarded to
     * getContent(Class[]).
     */
    public final Object getContentWithTypes(Class[] classes) throws IOException {
        Stopwatch timer = this.timer;
        this.updateRequestInfo();
        HttpURLConnection connection = this.connection;
        int responseCode = connection.getResponseCode();
        HttpMetricBuilder metricBuilder = this.metricBuilder;
        metricBuilder.setHttpResponseCode(responseCode);
        Object content;
        try {
            content = connection.getContent(classes);
        } catch (IOException e) {
            NEntry.logError(timer, metricBuilder, metricBuilder);
            throw e;
        }

        if (content instanceof InputStream) {
            metricBuilder.setResponseContentType(connection.getContentType());
            return new InstrumentedInputStream((InputStream) content, metricBuilder, timer);
        }

        metricBuilder.setResponseContentType(connection.getContentType());
        metricBuilder.setResponsePayloadBytes(connection.getContentLength());
        metricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        metricBuilder.build();
        return content;
    }

    public final InputStream getErrorStream() {
        HttpURLConnection connection = this.connection;
        HttpMetricBuilder metricBuilder = this.metricBuilder;
        this.updateRequestInfo();
        try {
            // getErrorStream declares no IOException, so a failure reading the code is only logged
            // through logger.warn and the error stream is still fetched.
            metricBuilder.setHttpResponseCode(connection.getResponseCode());
        } catch (IOException unused) {
            logger.warn();
        }

        InputStream errorStream = connection.getErrorStream();
        // HttpURLConnection.getErrorStream returns null when there is no error body; null is
        // passed back unwrapped.
        if (errorStream != null) {
            return new InstrumentedInputStream(errorStream, metricBuilder, this.timer);
        }
        return errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        Stopwatch timer = this.timer;
        this.updateRequestInfo();
        HttpURLConnection connection = this.connection;
        int responseCode = connection.getResponseCode();
        HttpMetricBuilder metricBuilder = this.metricBuilder;
        metricBuilder.setHttpResponseCode(responseCode);
        // The code and content type are recorded before the body is opened, so they are set even
        // if getInputStream throws.
        metricBuilder.setResponseContentType(connection.getContentType());
        try {
            InputStream inputStream = connection.getInputStream();
            if (inputStream != null) {
                return new InstrumentedInputStream(inputStream, metricBuilder, timer);
            }
            return inputStream;
        } catch (IOException e) {
            NEntry.logError(timer, metricBuilder, metricBuilder);
            throw e;
        }
    }

    public final OutputStream getOutputStream() throws IOException {
        Stopwatch timer = this.timer;
        HttpMetricBuilder metricBuilder = this.metricBuilder;
        try {
            // The output stream is wrapped in InstrumentedOutputStream, so written bytes pass
            // through the wrapper with the same builder and timer.
            OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return new InstrumentedOutputStream(outputStream, metricBuilder, timer);
            }

            return outputStream;
        } catch (IOException e) {
            NEntry.logError(timer, metricBuilder, metricBuilder);
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    // Records the request start time once and the HTTP method in use.
    public final void updateRequestInfo() {
        HttpMetricBuilder metricBuilder = this.metricBuilder;
        if (this.requestStartTime == -1L) {
            Stopwatch timer = this.timer;
            timer.reset();
            long startTime = timer.startMicros;
            this.requestStartTime = startTime;
            metricBuilder.setRequestStartTimeMicros(startTime);
        }

        HttpURLConnection connection = this.connection;
        String requestMethod = connection.getRequestMethod();
        // A null request method falls back on doOutput: true gives POST, false gives GET.
        if (requestMethod != null) {
            metricBuilder.setHttpMethod(requestMethod);
            return;
        }
        if (connection.getDoOutput()) {
            metricBuilder.setHttpMethod("POST");
            return;
        }
        metricBuilder.setHttpMethod("GET");
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
