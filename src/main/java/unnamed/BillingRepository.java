/*
 * Connects the app to Google Play Billing and keeps product prices and owned purchases in step
 * with the signed-in user. initBillingClient builds a client with this instance as its setup and
 * purchase listener, then connects it. A successful setup queries subscription and in-app product
 * details when supported, then owned purchases. Purchase updates go to processPurchases, which
 * runs the sync on an IO coroutine. Failures are logged and recorded through the error reporter.
 * Methods that read the client field throw when it was never built, except isReady and
 * initBillingClient, which check it first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Connects to the Play billing client, queries subscription and in-app products and purchases,
 * and reports billing errors.
 */
public final class BillingRepository implements PurchasesUpdatedListener, BillingClientStateListener {

    static {
        new Handler(Looper.getMainLooper());
    }

    public static final String monthlyProductId = "com.viz.wsj.android.monthly";
    /**
     * Static, so one set of tokens is shared by every repository instance in the process.
     */
    public static final HashSet<String> processedTokens = new HashSet<String>(10);

    public BillingClient billingClient;
    public final Application application;
    public final EventLogger errorReporter;
    public final MangaRepository dataSource;
    /**
     * queryProducts skips the subscription details request while this is true. The field is static
     * and volatile, so a value set on any thread or instance is seen by all.
     */
    public static volatile boolean subscriptionsChecked;
    // Cleared each time the membership offer screen is built.
    public static volatile boolean sjFreeShown;

    public static volatile boolean billingEnabled = true;
    public final LinkedHashMap<String, ProductDetails> productDetailsMap =
            new LinkedHashMap<>();
    public SubscriptionPriceHolder purchaseState;

    public BillingRepository(Application application, EventLogger errorReporter, MangaRepository dataSource) {
        this.application = application;
        this.errorReporter = errorReporter;
        this.dataSource = dataSource;
        this.purchaseState = new SubscriptionPriceHolder(null);
    }

    /** The monthly membership offer, with the price the store gave for it (null until then). */
    public final SubscriptionPriceHolder getMonthlyOffer() {
        return this.purchaseState;
    }

    public final Context getContext() {
        return this.application;
    }

    public final BillingClient getPlayStoreBillingClient() {
        // Fails fast instead of returning null, so launchBillingFlow cannot run on a client that
        // was never built.
        BillingClient client = this.billingClient;
        if (client == null) {
            Checks.throwUninitialized("playStoreBillingClient");
            throw null;
        }
        return client;
    }

    /**
     * Builds the client and connects it; this instance gets the setup and purchase callbacks. A
     * client whose connection was ended cannot connect again, so a new one is built then.
     */
    public final void initBillingClient() {
        if (this.billingClient == null || this.billingClient.getConnectionState() == BillingClient.ConnectionState.CLOSED) {
            buildBillingClient();
        }
        // Skips startConnection when already connected, so repeated start calls do not open a
        // second connection. The outcome arrives in onBillingSetupFinished.
        if (!this.billingClient.isReady()) {
            this.billingClient.startConnection(this);
        }
    }

    public final boolean isReady() {
        // Checks for null first, so it returns false before start instead of throwing like the
        // other client accessors.
        return this.billingClient != null && this.billingClient.isReady();
    }

    public final void refreshPurchases(boolean alreadyOwned) {
        // While disconnected the refresh is dropped: it is not queued and no connection is
        // started.
        if (isReady()) {
            queryPurchases(alreadyOwned);
        }
    }

    /**
     * Starts the purchase flow for the signed-in user; the account id ties the purchase to the user
     * for the server check.
     */
    public final BillingResult launchBillingFlow(Activity activity, BillingFlowParams.Builder params, String userId) {
        // Sets the id on the caller's builder itself before building, so the builder passed in
        // keeps it afterwards.
        params.setObfuscatedAccountId(userId);
        return getPlayStoreBillingClient().launchBillingFlow(activity, params.build());
    }

