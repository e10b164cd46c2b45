package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzbs;
import com.google.android.gms.internal.play_billing.zzic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Connects to the Play billing client, queries subscription and in-app products and purchases,
 * and reports billing errors.
 */
public final class BillingRepository implements PurchaseUpdateListener, BillingSetupListener {

    static {
        new Handler(Looper.getMainLooper());
    }

    public static final String monthlyProductId = "com.viz.wsj.android.monthly";
    public static final HashSet<String> processedTokens = new HashSet<String>(10);

    public PlayBillingClient billingClient;
    public final Application application;
    public final EventLogger errorReporter;
    public final MangaRepository dataSource;
    public static volatile boolean subscriptionsChecked;

    public static volatile boolean billingEnabled = true;
    public final LinkedHashMap<String, ProductDetailsEntry> productDetailsMap =
            MapUtils.toLinkedHashMap(EmptyMapHolder.INSTANCE);
    public PurchaseStateHolder purchaseState;

    public BillingRepository(Application application, EventLogger errorReporter, MangaRepository dataSource) {
        this.application = application;
        this.errorReporter = errorReporter;
        this.dataSource = dataSource;
        this.purchaseState = new PurchaseStateHolder(null, 7);
    }

    @Override
    public final void onBillingSetupFinished(BillingRequest billingResult) {
        Checks.checkParameterNotNull(billingResult, "billingResult");
        int b = billingResult.responseCode;
        String err = billingResult.debugMessage;
        Checks.checkExpressionNotNull(err, "getDebugMessage(...)");

        if (b == 0) {
            if (this.isProductDetailsSupported()) {
                this.queryProducts("subs");
                this.queryProducts("inapp");
            }

            this.queryPurchases(false);
        } else {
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

    public final void endConnection() {
        PlayBillingClient playStoreBillingClient = this.billingClient;
        if (playStoreBillingClient == null) {
            Checks.throwUninitialized("playStoreBillingClient");
            throw null;
        } else {
            playStoreBillingClient.endConnection();
        }
    }

    public final boolean isProductDetailsSupported() {
        PlayBillingClient playStoreBillingClient = this.billingClient;
        if (playStoreBillingClient == null) {
            Checks.throwUninitialized("playStoreBillingClient");
            throw null;
        } else {
            BillingRequest billingResult = playStoreBillingClient.isFeatureSupported("fff");
            int responseCode = billingResult.responseCode;
            String debugMessage = billingResult.debugMessage;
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

    public final void onPurchasesUpdated(BillingRequest billingResult, List purchases) {
        Checks.checkParameterNotNull(billingResult, "billingResult");
        Application app = this.application;
        if (PrefsUtils.getLoginUser(app) != null && PrefsUtils.isLoggedIn(app)) {

            int a = billingResult.responseCode;
            String debugMessage = billingResult.debugMessage;
            Checks.checkExpressionNotNull(debugMessage, "getDebugMessage(...)");
            int sus = 7;
            if (a != 0) {
                if (a == sus) {
                    this.queryPurchases(true);
                } else {
                    Log.e("BillingRepository", "onPurchasesUpdated: " + a + " " + debugMessage);
                    CloneableError error = new CloneableError("onPurchasesUpdated: " + a + " " + debugMessage);
                    EventLogger errorReporter = this.errorReporter;
                    errorReporter.reporter.record(error);
                }
            } else {
                if (purchases != null) {
                    Set _purchases = CollectionUtils.toSet((Iterable) purchases);
                    this.processPurchases(_purchases, false);
                }

            }
        }
    }

    public final LaunchedJob processPurchases(Set purchases, boolean existsOnDisk) {
        ParentJob parentJob = ParentJobs.create();
        DispatcherRef defaultDispatcher = DispatcherProvider.defaultDispatcher;
        return CoroutineLauncher.launch(ScopeFactory.create(ContextCombiner.plus(parentJob, IoDispatcherProvider.dispatcher)), null, null, new PurchaseSyncCoroutine(purchases, this, existsOnDisk, null), 3);
    }

    public final void queryProducts(String productType) {
        if (this.isProductDetailsSupported()) {
            ArrayList productList;
            if (productType.equals("inapp")) {
                AsyncTask.execute(new SwitchRunnable(this, 8));
            } else if (productType.equals("subs") && !subscriptionsChecked) {
                productList = new ArrayList();
                ProductBuilder productBuilder = new ProductBuilder();
                productBuilder.productId = monthlyProductId;
                productBuilder.productType = "subs";
                productList.add(productBuilder.build());
                if (!productList.isEmpty()) {
                    ProductQueryBuilder queryBuilder = new ProductQueryBuilder(8, false);
                    queryBuilder.setProductList(productList);
                    PlayBillingClient client = this.billingClient;
                    if (client == null) {
                        Checks.throwUninitialized("playStoreBillingClient");
                        throw null;
                    } else {
                        if ((zzbs) queryBuilder.productList == null) {
                            throw new IllegalArgumentException("Product list must be set to a non empty list.");
                        } else {
                            client.queryProductDetailsAsync(new SeriesQueryHolder(queryBuilder), new ProductDetailsResponseHandler(this, 0));
                        }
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
        if (PrefsUtils.getLoginUser(application) != null && PrefsUtils.isLoggedIn(application)) {
            PlayBillingClient playStoreBillingClient = this.billingClient;
            if (playStoreBillingClient == null) {
                Checks.throwUninitialized("playStoreBillingClient");
                throw null;
            }

            // Without a future, the handler gets the failure result and an empty purchase list.
            PurchasesResponseHandler inappHandler = new PurchasesResponseHandler(this, alreadyOwned, 0);
            if (PlayBillingClient.executeAsync(new QueryPurchasesCallable(playStoreBillingClient, inappHandler, "inapp"), 30000L,
                    new TimeoutRunnable(28, playStoreBillingClient, inappHandler, false),
                    playStoreBillingClient.getResultHandler(), playStoreBillingClient.getExecutor()) == null) {
                BillingRequest failure = playStoreBillingClient.getUnavailableResult();
                playStoreBillingClient.logBillingFailure(9, failure, zzic.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                inappHandler.onQueryPurchasesResponse(failure, zzbs.zzk());
            }

            PlayBillingClient featureClient = this.billingClient;
            if (featureClient == null) {
                Checks.throwUninitialized("playStoreBillingClient");
                throw null;
            }
            BillingRequest featureResult = featureClient.isFeatureSupported("subscriptions");
            int responseCode = featureResult.responseCode;
            String debugMessage = featureResult.debugMessage;
            Checks.checkExpressionNotNull(debugMessage, "getDebugMessage(...)");
            if (responseCode == 0) {
                PlayBillingClient subsClient = this.billingClient;
                if (subsClient == null) {
                    Checks.throwUninitialized("playStoreBillingClient");
                    throw null;
                }
                PurchasesResponseHandler subsHandler = new PurchasesResponseHandler(this, alreadyOwned, 1);
                if (PlayBillingClient.executeAsync(new QueryPurchasesCallable(subsClient, subsHandler, "subs"), 30000L,
                        new TimeoutRunnable(28, subsClient, subsHandler, false),
                        subsClient.getResultHandler(), subsClient.getExecutor()) == null) {
                    BillingRequest failure = subsClient.getUnavailableResult();
                    subsClient.logBillingFailure(9, failure, zzic.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                    subsHandler.onQueryPurchasesResponse(failure, zzbs.zzk());
                }
                return;
            }
            Log.w("BillingRepository", "isSubscriptionSupported error: " + responseCode + " " + debugMessage);
            CloneableError error = new CloneableError("isSubscriptionSupported error: " + responseCode + " " + debugMessage);
            EventLogger errorReporter = this.errorReporter;
            errorReporter.reporter.record(error);
        }
    }

    public final void buildBillingClient() {
        Context applicationContext = this.application.getApplicationContext();
        PlayBillingClientBuilder builder = new PlayBillingClientBuilder(applicationContext);
        builder.pendingPurchases = new MultiPurposeAdapter(16);
        builder.purchasesListener = this;
        builder.enabled = true;

        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (builder.purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else if (builder.pendingPurchases == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        } else {
            builder.pendingPurchases.getClass();

            PlayBillingClient client;
            if (builder.purchasesListener != null) {
                MultiPurposeAdapter pendingPurchases = builder.pendingPurchases;
                BillingRepository listener = builder.purchasesListener;
                client = builder.useAlternativeClient() ? (PlayBillingClient) (new AlternativePlayBillingClient(pendingPurchases, applicationContext, listener, builder)) : (PlayBillingClient) (new PlayBillingClient(pendingPurchases, applicationContext, listener, builder));
            } else {
                MultiPurposeAdapter pendingPurchases = builder.pendingPurchases;
                client = builder.useAlternativeClient() ? (PlayBillingClient) (new AlternativePlayBillingClient(pendingPurchases, applicationContext, builder)) : (PlayBillingClient) (new PlayBillingClient(pendingPurchases, applicationContext, builder));
            }

            this.billingClient = client;
        }
    }

    public final void storePriceCurrency(ProductDetailsEntry entry) {
        String currencyCode = null;
        String productType = entry.productType;
        switch (productType) {
            case "inapp": {
                ProductOffer offer = entry.getOneTimeOffer();
                if (offer != null) {
                    currencyCode = offer.priceCurrencyCode;
                }
                break;
            }
            case "subs": {
                ArrayList offers = entry.subscriptionOffers;
                if (offers != null) {
                    SubscriptionOffer firstOffer = (SubscriptionOffer) CollectionUtils.firstOrNull((Iterable) offers);
                    if (firstOffer != null) {
                        PricePhaseList phaseList = firstOffer.pricingPhases;
                        if (phaseList != null) {
                            ArrayList phases = phaseList.phases;
                            if (phases != null) {
                                PricePhase phase = (PricePhase) CollectionUtils.lastOrNull((Iterable) phases);
                                if (phase != null) {
                                    currencyCode = phase.priceCurrencyCode;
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
        if (currencyCode != null && currencyCode.length() > 0 && !currencyCode.equals(storedCode)) {
            PrefsUtils.setStringAuthPreference(app, "price_currency_code", currencyCode);
        }

    }
}
