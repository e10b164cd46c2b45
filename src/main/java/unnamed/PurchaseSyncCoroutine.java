/*
 * Runs one of two coroutine bodies chosen by variant: one checks a set of billing purchases with
 * the server and then consumes or acknowledges the owned ones, the other fetches a manga's
 * metadata JSON from the network or reads it from local storage. Both constructors share the
 * source, input and fromNetwork fields, whose types depend on the variant. create clones the
 * lambda for a new continuation with the same fields, invoke runs that clone at once, and
 * invokeSuspend does all the work without ever suspending. The purchase body returns Unit; the
 * metadata body returns the parsed JSONObject or null.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

// Variant 0 verifies and syncs billing purchases, variant 1 loads a manga's metadata.
public final class PurchaseSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the purchase sync and any other value the metadata load; it is fixed by whichever
     * constructor was used.
     */
    public final int variant;
    public final Object source;
    public final Object input;
    /**
     * For variant 0 it enables the pending-purchase message; for variant 1 it picks the network
     * path over the local file.
     */
    public final boolean fromNetwork;

    /**
     * Variant 0: source holds the purchases and input the repository that supplies the context,
     * database and billing client.
     */
    public PurchaseSyncCoroutine(Set set, BillingRepository billingRepository, boolean fromNetwork, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.source = set;
        this.input = billingRepository;
        this.fromNetwork = fromNetwork;
    }

    /**
     * Variant 1: source is the parser whose context is used, and input is the manga id.
     */
    public PurchaseSyncCoroutine(boolean fromNetwork, PageLinksParser parser, String mangaId, Continuation completion) {
        super(2, completion);
        this.variant = 1;
        this.fromNetwork = fromNetwork;
        this.source = parser;
        this.input = mangaId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new PurchaseSyncCoroutine((Set) this.source, (BillingRepository) this.input, this.fromNetwork, continuation);
            default:
                {
                    PageLinksParser parser = (PageLinksParser) this.source;
                    String mangaId = (String) this.input;
                    return new PurchaseSyncCoroutine(this.fromNetwork, parser, mangaId, continuation);
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                {
                    PurchaseSyncCoroutine coroutine = (PurchaseSyncCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                return ((PurchaseSyncCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        boolean fromNetwork = this.fromNetwork;
        Object source = this.source;
        Object input = this.input;
        switch (variant) {
            case 0:
                {
                    BillingRepository billingRepository = (BillingRepository) input;
                    Context context = billingRepository.getContext();
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Throws if the resumed result carries a failure; otherwise the argument is
                    // ignored.
                    ResultKt.throwOnFailure(obj);
                    Set purchases = (Set) source;
                    purchases.size();
                    // An empty set skips everything, including the metadata refresh, and returns
                    // Unit.
                    if (!purchases.isEmpty()) {
                        int purchaseCount = purchases.size();
                        // Collects the purchases that end up verified; only these are consumed or
                        // acknowledged below.
                        HashSet ownedPurchases = new HashSet<>(purchaseCount);
                        Objects.toString(purchases);
                        for (Purchase purchase : (Set<Purchase>) purchases) {
                            int purchaseState = purchase.getPurchaseState();
                            // State 1 is a completed purchase and state 2 a pending one in the
                            // billing library; any other state is ignored.
                            if (purchaseState == 1) {
                                HashSet processedTokens = BillingRepository.processedTokens;
                                // A token already in the shared static set is being verified by
                                // another run, so that purchase is skipped and not counted as
                                // owned this time.
                                if (!CollectionUtils.contains(processedTokens, purchase.getPurchaseToken())) {
                                    MangaRelationLoader productDao = billingRepository.dataSource.mangaDao;
                                    String userId = PrefsUtils.getUserId(context);
                                    AccountIdentifiers identifier = purchase.getAccountIdentifiers();
                                    String purchaseAccountId;
                                    if (identifier != null) {
                                        purchaseAccountId = identifier.getObfuscatedAccountId();
                                    } else {
                                        purchaseAccountId = null;
                                    }
                                    boolean loggedIn = PrefsUtils.isLoggedIn(context);
                                    boolean isMonthly = "com.viz.wsj.android.monthly".equals(CollectionUtils.first(purchase.getProducts()));
                                    int verified;
                                    // A purchase is checked only for a logged-in user with a
                                    // non-empty id, and only if its account id equals that user id
                                    // or, for the monthly product, the purchase carries no account
                                    // id. Example: user u1 with a non-monthly purchase whose
                                    // account id is empty fails, so verified is 0 and the purchase
                                    // is left alone.
                                    if (userId != null && userId.length() != 0 && loggedIn
                                            && (isMonthly && (purchaseAccountId == null || purchaseAccountId.length() == 0) || userId.equals(purchaseAccountId))) {
                                        ArrayList params = PrefsUtils.baseParams(context, false);
                                        params.add(new RequestParam("signed_data", purchase.getOriginalJson()));
                                        params.add(new RequestParam("signature", purchase.getSignature()));
                                        params.add(new RequestParam("billing_api_version", "3"));
                                        String priceCurrencyCode = PrefsUtils.getStringAuthPreference(context, "price_currency_code", "");
                                        Checks.checkNotNullExpressionValue(priceCurrencyCode, "getStringAuthPreference(...)");
                                        // The currency code is sent only when the stored
                                        // preference is not blank.
                                        if (!StringChecks.isBlank(priceCurrencyCode)) {
                                            params.add(new RequestParam("price_locale", priceCurrencyCode));
                                        }
                                        boolean subscribed;
                                        // For the monthly product the price comes from preferences
                                        // and the entitlement from the stored subscription. For
                                        // other products both come from the first matching
                                        // database row, and a missing row means not entitled and
                                        // no price sent.
                                        if (Checks.areEqual(BillingRepository.monthlyProductId, CollectionUtils.first(purchase.getProducts()))) {
                                            Context applicationContext = context.getApplicationContext();
                                            Checks.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                            String monthlyPrice = PrefsUtils.getStringAuthPreference(applicationContext, "monthly_price", null);
                                            params.add(new RequestParam("price", monthlyPrice));
                                            Context applicationContext1 = context.getApplicationContext();
                                            Checks.checkNotNullExpressionValue(applicationContext1, "getApplicationContext(...)");
                                            subscribed = SubscriptionUtils.isSubscribed(applicationContext1, "sj");
                                        } else {
                                            Object firstProduct = CollectionUtils.first(purchase.getProducts());
                                            Checks.checkNotNullExpressionValue(firstProduct, "first(...)");
                                            String productId = (String) firstProduct;
                                            List products = (List) DbUtil.execute(productDao.database, true, false, new MangaChapterQuery(productId, 29));
                                            ChapterDetails product;
                                            if (products.isEmpty()) {
                                                product = null;
                                            } else {
                                                product = (ChapterDetails) CollectionUtils.first(products);
                                            }
                                            if (product != null) {
                                                String price = product.author;
                                                params.add(new RequestParam("price", price));
                                                subscribed = product.isEntitled;
                                            } else {
                                                subscribed = false;
                                            }
                                        }
                                        // Only purchases that are neither already entitled nor
                                        // acknowledged go to the server; the rest count as
                                        // verified straight away.
                                        if (!subscribed && !purchase.isAcknowledged()) {
                                            String token = purchase.getPurchaseToken();
                                            if (token != null) {
                                                // The token is held in the shared set while the
                                                // request runs so a parallel run skips this
                                                // purchase, and it is removed again once the
                                                // response is handled.
                                                processedTokens.add(token);
                                            }
                                            JSONObject postRequest = ApiClient.request("POST",
                                                    "https://api.shop.example/manga/verify_google_play_purchase", params,
                                                    PrefsUtils.getAuthToken(context));
                                            postRequest.toString();
                                            try {
                                                // Success needs ok equal to 1 and at least one
                                                // verified order; only the first order is read.
                                                if (postRequest.getInt("ok") == 1) {
                                                    JSONArray jsonArray = postRequest.getJSONArray("verified_orders");
                                                    if (jsonArray.length() > 0) {
                                                        JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                                        Checks.checkNotNull(jsonObject2);
                                                        String str2 = DialogHolder.getJsonString("productId", jsonObject2);
                                                        // A non-empty product id other than the monthly one
                                                        // updates that product's purchased flag in the
                                                        // database. The monthly id, or an empty id, updates
                                                        // subscription validity instead, marked as
                                                        // auto-renewing only when the server says so.
                                                        if (!str2.equals("com.viz.wsj.android.monthly") && !str2.equals("")) {
                                                            boolean purchased = purchase.getPurchaseState() == 1;
                                                            DbUtil.execute(productDao.database, false, true, new ProductUpdate(str2, purchased));
                                                        } else if (purchase.getPurchaseState() == 1) {
                                                            long validTo = jsonObject2.getLong("valid_to");
                                                            long validFrom = jsonObject2.getLong("valid_from");
                                                            String str3 = "no";
                                                            if (jsonObject2.getBoolean("autoRenewing")) {
                                                                str3 = "google_play_wsj";
                                                            }
                                                            // The monthly id updates one subscription record; an
                                                            // empty product id reaches the other one.
                                                            if ("com.viz.wsj.android.monthly".equals(str2)) {
                                                                SubscriptionUtils.updateSjSubscription(context, str3, validTo, validFrom, SubscriptionUtils.getOfferCode(context, "sj"), true, 0);
                                                            } else {
                                                                SubscriptionUtils.updateVmSubscription(context, str3, validTo, validFrom, SubscriptionUtils.getOfferCode(context, "vm"), true);
                                                            }
                                                        }
                                                        verified = 1;
                                                    } else {
                                                        verified = 0;
                                                    }
                                                } else {
                                                    verified = 0;
                                                }
                                            } catch (final JSONException ex) {
                                                billingRepository.errorReporter.recorder.recordException(ex);
                                                ex.printStackTrace();
                                                verified = 0;
                                            }
                                            String processedToken = purchase.getPurchaseToken();
                                            processedTokens.remove(processedToken);
                                        } else {
                                            verified = 1;
                                        }
                                    } else {
                                        verified = 0;
                                    }
                                    if (verified != 0) {
                                        ownedPurchases.add(purchase);
                                    }
                                }
                            } else if (purchase.getPurchaseState() == 2) {
                                purchase.getProducts().toString();
                                // The pending notice is shown only for network-triggered runs.
                                if (fromNetwork) {
                                    ProgressDialog progressDialog = DialogHolder.progressDialog;
                                    HelperStrategy.showMessage(context, context.getString(R.string.billing_item_pending_message));
                                }
                            }
                        }
                        ArrayList list = new ArrayList<>();
                        ArrayList list2 = new ArrayList<>();
                        // Splits the verified purchases: everything except the monthly product is
                        // consumed, and the monthly product is acknowledged.
                        for (Object owned : ownedPurchases) {
                            Purchase purchase = (Purchase) owned;
                            if (!Checks.areEqual(BillingRepository.monthlyProductId, CollectionUtils.first(purchase.getProducts()))) {
                                list.add(owned);
                                continue;
                            }
                            list2.add(owned);
                        }
                        Objects.toString(list);
                        Objects.toString(list2);
                        String monthlyProductId = BillingRepository.monthlyProductId;
                        for (Purchase purchase2 : (ArrayList<Purchase>) list) {
                            Objects.toString(purchase2);
                            String token = purchase2.getPurchaseToken();
                            // A verified purchase without a token ends the whole run with an
                            // exception, so later purchases in this list are not consumed.
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            ConsumeParams consumeRequest = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                            BillingClient billingClient = billingRepository.billingClient;
                            // An uninitialised billing client throws here instead of continuing.
                            if (billingClient == null) {
                                Checks.throwUninitializedPropertyAccessException("playStoreBillingClient");
                                throw null;
                            }
                            // Consumption completes asynchronously; its outcome is handled by the
                            // callback, not by this coroutine.
                            billingClient.consumeAsync(consumeRequest, new CallbackHolder(0, purchase2, billingRepository));
                        }
                        for (Purchase purchase3 : (ArrayList<Purchase>) list2) {
                            // Subscriptions that are already acknowledged need no further call.
                            if (!purchase3.isAcknowledged()) {
                                String token2 = purchase3.getPurchaseToken();
                                Checks.checkNotNullExpressionValue(token2, "getPurchaseToken(...)");
                                AcknowledgePurchaseParams acknowledgeRequest = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token2).build();
                                // A new int holder starting at 500 is created for each
                                // acknowledgement, so separate purchases never share it.
                                Ref.IntRef retryValue = new Ref.IntRef();
                                retryValue.element = 500;
                                BillingClient billingClient = billingRepository.billingClient;
                                if (billingClient == null) {
                                    Checks.throwUninitializedPropertyAccessException("playStoreBillingClient");
                                    throw null;
                                }
                                billingClient.acknowledgePurchase(acknowledgeRequest, new AcknowledgeResultListener(retryValue, token2, billingRepository, 0));
                            }
                        }
                        if (!list2.isEmpty()) {
                            Purchase last = (Purchase) CollectionUtils.first(list2);
                        }
                        // The metadata refresh is queued with tag 4 when any consumable was owned,
                        // or when the first monthly purchase in iteration order was still
                        // unacknowledged when queried. The asynchronous calls above may not have
                        // finished by then.
                        if (!list.isEmpty()
                                || !list2.isEmpty() && !((Purchase) CollectionUtils.first(list2)).isAcknowledged()) {
                            Intent intent = new Intent(context, RefreshIxlaTorMetadata.class);
                            intent.putExtra("METADATA_TAG", 4);
                            RefreshIxlaTorMetadata.enqueue(context, intent);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String mangaId = (String) input;
                    PageLinksParser parser = (PageLinksParser) source;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    JSONObject metadata;
                    // Network path: asks the server where the metadata lives, then downloads and
                    // parses the file it names.
                    if (fromNetwork) {
                        Context context = parser.context;
                        ArrayList params = PrefsUtils.baseParams(context, true);
                        params.add(new RequestParam("manga_id", mangaId));
                        params.add(new RequestParam("metadata", "1"));
                        try {
                            if (false) {
                                throw (ApiException) null;
                            }
                            JSONObject response = ApiClient.request("POST", "https://api.shop.example/manga/get_manga_url", params,
                                    PrefsUtils.getAuthToken(context));
                            // A response without ok equal to 1, or with a null metadata value,
                            // falls through and returns null.
                            if (response.getInt("ok") == 1 && !response.isNull("metadata")) {
                                URLConnection connection = PrefsUtils.openConnection("GET", DialogHolder.getJsonString("metadata", response));
                                connection.connect();
                                InputStream inputStream = connection.getInputStream();
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                // The body is copied in 8192-byte chunks until read returns -1;
                                // for example, a 20000-byte file needs at least three reads, the
                                // last full pass leaving 3616 bytes.
                                byte[] chunk = new byte[8192];
                                int count;
                                while ((count = inputStream.read(chunk)) != -1) {
                                    buffer.write(chunk, 0, count);
                                }
                                inputStream.close();
                                byte[] bytes = buffer.toByteArray();
                                Charset charset = StandardCharsets.UTF_8;
                                String text = new String(bytes, charset);
                                metadata = new JSONObject(text);
                                metadata.toString();
                                return metadata;
                            }
                        } catch (ApiException apiError) {
                            ProgressDialog progressDialog = DialogHolder.progressDialog;
                            HelperStrategy.showMessage(context, apiError.errorMessage);
                            return null;
                        } catch (IOException e) {
                            Log.e("fx3", "failed to fetch metadata.json file");
                            return null;
                        } catch (JSONException e) {
                            Log.e("fx3", "failed to parse metadata.json file");
                            return null;
                        }
                        metadata = null;
                    } else {
                        // Local path: reads metadata.json from the manga's directory, and a
                        // missing directory or a read or parse error gives null.
                        Context context = parser.context;
                        String mangaPath = ExternalStorage.mangaDir(context, mangaId);
                        File mangaDir = new File(mangaPath);
                        if (mangaDir.exists()) {
                            String absolutePath = mangaDir.getAbsolutePath();
                            File metadataFile = new File(absolutePath, "metadata.json");
                            try {
                                InputStream stream = new FileInputStream(metadataFile);
                                byte[] bytes = new byte[stream.available()];
                                stream.read(bytes);
                                stream.close();
                                Charset charset = StandardCharsets.UTF_8;
                                String text = new String(bytes, charset);
                                metadata = new JSONObject(text);
                            } catch (IOException | JSONException e) {
                                metadata = null;
                            }
                        } else {
                            metadata = null;
                        }
                        Objects.toString(metadata);
                    }
                    return metadata;
                }
        }
    }
}
