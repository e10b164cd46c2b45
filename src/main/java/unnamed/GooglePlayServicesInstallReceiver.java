/*
 * A broadcast receiver whose behaviour is picked by its constructor. Mode 0 shows a progress value
 * from the intent on a progress bar and clears a text view. Mode 1 reacts only to a broadcast
 * naming the Google Play services package. It then clears the pending resolution, signals the API
 * handler, closes the dialog and unregisters itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class GooglePlayServicesInstallReceiver extends BroadcastReceiver {
    public final int mode;
    public Object owner;
    public final Object target;

    public GooglePlayServicesInstallReceiver(ServiceHolder holder) {
        super();
        this.mode = 1;
        this.target = holder;
    }

    public GooglePlayServicesInstallReceiver(ProgressBar progressBar, TextView textView) {
        super();
        this.mode = 0;
        this.owner = progressBar;
        this.target = textView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                int progress = intent.getIntExtra("progress", 0);
                // The page extra is read, but its value is not used.
                intent.getIntExtra("page", 0);
                ProgressBar progressBar = (ProgressBar) this.owner;
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }

                TextView textView = (TextView) this.target;
                // Each view is checked on its own, so either constructor argument may be null.
                if (textView != null) {
                    textView.setText("");
                    return;
                }

                return;
            default:
                Uri data = intent.getData();
                String packageName;
                if (data != null) {
                    // For data such as package:some.app the scheme-specific part is some.app; an
                    // intent without data gives null, which fails the comparison.
                    packageName = data.getSchemeSpecificPart();
                } else {
                    packageName = null;
                }

                if ("com.google.android.gms".equals(packageName)) {
                    ServiceHolder holder = (ServiceHolder) this.target;
                    ResolutionCallback callback = (ResolutionCallback) ((ConnectionHelper) holder.helper).callback;
                    // The pending resolution is cleared before message 3 is sent to the handler.
                    callback.pendingResolution.set(null);
                    Handler handler = callback.apiManager.handler;
                    handler.sendMessage(handler.obtainMessage(3));
                    AlertDialog dialog = (AlertDialog) holder.dialog;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // owner is read and cleared under the same lock, so a second matching
                    // broadcast finds it null and does not unregister again.
                    synchronized (this) {
                        Context registeredContext = (Context) this.owner;
                        if (registeredContext != null) {
                            registeredContext.unregisterReceiver(this);
                        }

                        this.owner = null;
                    }
                }
                return;
        }
    }
}
