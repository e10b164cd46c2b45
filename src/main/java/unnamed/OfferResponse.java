package unnamed;

import java.util.LinkedHashMap;

/**
 * The promo banners on offer, by banner key (such as "sj_none_banner" or "sj_lapsed_banner"),
 * each a list of PromoItems.
 */
public final class OfferResponse {
    public final LinkedHashMap banners;
    /** The same banners, under the name VMSubscriptionFragment's renderer reads them by. */
    public final LinkedHashMap data;
    /** The same banners, under the name the membership offer's handler reads them by. */
    public final LinkedHashMap values;

    public OfferResponse(LinkedHashMap banners) {
        this.banners = banners;
        // All three fields share one map, so a change made through one name shows under the
        // others.
        this.data = banners;
        this.values = banners;
    }
}
