/*
 * A two-mode coroutine body, where the constructor used fixes the mode. Mode 0 sends a POST
 * request built from the key, a payload list and a value taken from the request parameters'
 * provider, and returns the response. Mode 1 reports to an optional callback: a success response
 * carrying the cached JSON, or a failure response carrying the key. invoke calls create for the
 * given continuation and runs the new instance right away. Neither mode suspends.
 */
package unnamed;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class BannerFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the request path and 1 the callback path; create copies the mode into each new
     * instance.
     */
    public final int mode;
    public final String key;
    /**
     * Holds an ArrayList in mode 0 and a JSONObject in mode 1; source is the matching
     * RequestParams or OTCallback, so the casts below depend on the mode.
     */
    public final Object payload;
    public final Object source;

    public BannerFetchCoroutine(String str, ArrayList arrayList, RequestParams paramsRepository, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.key = str;
        this.payload = arrayList;
        this.source = paramsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each mode is rebuilt through its own constructor, which keeps the payload and source
        // types consistent with the casts in invokeSuspend.
        switch (this.mode) {
            case 0:
                return new BannerFetchCoroutine(this.key, (ArrayList) this.payload, (RequestParams) this.source, continuation);
            default:
                return new BannerFetchCoroutine((JSONObject) this.payload, (OTCallback) this.source, this.key, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.checkResult(obj);
                // The method is POST, the key is the second argument, and the provider's value is
                // read at the moment the request is sent.
                return BannerApi.sendRequest("POST", this.key, (ArrayList) this.payload, ((RequestParams) this.source).provider.get());
            default:
                OTCallback oTCallback = (OTCallback) this.source;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.checkResult(obj);
                JSONObject jSONObject = (JSONObject) this.payload;
                // When T returns false for the JSON, the cached data counts as usable and a
                // success response with its text is sent; otherwise a failure response is sent
                // with the key as its message.
                if (!com.lansano.otpublishers.headless.Internal.Helper.b.T(jSONObject)) {
                    OTLogger.b(4, "OTCMP",
                            "Banner API failed but cached data available. Returning success with cached data.");
                    OTResponse oTResponse = new OTResponse("OTSuccess", 19,
                            "Banner API fetch failed. Using cached data from previous fetch.", jSONObject.toString());
                    if (oTCallback != null) {
                        oTCallback.onSuccess(oTResponse);
                        return unit;
                    }
                } else {
                    OTResponse oTResponse2 = new OTResponse("OTError", 17, this.key, "");
                    if (oTCallback != null) {
                        oTCallback.onFailure(oTResponse2);
                        return unit;
                    }
                }
                // Reached only when the callback is null; with a callback present, the method
                // returns Unit.
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arms do the same thing: build a fresh instance bound to the continuation and run it
        // with Unit as the resume value.
        int currentMode = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (currentMode) {
            case 0:
                return ((BannerFetchCoroutine) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((BannerFetchCoroutine) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * In this mode the key is used only as the message of the failure response.
     */
    public BannerFetchCoroutine(JSONObject jSONObject, OTCallback oTCallback, String str, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.payload = jSONObject;
        this.source = oTCallback;
        this.key = str;
    }
}
