/*
 * Serves several callback interfaces through one stored target, which each entry point casts to
 * the type it needs at call time. An instance therefore works only through the methods matching
 * the object it was built with, and a mismatched target shows up as ClassCastException only when a
 * method reaches its cast. The no-argument constructor leaves target null until it is assigned.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

public final class ObjectContinuation implements Continuation, ActivityResultListener, AnalyticsListener {
   public Object target;

   public ObjectContinuation(Object target) {
      this.target = target;
   }

   public static ObjectContinuation fromSymbol(String symbol) {
      SymbolType symbolType;
      // Null or empty symbols, and symbols longer than one character, fall through to
      // UNINITIALIZED; only a single character is looked up, so "x" goes to
      // SymbolTypes.fromChar('x').
      if (!TextUtils.isEmpty(symbol)) {
         if (symbol.length() <= 1) {
            symbolType = SymbolTypes.fromChar(symbol.charAt(0));
            return new ObjectContinuation(symbolType);
         }
      }

      symbolType = SymbolType.UNINITIALIZED;
      return new ObjectContinuation(symbolType);
   }

   @Override
   public void logEvent(String appId, String eventName, Bundle params) {
      AppMeasurementImpl measurement = (AppMeasurementImpl)this.target;
      // Events with a known app id are logged later on the measurement worker; without one the
      // event is dropped, with a warning only when a holder exists.
      if (!TextUtils.isEmpty(appId)) {
         measurement.getWorker().post(new EventRunnable(this, appId, eventName, params, 10));
      } else {
         AppMeasurementHolder holder = measurement.holder;
         if (holder != null) {
            AppLogger logger = holder.logger;
            AppMeasurementHolder.requireInitialized(logger);
            logger.warnLogger.warn("AppId not known when logging event", eventName);
         }

      }
   }

   public AppLogger getLogger() {
      Service service = (Service)this.target;
      AppLogger logger = AppMeasurementHolder.create(service, null, null).logger;
      AppMeasurementHolder.requireInitialized(logger);
      return logger;
   }

   @Override
   public void onActivityResult(Object result) {
      ProxyBillingActivityV2 activity = (ProxyBillingActivityV2)this.target;
      Intent data = ((ActivityResultHolder)result).data;
      int resultCode = ((ActivityResultHolder)result).resultCode;
      Bundle extras;
      if (data == null) {
         extras = null;
      } else {
         extras = data.getExtras();
      }

      Bundle errorExtras;
      // -1 is Activity.RESULT_OK; any other result code adds the internal error reason and details
      // to the extras, creating a bundle when the intent had none.
      if (resultCode != -1) {
         if (extras == null) {
            errorExtras = new Bundle();
         } else {
            errorExtras = extras;
         }

         zzc.zzo("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + resultCode);
         errorExtras.putInt("INTERNAL_LOG_ERROR_REASON", zzic.ERROR_IN_ACTIVITY_RESULT.zza());
         errorExtras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + resultCode);
         extras = errorExtras;
      }

      // The billing response code is read from the intent, separately from the activity result
      // code, and a non-zero code is only logged.
      int responseCode = zzc.zzi(data, "ProxyBillingActivityV2").a;
      ResultReceiver receiver = activity.F;
      if (receiver != null) {
         receiver.send(responseCode, extras);
      } else {
         zzc.zzo("ProxyBillingActivityV2", "External offer flow result receiver is null");
      }

      if (responseCode != 0) {
         zzc.zzo("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode);
      }

      // The activity finishes on every path, whether or not a receiver got the result.
      activity.finish();
   }

   @Override
   public Object then(Task task) {
      if (task.isSuccessful()) {
         // On success the action is run on the obtained client, and that task is returned so the
         // chain continues with it.
         return ((RecaptchaTasksClient)task.getResult()).executeTask((RecaptchaAction)this.target);
      } else {
         Exception exception = task.getException();
         Preconditions3.checkNotNull(exception);
         // Config fetch failures become a successful task holding an empty string so callers carry
         // on; every other failure is passed on as a failed task.
         if (exception instanceof RecaptchaConfigException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
               Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
            }

            return Tasks.forResult("");
         } else {
            return Tasks.forException(exception);
         }
      }
   }

   public ObjectContinuation() {
   }
}
