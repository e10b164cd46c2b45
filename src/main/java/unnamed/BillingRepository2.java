package unnamed;

import android.content.Context;

/**
 * App-wide binding that joins the manga repository with the billing repository.
 */
public final class BillingRepository2 {
    public final Context context;
    public final MangaRepository repository;
    public final BillingRepository billing;

    /**
     * The references are kept as given; a context passed here stays reachable as long as this
     * binding.
     */
    public BillingRepository2(Context context, MangaRepository repository, BillingRepository billing) {
        this.context = context;
        this.repository = repository;
        this.billing = billing;
    }
}
