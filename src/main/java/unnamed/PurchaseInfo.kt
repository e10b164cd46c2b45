package unnamed

/**
 * A series as something to buy: the series, its product in the app store (id, sku, price in
 * micros, display name) and, once bought, the purchase token.
 */
class PurchaseInfo(
    @JvmField var seriesId: String? = null,
    @JvmField var customId: String? = null,
    @JvmField var productId: String? = null,
    @JvmField var sku: String? = null,
    @JvmField var priceMicros: Long = 0L,
    @JvmField var displayName: String = "",
    @JvmField var purchaseToken: String? = null,
)
