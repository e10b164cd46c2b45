/*
 * Finds the running application by reflection on ActivityThread, and throws IllegalStateException
 * instead of returning null.
 */
package unnamed;

import android.content.Context;

/**
 * The application context, for code that is not handed one.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context applicationContext() {
        try {
            // currentApplication is static, so invoke takes a null receiver.
            Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (application == null) {
                throw new IllegalStateException("The application has not started yet");
            }
            return (Context) application;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }
}
