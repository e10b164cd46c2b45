package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;

/**
 * Hands a value to a callback chosen by kind: 0 a font result to its request, 1 a font result to
 * every request waiting for the same key, 2 a billing reply with an empty purchase list to a
 * purchases listener, any other kind a billing reply to an acknowledge listener.
 */
public final class CallbackDispatcher implements Consumer<Object> {
   public final int kind;
   public final Object target;

   public CallbackDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
         case 0: {
            TypefaceResult result = (TypefaceResult) value;
            // A null result is replaced with status -3 before it is delivered.
            TypefaceResult delivered = result == null ? new TypefaceResult(null, -3) : result;
            ((DatabaseFactory) this.target).onTypefaceRetrieved(delivered);
            return;
         }
         case 1: {
            TypefaceResult result = (TypefaceResult) value;
            ArrayList callbacks;
            int i;
            // Takes the waiting callbacks for this key out under the lock, then notifies them
            synchronized (PendingRequests.lock) {
               SimpleArrayMap<String, ArrayList> pending = PendingRequests.pending;
               callbacks = (ArrayList) pending.get((String) this.target);
               if (callbacks == null) {
                  return;
               }
               // Removing the entry under the lock means each waiting callback list is taken out
               // and notified once only. Notifying after the lock is released keeps callbacks from
               // running while it is held.
               pending.remove((String) this.target);
               i = 0;
            }
            for (; i < callbacks.size(); i++) {
               ((Consumer) callbacks.get(i)).accept(result);
            }
            return;
         }
         case 2: {
            BillingResult response = (BillingResult) value;
            // Always delivers an empty purchase list together with the response.
            ((PurchasesResponseListener) this.target).onQueryPurchasesResponse(response, new ArrayList<>());
            return;
         }
         default:
            ((AcknowledgePurchaseResponseListener) this.target).onAcknowledgePurchaseResponse((BillingResult) value);
      }
   }
}
