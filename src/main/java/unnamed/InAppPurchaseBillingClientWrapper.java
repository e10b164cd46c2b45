/*
 * Holds a billing client together with the reflected classes and methods needed to call it, all
 * supplied through the constructor. cacheQueryPurchase calls the query method for in-app items and
 * takes the purchase list from its result. It then reads each purchase's original JSON and stores
 * it in a static map under its productId, which getPurchaseDetailsMap exposes. The maps and flags
 * are static, so every instance shares them. getInstance returns whatever was last written to the
 * volatile instance field, which is null until something sets it.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads the in-app purchases of the billing library's client by reflection, so in-app purchase
 * events can be logged without a compile-time link to the library. Purchases are cached by
 * product id as their original JSON.
 */
public final class InAppPurchaseBillingClientWrapper {
    /**
     * These are atomic so that threads can test and set them without a lock. Both start false.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean isServiceConnected = new AtomicBoolean(false);
    /**
     * ConcurrentHashMap lets one thread fill the cache while others read it. It rejects null keys,
     * so a purchase without a productId must be skipped.
     */
    public static final ConcurrentHashMap<String, JSONObject> purchaseDetailsMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, JSONObject> skuDetailsMap = new ConcurrentHashMap<>();
    /**
     * Volatile, so a wrapper stored by one thread is seen by getInstance on other threads.
     */
    public static volatile InAppPurchaseBillingClientWrapper instance;

    public final Context context;
    /**
     * Typed as Object because the client's class is known only at run time, through
     * billingClientClass.
     */
    public final Object billingClient;
    public final Class<?> billingClientClass;
    public final Class<?> purchaseResultClass;
    public final Class<?> purchaseClass;
    public final Class<?> skuDetailsClass;
    public final Class<?> purchaseHistoryRecordClass;
    public final Class<?> skuDetailsResponseListenerClass;
    public final Class<?> purchaseHistoryResponseListenerClass;
    public final Method queryPurchasesMethod;
    public final Method getPurchaseListMethod;
    public final Method getOriginalJsonMethod;
    public final Method getOriginalJsonSkuMethod;
    public final Method getOriginalJsonPurchaseHistoryMethod;
    public final Method querySkuDetailsAsyncMethod;
    public final Method queryPurchaseHistoryAsyncMethod;
    public final SkuParamsCache skuParams;

    public InAppPurchaseBillingClientWrapper(Context context, Object billingClient, Class<?> billingClientClass,
                                             Class<?> purchaseResultClass, Class<?> purchaseClass, Class<?> skuDetailsClass,
                                             Class<?> purchaseHistoryRecordClass, Class<?> skuDetailsResponseListenerClass,
                                             Class<?> purchaseHistoryResponseListenerClass, Method queryPurchasesMethod,
                                             Method getPurchaseListMethod, Method getOriginalJsonMethod,
                                             Method getOriginalJsonSkuMethod, Method getOriginalJsonPurchaseHistoryMethod,
                                             Method querySkuDetailsAsyncMethod, Method queryPurchaseHistoryAsyncMethod,
                                             SkuParamsCache skuParams) {
        this.context = context;
        this.billingClient = billingClient;
        this.billingClientClass = billingClientClass;
        this.purchaseResultClass = purchaseResultClass;
        this.purchaseClass = purchaseClass;
        this.skuDetailsClass = skuDetailsClass;
        this.purchaseHistoryRecordClass = purchaseHistoryRecordClass;
        this.skuDetailsResponseListenerClass = skuDetailsResponseListenerClass;
        this.purchaseHistoryResponseListenerClass = purchaseHistoryResponseListenerClass;
        this.queryPurchasesMethod = queryPurchasesMethod;
        this.getPurchaseListMethod = getPurchaseListMethod;
        this.getOriginalJsonMethod = getOriginalJsonMethod;
        this.getOriginalJsonSkuMethod = getOriginalJsonSkuMethod;
        this.getOriginalJsonPurchaseHistoryMethod = getOriginalJsonPurchaseHistoryMethod;
        this.querySkuDetailsAsyncMethod = querySkuDetailsAsyncMethod;
        this.queryPurchaseHistoryAsyncMethod = queryPurchaseHistoryAsyncMethod;
        this.skuParams = skuParams;
    }

    public static InAppPurchaseBillingClientWrapper getInstance() {
        return instance;
    }

    /**
     * Caches the owned in-app purchases by product id. A purchase whose JSON cannot be read is
     * skipped.
     */
    public void cacheQueryPurchase() {
        // Each reflective call gets the declaring class, the method and the receiver, followed by
        // any arguments. "inapp" is the billing product type for one-time purchases, as opposed to
        // "subs".
        Object purchaseResult = ReflectionUtils.invokeMethod(this.billingClientClass, this.queryPurchasesMethod, this.billingClient, "inapp");
        Object purchaseList = ReflectionUtils.invokeMethod(this.purchaseResultClass, this.getPurchaseListMethod, purchaseResult);
        // instanceof is false for null too, so a null or non-list result ends the method and
        // leaves the cache unchanged.
        if (!(purchaseList instanceof List)) {
            return;
        }
        for (Object purchase : (List<?>) purchaseList) {
            Object json = ReflectionUtils.invokeMethod(this.purchaseClass, this.getOriginalJsonMethod, purchase);
            // A null or non-string JSON value skips only that purchase; the rest are still cached.
            if (!(json instanceof String)) {
                continue;
            }
            try {
                JSONObject purchaseJson = new JSONObject((String) json);
                // optString with a null default returns null when the key is absent. For JSON such
                // as {"productId":"coins_100"}, the entry is stored under "coins_100", and a later
                // purchase with the same id replaces it.
                String productId = purchaseJson.optString("productId", null);
                if (productId != null) {
                    purchaseDetailsMap.put(productId, purchaseJson);
                }
            } catch (JSONException e) {
                // Not a purchase document; nothing to cache.
            }
        }
    }

    /** The cached purchases, by product id. */
    public static Map<String, JSONObject> getPurchaseDetailsMap() {
        // Returns the live static map, not a copy, so callers see later caching and can change its
        // contents.
        return purchaseDetailsMap;
    }
}
