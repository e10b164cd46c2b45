/*
 * invoke never runs the current instance. It asks create for a fresh task with the same id and
 * captured object and runs invokeSuspend on that task, which switches on id to the body to
 * execute. Only id 5 takes its input from the first invoke argument, a String; the other ids reuse
 * the captured object. Any throwable from a body leaves invokeSuspend unchanged.
 */
package unnamed;

import android.util.Log;

import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.ixlator.android.vizmangalib.activities.HomeActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

// Several suspend lambda bodies sharing one class; id selects the body and captured holds its input.
public final class FusedSuspendTask extends SuspendingLambda implements SuspendFunction2 {

  /**
   * Values 0 to 5 pick their own body; any other value, including the 6 that create assigns, runs
   * the default body.
   */
  public final int id;

  /**
   * Each body casts this to its own type, so an id paired with the wrong kind of object fails with
   * ClassCastException.
   */
  public Object captured;

  // Used for id 5; create() sets the captured value afterwards.
  public FusedSuspendTask(int arity, Continuation completion) {
    super(arity, completion);
    this.id = 5;
  }

  public FusedSuspendTask(Object captured, Continuation completion, int id) {
    super(2, completion);
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Every branch passes p1 to create, but only id 5 reads it; for the other ids the new task
    // copies captured.
    switch (id) {
      case 0:
        return ((FusedSuspendTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      case 1:
        return ((FusedSuspendTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      case 2:
        return ((FusedSuspendTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      case 3:
        return ((FusedSuspendTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      case 4:
        return ((FusedSuspendTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      case 5:
        return ((FusedSuspendTask) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      default:
        return ((FusedSuspendTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Continuation create(Object p1, Continuation completion) {
    switch (id) {
      case 0:
        return new FusedSuspendTask((AuthApi) captured, completion, 0);
      case 1:
        return new FusedSuspendTask((SessionSnapshot) captured, completion, 1);
      case 2:
        return new FusedSuspendTask((HomeActivity) captured, completion, 2);
      case 3:
        return new FusedSuspendTask((StorageManageFragment) captured, completion, 3);
      case 4:
        return new FusedSuspendTask((MangaPageViewModel) captured, completion, 4);
      case 5:
        FusedSuspendTask fusedSuspendTask = new FusedSuspendTask(2, completion);
        fusedSuspendTask.captured = p1;
        return fusedSuspendTask;
      default:
        // Any id outside 0 to 5 becomes 6, which keeps the default body.
        return new FusedSuspendTask((OTCallback) captured, completion, 6);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      // Each body returns Unit except id 0, which returns Boolean.TRUE or throws.
      Unit unit = Unit.INSTANCE;
      switch (id) {
        case 0:
          // A failed resume result is rethrown here, before any request is made.
          ResultKt.throwOnFailure(result);
          try {
            RequestParams httpClient = ((AuthApi) captured).httpClient;
            ArrayList params = new ArrayList<>();
            params.addAll(PrefsUtils.getRequestParams(httpClient.context, true));
            JSONObject response = httpClient.request("POST", "https://api.publisher.example/manga/try_delete_account",
                params);
            // Success means ok equals the Integer 1. A missing ok or error key makes get throw
            // JSONException, which the catch below turns into an AuthException.
            if (Checks.areEqual(response.get("ok"), new Integer(1))) {
              return Boolean.TRUE;
            }
            Object error = response.get("error");
            // The error values not_logged_in and has_entitlements map to their own exception
            // types; any other value produces an AuthException that names it.
            if (Checks.areEqual(error, "not_logged_in")) {
              throw new NotLoggedInException("User is not logged in");
            }
            if (Checks.areEqual(error, "has_entitlements")) {
              throw new EntitlementsException("User still has entitlements on account");
            }
            throw new AuthException("Request failed due to unknown reason: " + response.get("error"));
          } catch (Throwable e) {
            if (e instanceof JSONException) {
              throw new AuthException("ok not found in response", 0);
            }
            if (!(e instanceof EntitlementsException) && !(e instanceof NotLoggedInException)) {
              throw new AuthException(SqlBuilder.concat("Unknown error thrown: ", e.getMessage()));
            }
            throw e;
          }
        case 1:
          {
            ResultKt.throwOnFailure(result);
            String tag = SessionConstants.TAG;
            SessionSnapshot snapshot = (SessionSnapshot) captured;
            SessionSettings settings = SessionSettings.getInstance();
            Objects.toString(snapshot);
            settings.getClass();
            return unit;
          }
        case 2:
          {
            ResultKt.throwOnFailure(result);
            HomeActivity activity = (HomeActivity) captured;
            // The pager is initialized only when isAvailable is false for this activity.
            if (!PrefsUtils.isAvailable(activity)) {
              activity.initializePager();
            }
            return unit;
          }
        case 3:
          ResultKt.throwOnFailure(result);
          ((StorageManageFragment) captured).refreshStorage(false);
          return unit;
        case 4:
          ResultKt.throwOnFailure(result);
          ((MangaPageViewModel) captured).events.post(ClickAreasUpdatedEvent.INSTANCE);
          return unit;
        case 5:
          ResultKt.throwOnFailure(result);
          StringBuilder stringBuilder = new StringBuilder();
          stringBuilder.append("Error failing to fetch the remote configs: ");
          stringBuilder.append((String) captured);
          // The captured text is appended to a fixed prefix and logged as an error; nothing is
          // thrown.
          Log.e("SessionConfigFetcher", stringBuilder.toString());
          return unit;
        default:
          ResultKt.throwOnFailure(result);
          // The callback gets a failure response built here rather than a thrown exception.
          OTResponse response = new OTResponse("OTError", 3, "Failed to fetch OT CMP data", "");
          ((OTCallback) captured).onFailure(response);
          return unit;
      }
    } catch (Throwable thrown) {
      // The throwable is rethrown as is, so callers see its original type rather than a wrapper.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast converts nothing; the declared return type only lets callers write throw.
    throw (T) thrown;
  }
}
