/*
 * Collects one-line static wrappers around framework calls. They cover notification delegation,
 * status and navigation bar contrast, force dark, TLS session tickets, executor-based service
 * binding and CoordinatorLayout attribute inspection data.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.ui.TouchImageView;

import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLSocket;

public abstract class CompatHelper {

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Lets the Google Play services package post notifications on this app's behalf;
        // clearNotificationDelegate undoes this by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveCoordinatorStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray) {
        // Records attribute data for layout inspection, tagged with coordinatorLayoutStyle as the
        // default attribute and no default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void disableForceDark(TouchImageView touchImageView) {
        touchImageView.setForceDarkAllowed(false);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Turns on session ticket reuse; SSLSockets throws IllegalArgumentException for a socket
        // it does not support.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean bindServiceCompat(Context context, Intent intent, ExecutorService executorService, ServiceConnection serviceConnection) {
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed, and connection
        // callbacks run on the given executor. Returns whether binding started.
        return context.bindService(intent, 1, executorService, serviceConnection);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