    /**
     * Runs the action now when the client is connected, otherwise after a new connection is set up.
     */
    public final void runWhenConnected(BillingClient client, Function0<?> action) {
        if (client.isReady()) {
            action.invoke();
            return;
        }
        // The one-off listener first runs the normal setup handling, with its product and purchase
        // queries and error reports. It then runs the action only on an OK result; on failure or
        // disconnection the action is dropped.
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                BillingRepository.this.onBillingSetupFinished(result);
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    action.invoke();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Checks.checkParameterNotNull(billingResult, "billingResult");
        int b = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();
        Checks.checkExpressionNotNull(err, "getDebugMessage(...)");

        // 0 is the library's OK code. Product details are queried only when supported, but owned
        // purchases are always queried, with alreadyOwned false.
        if (b == 0) {
            if (this.isProductDetailsSupported()) {
                this.queryProducts("subs");
                this.queryProducts("inapp");
            }

            this.queryPurchases(false);
        } else {
            // 3 is the library's BILLING_UNAVAILABLE code and is reported with a fixed message.
            // Any other code is reported with its number and debug message, and both paths log a
            // warning.
            if (b == 3) {
                CloneableError error = new CloneableError("onBillingSetupFinished: Google Play App is out of date for user", false);
                EventLogger errorReporter = this.errorReporter;
                errorReporter.reporter.record(error);
            } else {
                CloneableError error = new CloneableError("onBillingSetupFinished: " + b + " " + err);
                EventLogger errorReporter = this.errorReporter;
                errorReporter.reporter.record(error);
            }

            Log.w("BillingRepository", "onBillingSetupFinished: " + b + " " + err);
        }

    }

    @Override
    public final void onBillingServiceDisconnected() { }

    /** initBillingClient, under the name the home screen starts billing by. */
    public final void start() {
        initBillingClient();
    }

    /** endConnection, under the name the home screen ends billing by. */
    public final void release() {
        endConnection();
    }

    public final void endConnection() {
        BillingClient playStoreBillingClient = this.billingClient;
        // Throws when billing was never started, so release must follow start.
        if (playStoreBillingClient == null) {
            Checks.throwUninitialized("playStoreBillingClient");
            throw null;
        } else {
            playStoreBillingClient.endConnection();
        }
    }

