/*
 * Supplies the fragment's dialog and forwards cancel events. onCreateDialog returns a dialog
 * already assigned to the field. Otherwise it turns off showsDialog and builds an empty
 * AlertDialog once from the fragment's context. It then returns that same cached instance on later
 * calls. onCancel passes the event to cancelListener only when one is set.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialogFragment extends BaseDialogFragment {
   public Dialog dialog;
   public AlertDialog alertDialog;
   public DialogInterface.OnCancelListener cancelListener;

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      Dialog result = this.dialog;
      if (result == null) {
         this.showsDialog = false;
         if (this.alertDialog == null) {
            Context context = this.getContext();
            // The builder needs a non-null context, so this path fails when the fragment has no
            // context at the time of the call.
            Preconditions3.checkNotNull(context);
            this.alertDialog = new AlertDialog.Builder(context).create();
         }

         result = this.alertDialog;
      }

      return result;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      DialogInterface.OnCancelListener listener = this.cancelListener;
      if (listener != null) {
         listener.onCancel(dialogInterface);
      }

   }
}
