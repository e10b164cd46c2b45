/*
 * One suspend lambda class serves three coroutine bodies, selected by caseIndex. Case 0 starts an
 * asynchronous banner fetch on the IO dispatcher. Case 1 sets or removes a key in an editable
 * preferences object and commits it to a state. Case 2 requests either preferences or vendors from
 * a remote endpoint, depending on the first argument's prefix. create copies the stored arguments
 * into a fresh instance bound to the new continuation, and invoke calls create and then
 * invokeSuspend.
 */
package unnamed;

import com.lansano.otpublishers.headless.Internal.Helper.ConsentHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineTask4 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Object firstArg;
    /**
     * In cases 0 and 1, create puts the lambda's receiver here; in case 2, this field holds the
     * environment string instead.
     */
    public Object scope;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Constructor for cases 0 and 1; case 2 uses the five-argument constructor at the bottom of
     * the class.
     */
    public CoroutineTask4(Object obj, Object obj2, Object obj3, Continuation continuation2, int i) {
        super(2, continuation2);
        this.caseIndex = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each branch builds a new instance with the same arguments. Cases 0 and 1 store the
        // passed receiver as scope, while case 2 ignores it and carries over its environment
        // string.
        switch (this.caseIndex) {
            case 0:
                CoroutineTask4 coroutineTask4 = new CoroutineTask4((String)this.firstArg, (ArrayList)this.secondArg, (RequestParams)this.thirdArg, continuation2, 0);
                coroutineTask4.scope = obj;
                return coroutineTask4;
            case 1:
                PreferencesKey preferencesKey = (PreferencesKey)this.secondArg;
                PreferencesState preferencesState = (PreferencesState)this.thirdArg;
                CoroutineTask4 coroutineTask42 = new CoroutineTask4(this.firstArg, preferencesKey, preferencesState, continuation2, 1);
                coroutineTask42.scope = obj;
                return coroutineTask42;
            default:
                CoroutineTask4 coroutineTask43 = new CoroutineTask4((OTPublishersHeadlessSDK)this.thirdArg, (ConsentHelper)this.secondArg, (String)this.firstArg, (String)this.scope, continuation2);
                return coroutineTask43;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // The result of invokeSuspend is returned directly, so the caller receives the
                // started async job.
                return ((CoroutineTask4)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(kotlin.Unit.INSTANCE);

            case 1:
                // Case 1 discards the result of invokeSuspend and always returns Unit.
                Object obj_1 = create((EditablePreferences)obj, (Continuation)obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ((CoroutineTask4)obj_1).invokeSuspend(unit);
                return unit;

            default:
                return ((CoroutineTask4)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(kotlin.Unit.INSTANCE);

        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int caseIndex = this.caseIndex;
        Object obj_firstArg = this.firstArg;
        Object obj_secondArg = this.secondArg;
        Object obj_thirdArg = this.thirdArg;

        switch (caseIndex) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure.
                ResultChecks.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope)this.scope;
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                // Starts the request on the IO dispatcher with the stored arguments; the result is
                // its Deferred JSON answer.
                return BuildersKt.async(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BannerFetchCoroutine((String)obj_firstArg, (ArrayList)obj_secondArg, (RequestParams)obj_thirdArg, null));

            case 1:
                ResultChecks.throwOnFailure(obj);

                EditablePreferences preferences = (EditablePreferences)this.scope;
                Object obj_5 = obj_firstArg;
                // A non-null value is stored under the key, while a null value means the key is
                // removed instead.
                if (obj_5 != null) {
                    PreferencesKey preferencesKey = (PreferencesKey)obj_secondArg;
                    preferences.getClass();
                    Checks.checkParameterNotNull(preferencesKey, "key");
                    preferences.set(preferencesKey, obj_5);
                } else {
                    PreferencesKey preferencesKey2 = (PreferencesKey)obj_secondArg;
                    preferences.getClass();
                    Checks.checkParameterNotNull(preferencesKey2, "key");
                    // Removal is refused once the preferences object has been frozen.
                    if (preferences.frozen.get()) {
                        throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
                    }
                    preferences.values.remove(preferencesKey2);
                }
                // Commits the edited preferences to the state in both branches.
                PreferencesState.commit((PreferencesState)obj_thirdArg, preferences);
                return kotlin.Unit.INSTANCE;

            default:
                ResultChecks.throwOnFailure(obj);

                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = (OTPublishersHeadlessSDK)obj_thirdArg;

                // A first argument that starts with PC, ignoring case, selects the preferences
                // request, and anything else fetches vendors; for example, "pcA" picks
                // preferences.
                if (StringHelpers.startsWith((String)obj_firstArg, "PC", true)) {
                    ConsentHelper consentHelper = (ConsentHelper)obj_secondArg;
                    String str = (String)this.scope;
                    consentHelper.getClass();
                    // The environment must not be null; an empty environment keeps the default
                    // endpoint.
                    Checks.checkParameterNotNull(str, "environment");

                    String url = "https://mobile-data.onetrust.io/cfw/cmp/v1/preferences";
                    // For dev or qa, compared ignoring case, the endpoint's ".io" is replaced with
                    // ".dev"; any other environment keeps the default endpoint.
                    if (str.length() != 0 && ("dev".equalsIgnoreCase(str) || "qa".equalsIgnoreCase(str))) {
                        url = StringHelpers.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/preferences", ".io", ".dev", true);
                    }

                    // Returns the fetch result from a new API client built on the helper's
                    // context.
                    return new com.lansano.otpublishers.headless.cmp.api.PreferencesApi(consentHelper.context).fetchPreferences(url, (OTPublishersHeadlessSDK)obj_thirdArg);
                } else {
                    ConsentHelper consentHelper2 = (ConsentHelper)obj_secondArg;
                    String str2 = (String)this.scope;
                    consentHelper2.getClass();
                    Checks.checkParameterNotNull(str2, "environment");

                    String url2 = "https://mobile-data.onetrust.io/cfw/cmp/v1/vendors";
                    // Applies the same environment rule as the preferences branch.
                    if (str2.length() != 0 && ("dev".equalsIgnoreCase(str2) || "qa".equalsIgnoreCase(str2))) {
                        url2 = StringHelpers.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/vendors", ".io", ".dev", true);
                    }

                    return new com.lansano.otpublishers.headless.cmp.api.PreferencesApi(consentHelper2.context).fetchVendors(url2, oTPublishersHeadlessSDK);
                }

        }
    }

    /**
     * Maps its arguments back onto the fields that create reads for case 2, with the environment
     * string stored in scope; that cast order must stay consistent with create.
     */
    public CoroutineTask4(OTPublishersHeadlessSDK arg1, ConsentHelper arg2, String arg3, String arg4, Continuation continuation2) {
        super(2, continuation2);
        this.caseIndex = 2;
        this.firstArg = arg3;
        this.scope = arg4;
        this.secondArg = arg2;
        this.thirdArg = arg1;
    }
}
