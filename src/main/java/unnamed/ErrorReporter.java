package unnamed;

/** Reports caught errors to the crash reporter; fatal VM errors are never swallowed. */
public class ErrorReporter {
    private static ErrorReporter instance;

    /**
     * Created on first call; synchronized so that only one instance is ever made.
     */
    public static synchronized ErrorReporter get() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    /** Rethrows errors that no code can recover from (VM errors, linkage errors). */
    public static void throwIfFatal(Throwable throwable) {
        // These three kinds are rethrown. Any other throwable returns normally and may then be
        // reported.
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    public void report(Throwable throwable) {
        CrashReporter.getInstance().record(throwable);
    }
}
