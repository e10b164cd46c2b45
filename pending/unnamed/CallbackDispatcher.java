package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher implements ValueConsumer {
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
            StatusResult result = (StatusResult) value;
            // A null result is replaced with status -3 before it is delivered.
            StatusResult delivered = result == null ? new StatusResult(-3) : result;
            ((DatabaseFactory) this.target).onResult(delivered);
            return;
         }
         case 1: {
            StatusResult result = (StatusResult) value;
            ArrayList callbacks;
            int i;
            // Takes the waiting callbacks for this key out under the lock, then notifies them
            synchronized (PendingRequests.lock) {
               RequestMap pending = PendingRequests.pending;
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
               ((ValueConsumer) callbacks.get(i)).accept(result);
            }
            return;
         }
         case 2: {
            BillingResponse response = (BillingResponse) value;
            // Always delivers an empty purchase holder together with the response.
            BillingHolder holder = new BillingHolder(16, new ArrayList(), new ArrayList(), false);
            ((PurchasesListener) this.target).onPurchasesResponse(response, holder);
            return;
         }
         default:
            ((ResponseListener) this.target).onResponse((BillingResponse) value);
      }
   }
}
