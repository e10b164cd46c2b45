package unnamed

/**
 * What the membership screen shows: the membership details, the action button's label and
 * visibility, the status it was built from, and an optional note and title.
 */
data class SubscriptionUiState(
    @JvmField val details: SubscriptionDetails? = null,
    @JvmField val buttonLabel: String = "",
    @JvmField val status: SubscriptionStatus? = null,
    @JvmField val buttonVisible: Boolean = false,
    @JvmField val subNote: String? = null,
    @JvmField val title: String? = null
) {
    /** The button's label and the note (Markdown, "" when there is none), as VMSubscriptionFragment's renderer reads them. */
    @JvmField val buttonText: String = buttonLabel
    /**
     * Both are computed once at construction from the constructor values, so copy() keeps them in
     * step. Neither is part of equals or hashCode, being outside the primary constructor.
     */
    @JvmField val text: String = subNote ?: ""
}

/**
 * Membership details for the offer and details pages. [store] is the stored auto-renew value
 * ("no", or the store that renews), [validTo] the end of the paid period in seconds, [endDate] that
 * end as text, [resetTime] the time of the next chapter-limit reset as text, [period] and
 * [retention] the reset and download-expiry periods as text ("day", "7 days").
 */
data class SubscriptionDetails(
    @JvmField val type: SubscriptionStatus,
    @JvmField val store: String,
    @JvmField val validTo: Long,
    @JvmField val price: String?,
    @JvmField val resetTime: String?,
    @JvmField val remaining: Int,
    @JvmField val chapterLimit: Int,
    @JvmField val period: String?,
    @JvmField val endDate: String,
    @JvmField val downloadLimit: Int,
    @JvmField val retention: String?
) {
    /** The same details, under the names VMSubscriptionFragment's renderer reads them by. */
    @JvmField val paymentSource: String = store
    /**
     * These are copies of constructor values, set once; copy() recomputes them, and they take no
     * part in equals, hashCode or toString.
     */
    @JvmField val resetDate: String? = resetTime
    @JvmField val chaptersUsed: Int = remaining
    @JvmField val downloadExpiry: String? = retention
}
