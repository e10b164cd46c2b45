package unnamed;

/** A promo cell whose click hands its promo to onPromoClick (ClickActionListener kind 10). */
public class PromoHolder {
    /**
     * Set by the owner; a click hands the promo to it.
     */
    public DatabaseTask onPromoClick;
}