    public final boolean isProductDetailsSupported() {
        BillingClient playStoreBillingClient = this.billingClient;
        if (playStoreBillingClient == null) {
            Checks.throwUninitialized("playStoreBillingClient");
            throw null;
        } else {
            // After a successful setup this check runs three times: once in onBillingSetupFinished
            // and once in each queryProducts call. Each failing check logs and reports again,
            // though a failure in the first stops the other two.
            BillingResult billingResult = playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            Checks.checkExpressionNotNull(debugMessage, "getDebugMessage(...)");
            if (responseCode == 0) {
                return true;
            } else {
                Log.w("BillingRepository", "isProductDetailsSupported error: " + responseCode + " " + debugMessage);
                CloneableError error = new CloneableError("isProductDetailsSupported error: " + responseCode + " " + debugMessage);
                EventLogger errorReporter = this.errorReporter;
                errorReporter.reporter.record(error);

                return false;
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Checks.checkParameterNotNull(billingResult, "billingResult");
        Application app = this.application;
        // Updates, even successful purchases, are ignored unless a user is stored and marked
        // logged in.
        if (PrefsUtils.getLoginUser(app) != null && PrefsUtils.isLoggedIn(app)) {

            int a = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            Checks.checkExpressionNotNull(debugMessage, "getDebugMessage(...)");
            int sus = 7;
            if (a != 0) {
                // 7 is ITEM_ALREADY_OWNED, so purchases are queried again with alreadyOwned true
                // and the owned item is synced. Every other non-OK code, including user
                // cancellation, is logged and reported.
                if (a == sus) {
                    this.queryPurchases(true);
                } else {
                    Log.e("BillingRepository", "onPurchasesUpdated: " + a + " " + debugMessage);
                    CloneableError error = new CloneableError("onPurchasesUpdated: " + a + " " + debugMessage);
                    EventLogger errorReporter = this.errorReporter;
                    errorReporter.reporter.record(error);
                }
            } else {
                // An OK result with a null list does nothing.
                if (purchases != null) {
                    Set _purchases = CollectionUtils.toSet((Iterable) purchases);
                    this.processPurchases(_purchases, false);
                }

            }
        }
    }

    public final Job processPurchases(Set purchases, boolean existsOnDisk) {
        // Each call creates a fresh parent job, so separate runs are not cancelled together. The
        // returned job is the only handle to this run.
        Job parentJob = JobKt.Job(null);
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(parentJob.plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSyncCoroutine(purchases, this, existsOnDisk, null));
    }

    public final void queryProducts(String productType) {
        if (this.isProductDetailsSupported()) {
            ArrayList productList;
            if (productType.equals("inapp")) {
                // In-app details come from a runnable on AsyncTask's executor rather than from a
                // request built here.
                AsyncTask.execute(new SwitchRunnable(this, 8));
            } else if (productType.equals("subs") && !subscriptionsChecked) {
                productList = new ArrayList();
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(monthlyProductId).setProductType("subs").build());
                if (!productList.isEmpty()) {
                    QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                    queryBuilder.setProductList(productList);
                    BillingClient client = this.billingClient;
                    if (client == null) {
                        Checks.throwUninitialized("playStoreBillingClient");
                        throw null;
                    } else {
                        client.queryProductDetailsAsync(queryBuilder.build(), new BillingResponseListener(this, 0));
                    }
                } else {
                    CloneableError error = new CloneableError("List of subscriptions was empty for user", false);
                    EventLogger errorReporter = this.errorReporter;
                    errorReporter.reporter.record(error);
                }
            }
        }
    }

    public final void queryPurchases(boolean alreadyOwned) {
        Application application = this.application;
        // Same login gate as onPurchasesUpdated: without a logged-in user nothing is queried.
        if (PrefsUtils.getLoginUser(application) != null && PrefsUtils.isLoggedIn(application)) {
            BillingClient playStoreBillingClient = this.billingClient;
            if (playStoreBillingClient == null) {
                Checks.throwUninitialized("playStoreBillingClient");
                throw null;
            }

            // In-app purchases are always queried; subscriptions only when the device reports
            // SUBSCRIPTIONS support. Both handlers carry alreadyOwned and differ only in their
            // last argument, 0 or 1.
            PurchasesResponseHandler inappHandler = new PurchasesResponseHandler(this, alreadyOwned, 0);
            playStoreBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), inappHandler);

            BillingClient featureClient = this.billingClient;
            if (featureClient == null) {
                Checks.throwUninitialized("playStoreBillingClient");
                throw null;
            }
            BillingResult featureResult = featureClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            int responseCode = featureResult.getResponseCode();
            String debugMessage = featureResult.getDebugMessage();
            Checks.checkExpressionNotNull(debugMessage, "getDebugMessage(...)");
            if (responseCode == 0) {
                BillingClient subsClient = this.billingClient;
                if (subsClient == null) {
                    Checks.throwUninitialized("playStoreBillingClient");
                    throw null;
                }
                PurchasesResponseHandler subsHandler = new PurchasesResponseHandler(this, alreadyOwned, 1);
                subsClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), subsHandler);
                return;
            }
            // An unsupported subscriptions feature is logged and reported, but the in-app query
            // already sent still completes.
            Log.w("BillingRepository", "isSubscriptionSupported error: " + responseCode + " " + debugMessage);
            CloneableError error = new CloneableError("isSubscriptionSupported error: " + responseCode + " " + debugMessage);
            EventLogger errorReporter = this.errorReporter;
            errorReporter.reporter.record(error);
        }
    }

    public final void buildBillingClient() {
        // The application context keeps the client from holding on to an activity.
        Context applicationContext = this.application.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Passing this instance makes purchase updates arrive in onPurchasesUpdated.
        this.billingClient = PlayBillingClientBuilder.factory.build(applicationContext, this);
    }

    /** storePriceCurrency, under the name the product-details listener calls. */
    public final void savePriceCurrency(ProductDetails entry) {
        storePriceCurrency(entry);
    }

    public final void storePriceCurrency(ProductDetails entry) {
        String currencyCode = null;
        // In-app products take the currency of their one-time offer. Subscriptions take it from
        // the last pricing phase of the first offer, so a free trial followed by a paid phase
        // yields the paid phase's currency. Any other type gives an empty code, which is never
        // saved.
        String productType = entry.getProductType();
        switch (productType) {
            case "inapp": {
                ProductDetails.OneTimePurchaseOfferDetails offer = entry.getOneTimePurchaseOfferDetails();
                if (offer != null) {
                    currencyCode = offer.getPriceCurrencyCode();
                }
                break;
            }
            case "subs": {
                List offers = entry.getSubscriptionOfferDetails();
                if (offers != null) {
                    ProductDetails.SubscriptionOfferDetails firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionUtils.firstOrNull((Iterable) offers);
                    if (firstOffer != null) {
                        ProductDetails.PricingPhases phaseList = firstOffer.getPricingPhases();
                        if (phaseList != null) {
                            List phases = phaseList.getPricingPhaseList();
                            if (phases != null) {
                                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) CollectionUtils.lastOrNull((Iterable) phases);
                                if (phase != null) {
                                    currencyCode = phase.getPriceCurrencyCode();
                                }
                            }
                        }
                    }
                }
                break;
            }
            default:
                currencyCode = "";
        }
        Application app = this.application;
        String storedCode = PrefsUtils.getStringAuthPreference(app, "price_currency_code", "");
        Checks.checkExpressionNotNull(storedCode, "getStringAuthPreference(...)");
        // Only a non-empty code that differs from the stored one is written, so a missing offer
        // keeps the earlier value. With USD stored, EUR overwrites it and USD writes nothing.
        if (currencyCode != null && currencyCode.length() > 0 && !currencyCode.equals(storedCode)) {
            PrefsUtils.setStringAuthPreference(app, "price_currency_code", currencyCode);
        }

    }
}
