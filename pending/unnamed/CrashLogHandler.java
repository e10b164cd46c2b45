/*
 * Logs every uncaught throwable to the host's error log under the name given at construction, not
 * under the failing thread's own name.
 */
package unnamed;

public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public final ServiceHost host;
    public final String threadName;

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.host.getLogger().errorLog.log(this.threadName, th);
    }

    public CrashLogHandler(ServiceHost host, String str) {
        this.host = host;
        this.threadName = str;
    }
}
