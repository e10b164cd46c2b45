// Stand-in for the Play Store app's billing service, which the Play Billing client talks to and
// which can't be had here. It answers as a store where this user has bought nothing: the
// connection succeeds, product queries find the products that its data names (play_store.products
// of stubs/server/data.json, with their prices), purchase queries return the purchases that a test
// itself added with addPurchase (none otherwise), and every purchase flow is refused: the refusal
// is the flow's answer and goes to the app's purchases listener, as the store's answers do.
// Launcher puts it in place through PlayBillingClientBuilder.factory.
package playstore;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mangaserver.MangaServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PlayBillingClientBuilder;

public final class PlayStoreStandIn extends BillingClient {
    /** Each purchase that a test added, with its product type. */
    private static final Map<Purchase, String> purchases = new LinkedHashMap<>();
    /** The products of the store's data, in the form Play describes them, by product id. */
    private static final Map<String, JSONObject> products = new LinkedHashMap<>();

    private final PurchasesUpdatedListener listener;
    private boolean connected;

    private PlayStoreStandIn(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Makes the app's billing client this store (for the start command and the tests). */
    public static void install() throws Exception {
        synchronized (purchases) {
            purchases.clear();
            products.clear();
            JSONObject data = new JSONObject(new String(Files.readAllBytes(MangaServer.findDataFile()), StandardCharsets.UTF_8));
            JSONArray offered = data.getJSONObject("play_store").getJSONArray("products");
            for (int i = 0; i < offered.length(); i++) {
                products.put(offered.getJSONObject(i).getString("productId"), offered.getJSONObject(i));
            }
        }
        PlayBillingClientBuilder.factory = new PlayBillingClientBuilder() {
            @Override
            public BillingClient build(Context context, PurchasesUpdatedListener listener) {
                return new PlayStoreStandIn(listener);
            }
        };
    }

    /**
     * A test's own purchase, owned from now on: originalJson in the form Play writes it, with the
     * account that the purchase flow was given (accountId).
     */
    public static void addPurchase(String orderId, String productId, String productType, String purchaseToken, String accountId) throws JSONException {
        JSONObject json = new JSONObject()
                .put("orderId", orderId)
                .put("obfuscatedAccountId", accountId)
                .put("productId", productId)
                .put("productIds", new JSONArray().put(productId))
                .put("purchaseToken", purchaseToken)
                .put("purchaseState", 1)
                .put("purchaseTime", System.currentTimeMillis())
                .put("acknowledged", false);
        synchronized (purchases) {
            purchases.put(new Purchase(json.toString(), ""), productType);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public int getConnectionState() {
        return connected ? ConnectionState.CONNECTED : ConnectionState.CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        boolean offered = FeatureType.SUBSCRIPTIONS.equals(feature) || FeatureType.PRODUCT_DETAILS.equals(feature);
        return result(offered ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // zza() is the product type that the params were built with; the library names it no other way.
        queryPurchasesAsync(params.zza(), listener);
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (purchases) {
            for (Map.Entry<Purchase, String> purchase : purchases.entrySet()) {
                if (purchase.getValue().equals(productType)) {
                    owned.add(purchase.getKey());
                }
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        try {
            // ProductDetails is made only from the JSON that Play sends; the library keeps that constructor to itself.
            Constructor<ProductDetails> fromJson = ProductDetails.class.getDeclaredConstructor(String.class);
            fromJson.setAccessible(true);
            // zza() is the list of asked-for products, and a product's zza() its id and zzb() its type; the library names them no other way.
            for (Object asked : params.zza()) {
                QueryProductDetailsParams.Product wanted = (QueryProductDetailsParams.Product) asked;
                JSONObject product;
                synchronized (purchases) {
                    product = products.get(wanted.zza());
                }
                if (product != null && product.getString("type").equals(wanted.zzb())) {
                    found.add(fromJson.newInstance(product.toString()));
                }
            }
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("The store's product data is unreadable", e);
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), found);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult refused = BillingResult.newBuilder().setResponseCode(BillingResponseCode.ITEM_UNAVAILABLE)
                .setDebugMessage("The stand-in store completes no purchase.").build();
        listener.onPurchasesUpdated(refused, null);
        return refused;
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        synchronized (purchases) {
            for (Map.Entry<Purchase, String> owned : new ArrayList<>(purchases.entrySet())) {
                if (owned.getKey().getPurchaseToken().equals(params.getPurchaseToken())) {
                    try {
                        String acknowledged = new JSONObject(owned.getKey().getOriginalJson()).put("acknowledged", true).toString();
                        purchases.remove(owned.getKey());
                        purchases.put(new Purchase(acknowledged, owned.getKey().getSignature()), owned.getValue());
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        synchronized (purchases) {
            purchases.keySet().removeIf(purchase -> purchase.getPurchaseToken().equals(params.getPurchaseToken()));
        }
        listener.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken());
    }

    // The rest of the store is not offered.

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
        listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null);
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
        listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null);
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null);
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
        listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED));
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
        listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null);
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null);
    }
}
