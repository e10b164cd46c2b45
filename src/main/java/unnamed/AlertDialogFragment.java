/*
 * A DialogFragment that returns a preset Dialog when one is set. Otherwise it returns an
 * AlertDialog built once from the host activity and kept in alertDialog. Cancellation is passed on
 * to cancelListener when one is present.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
   public DialogInterface.OnCancelListener cancelListener;
   public AlertDialog alertDialog;
   public Dialog dialog;

   public AlertDialogFragment() {
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      DialogInterface.OnCancelListener listener = this.cancelListener;
      if (listener != null) {
         listener.onCancel(dialog);
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Object dialog = this.dialog;
      // A preset dialog wins; alertDialog is created only on the first call without one and reused
      // afterwards.
      if (this.dialog == null) {
         this.setShowsDialog(false);
         if (this.alertDialog == null) {
            Activity activity = this.getActivity();
            // The fragment must be attached to an activity here, since the builder needs it.
            Preconditions3.checkNotNull(activity);
            this.alertDialog = (new AlertDialog.Builder(activity)).create();
         }

         dialog = this.alertDialog;
      }

      return (Dialog)dialog;
   }

   public AlertDialogFragment(int unused) {
   }
}
