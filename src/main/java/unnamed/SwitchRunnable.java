/*
 * Runs one background billing step chosen by kind, with a BillingRepository as target. Kind 8
 * reads product ids from the local manga database and turns each into an in-app product entry. It
 * then asks the Play billing client for their details asynchronously, and the answer goes to a
 * BillingResponseListener. Any other kind throws.
 */
package unnamed;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Background step of the billing repository picked by kind; kind 8 asks the store for the in-app
 * product details of the paid manga that are not published yet.
 */
public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 8: {
                BillingRepository repository = (BillingRepository) this.target;
                // Runs the query on the manga database through DbUtil and treats its result as a
                // list of product id strings.
                List productIds = (List) DbUtil.execute(repository.dataSource.mangaDao.database, true, false, new MangaQueries(19));
                // No ids means there is nothing to ask the store for, so the step ends without a
                // billing call.
                if (productIds == null || productIds.isEmpty()) {
                    return;
                }
                ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>(productIds.size());
                for (Object id : productIds) {
                    // Null ids are skipped, so the product list can be shorter than the query
                    // result, or even empty.
                    if (id != null) {
                        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) id).setProductType("inapp").build());
                    }
                }
                // A request with no products is not sent. This also covers a result made only of
                // nulls.
                if (products.isEmpty()) {
                    return;
                }
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                // The reply arrives later on the listener (kind 1) bound to this repository.
                repository.getPlayStoreBillingClient().queryProductDetailsAsync(params, new BillingResponseListener(repository, 1));
                return;
            }
            default:
                // Kinds other than 8 are not handled here, so reaching one is an error.
                throw new IllegalStateException("Unknown billing step " + this.kind);
        }
    }
}
