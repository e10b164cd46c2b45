package unnamed;

import java.util.concurrent.Executor;

/**
 * A service call whose outcome is handed to the handler on the given executor (such as the main
 * thread).
 */
public final class RetryWrapper implements ServiceCall {
    public final Executor callbackExecutor;
    public final ServiceCall delegate;

    public RetryWrapper(Executor callbackExecutor, ServiceCall delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public ResultHolder parseResponse(HttpResponse raw) throws Exception {
        // Parses on the calling thread, with no hop to the callback executor.
        return this.delegate.parseResponse(raw);
    }

    /** Reads the answer and reports it to the handler on the callback executor. */
    public void deliver(HttpResponse raw, DispatchHandler handler) {
        this.callbackExecutor.execute(() -> {
            try {
                // Parsing also runs on the callback executor. An exception from parsing, or from
                // handleResponse itself, goes to handleFailure.
                handler.handleResponse(this, this.delegate.parseResponse(raw));
            } catch (Exception e) {
                handler.handleFailure(this, e);
            }
        });
    }
}
