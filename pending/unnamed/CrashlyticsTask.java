/*
 * Runs one of two marker-file checks for a crash reporter as a Callable, chosen by kind. Kind 0
 * deletes the initialization marker and returns whether the delete succeeded, logging a warning
 * when it did not and an error on any exception. Any other kind looks for the controller's crash
 * marker file. If the file exists, it is deleted and the result is true. Otherwise the result is
 * whether the current session has native crash data.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Callable;

public final class CrashlyticsTask implements Callable {
    public final CrashReporter owner;
    public final int kind;

    public CrashlyticsTask(final CrashReporter owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        Object runtime = null;
        switch (this.kind) {
            default: {
                final ReportController controller = this.owner.controller;
                final MarkerFile marker = controller.crashMarker;
                final StorageDir fileStore = (StorageDir) marker.store;
                final String s = (String) marker.name;
                fileStore.getClass();
                final boolean exists = new File((File) fileStore.directory, s).exists();
                boolean booleanValue = true;
                if (!exists) {
                    final String sessionId = controller.currentSessionId();
                    // A null session id leaves nothing to look up, so the result is false without
                    // querying the native reports.
                    if (sessionId == null || !controller.nativeReports.hasCrashData(sessionId)) {
                        booleanValue = false;
                    }
                    return booleanValue;
                }
                Log.isLoggable("FirebaseCrashlytics", 2);
                fileStore.getClass();
                new File((File) fileStore.directory, s).delete();
                runtime = booleanValue;
                return runtime;
            }
            case 0: {
                try {
                    final MarkerFile initMarker = this.owner.initMarker;
                    final StorageDir fileStore2 = (StorageDir) initMarker.store;
                    final String s2 = (String) initMarker.name;
                    fileStore2.getClass();
                    boolean deleted;
                    deleted = new File((File) fileStore2.directory, s2).delete();
                    // File.delete returns false both when the file is missing and when it cannot
                    // be removed; either case logs the same warning and yields false.
                    if (!deleted) {
                        Log.w("FirebaseCrashlytics", "Initialization marker file was not properly removed.", (Throwable) null);
                    }
                    runtime = deleted;
                    return runtime;
                }
                catch (Exception ex) {
                    Log.e("FirebaseCrashlytics", "Problem encountered deleting Crashlytics initialization marker.", (Throwable) ex);
                    return false;
                }
            }
        }
    }
}
