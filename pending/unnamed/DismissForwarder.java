/*
 * Passes a dialog dismissal on to its owner, handing over the owner's stored dialog rather than
 * the given interface, and does nothing while the owner holds none.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissForwarder implements DialogInterface.OnDismissListener {
   public final DialogOwner owner;

   public DismissForwarder(DialogOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      DialogOwner owner = this.owner;
      Dialog dialog = owner.dialog;
      if (dialog != null) {
         owner.onDismiss(dialog);
      }

   }
}
