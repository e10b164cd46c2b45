package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.net.URI;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.cmp.CmpDataManager;
import com.lansano.otpublishers.headless.cmp.ui.helper.CmpHelperKt;

import androidx.fragment.app.FragmentActivity;


/**
 * Consent management for the app. When the FF_consentManagement flag is on, the consent saved by
 * the consent part (purpose groups C0002 performance, C0003 functional, C0004 targeting) decides
 * what runs; HomeActivity starts it and hands over deep links that must wait until consent is
 * settled. With the flag off, HomeActivity applies every category as granted.
 */
public final class ConsentManagementUseCaseImpl implements ConsentManagementUseCase {
    public final Context context;
    public final FeatureFlags featureFlags;
    public final RequestParams requestParams;
    public final PrefsStore prefsStore;
    public final EventLogger eventLogger;

    public Activity activity;
    // A launch or new intent whose deep link waits until consent is settled.
    public Intent pendingIntent;
    public OTPublishersHeadlessSDK otSdk;
    public ConsentReceiver consentReceiver;
    public boolean receiverRegistered;
    public boolean initialized;
    public boolean ready;
    public boolean analyticsGranted;
    /**
     * Every category stays refused until consent is settled.
     */
    public ConsentState consentState = new ConsentState(false, false, false);

    public ConsentManagementUseCaseImpl(Context context, FeatureFlags featureFlags, RequestParams requestParams, PrefsStore prefsStore, EventLogger eventLogger) {
        this.context = context;
        this.featureFlags = featureFlags;
        this.requestParams = requestParams;
        this.prefsStore = prefsStore;
        this.eventLogger = eventLogger;
    }

    @Override
    public boolean isConsentEnabled() {
        // Until the remote configuration has given the flag a value, it is on (as other flags are).
        Object value = featureFlags.values.get("FF_consentManagement");
        // A stored value that is not a Boolean counts as off.
        return value == null || Boolean.TRUE.equals(value);
    }

    @Override
    public boolean isAnalyticsGranted() {
        return analyticsGranted;
    }

    /**
     * Starts the consent part on the home screen (mode is the display mode of the consent banner).
     * Once its configuration is there, the banner is shown over the activity when the consent part
     * says so (no consent saved yet); until the user chooses, every category stays refused and deep
     * links wait, and the OTConsentUpdated broadcast then applies the choice. Without a banner, or
     * when the configuration can't be had, the consent saved so far applies at once.
     */
    public final void showConsent(Activity activity, int mode) {
        this.activity = activity;
        final OTPublishersHeadlessSDK sdk = sdk();
        initialized = true;
        // The host must be a FragmentActivity. Any other activity fails here with a
        // ClassCastException.
        final FragmentActivity host = (FragmentActivity) activity;
        // Settled while the home screen is still starting, it handles its own launch intent.
        final boolean[] starting = {true};
        // startSDK may answer before it returns. The flag is still true then, and that path
        // applies consent without opening the waiting intent.
        sdk.startSDK(host, new OTCallback() {
            @Override
            public void onSuccess(OTResponse response) {
                // A home screen that is going away gets no prompts, and consent stays as it was.
                if (host.isFinishing() || host.isDestroyed()) {
                    return;
                }
                // The prompts the configuration asks for: the universal consent purposes under
                // the banner, the age gate over it.
                CmpHelperKt.showUcPurposes(host, sdk);
                if (sdk.shouldShowBanner()) {
                    OTUIDisplayReason reason = new CmpDataManager(context).getBannerDisplayReason(context, true);
                    CmpHelperKt.showBanner(host, new EventListener(), null, reason, sdk);
                } else if (starting[0]) {
                    // applyConsent clears the pending intent, so the waiting link is dropped here
                    // rather than opened.
                    applyConsent(sdk.getConsentStatusForGroupId("C0002") == 1,
                            sdk.getConsentStatusForGroupId("C0003") == 1,
                            sdk.getConsentStatusForGroupId("C0004") == 1);
                } else {
                    // When the answer comes after startSDK has returned, applySavedConsent also
                    // opens the deep link that waited.
                    applySavedConsent();
                }
                // The age gate is shown on every successful answer, banner or not.
                CmpHelperKt.showAgeGate(host);
            }

            @Override
            public void onFailure(OTResponse response) {
                Log.w("ConsentManagement", "No consent configuration: " + response.responseMessage);
                // Only categories whose saved status is 1 count as granted. Every other category
                // is refused.
                applySavedConsent();
            }
        });
        starting[0] = false;
    }

    /**
     * Consent is settled: analytics collection follows the performance category. The caller
     * handles its own intent, so nothing waits any longer.
     */
    public final void applyConsent(boolean analytics, boolean functional, boolean targeting) {
        // Collection is switched on or off on every call, so a later refusal turns it off again.
        consentState = new ConsentState(analytics, functional, targeting);
        analyticsGranted = analytics;
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(analytics);
        initialized = true;
        ready = true;
        pendingIntent = null;
    }

    /**
     * Called when the consent part broadcasts OTConsentUpdated: applies the saved consent and
     * opens the deep link that waited for it.
     */
    public final void applySavedConsent() {
        // The intent is read before applyConsent because applyConsent clears the pending intent.
        Intent waiting = pendingIntent;
        OTPublishersHeadlessSDK sdk = sdk();
        applyConsent(sdk.getConsentStatusForGroupId("C0002") == 1,
                sdk.getConsentStatusForGroupId("C0003") == 1,
                sdk.getConsentStatusForGroupId("C0004") == 1);
        // An intent without a link has nothing to open.
        if (waiting != null && waiting.getData() != null) {
            handleDeepLink(waiting);
        }
    }

    /** The extra that marks an intent whose link a notification brought (VizFirebaseMessagingService). */
    public static final String EXTRA_FROM_NOTIFICATION = "FROM_NOTIFICATION";

    /**
     * Opens a deep link that reached the home screen through the app's router (DeepLinkTask kind
     * 1), with its flag set when a notification brought it.
     */
    public final void handleDeepLink(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // The activity is used while there is one. After release, the application context opens
        // the link.
        Context target = activity != null ? activity : context;
        try {
            // URI.create throws IllegalArgumentException for a string that is not a valid URI, and
            // the link is then only logged.
            PrefsUtils.openUri(target, URI.create(data.toString()), intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false));
        } catch (IllegalArgumentException e) {
            Log.w("ConsentManagement", "Not a link: " + data);
        }
    }

    /**
     * The home screen is going away: its receiver is unregistered and the next home screen sets
     * consent up again.
     */
    public final void release() {
        // unregisterReceiver throws for a receiver that is not registered, so it is only called
        // when the flag says it is.
        if (receiverRegistered && consentReceiver != null) {
            context.unregisterReceiver(consentReceiver);
        }
        receiverRegistered = false;
        consentReceiver = null;
        activity = null;
        // The next home screen's showConsent starts over. The SDK instance, ready and the consent
        // applied so far are kept.
        initialized = false;
    }

    private OTPublishersHeadlessSDK sdk() {
        // There is one SDK instance per use case. It is made on first use and reused by every
        // later call.
        if (otSdk == null) {
            otSdk = new OTPublishersHeadlessSDK(context);
        }
        return otSdk;
    }
}
