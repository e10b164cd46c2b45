package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

/**
 * Handles product-details replies. Kind 0 handles subscriptions and any other kind handles in-app
 * products, which matches the text each branch logs.
 */
public final class BillingResponseListener
{
    public final int kind;

    public final BillingRepository repository;

    public BillingResponseListener( BillingRepository repository, int kind )
    {
        this.kind       = kind;
        this.repository = repository;
    }

    /**
     * holder.productDetailsList must be non-null. In both branches a failed reply is logged and
     * reported, and no repository state changes.
     */
    public final void onProductDetailsResponse( BillingRequest billingResult, BillingHolder holder )
    {
        switch ( kind )
        {
            case 0:
                BillingRepository     repository2      = repository;
                Checks.checkParameterNotNull( billingResult, "billingResult" );
                int                   responseCode     = billingResult.responseCode;
                String                debugMessage     = billingResult.debugMessage;
                Checks.checkNotNull( debugMessage, "getDebugMessage(...)" );
                List<ProductDetailsEntry> productDetails = (List<ProductDetailsEntry>) holder.productDetailsList;
                Checks.checkNotNull( productDetails, "getProductDetailsList(...)" );
                // In Play Billing a response code of 0 means OK. An OK reply with an empty list is
                // still treated as a failure.
                if ( responseCode != 0 || productDetails.isEmpty() )
                {
                    Log.w( "BillingRepository",
                            "querySubsProductDetailsAsync query failed with response: " + responseCode
                                    + " " + debugMessage );
                    EventLogger  errorReporter2 = repository2.errorReporter;
                    CloneableError  crashlyticsException  = new CloneableError( ( "querySubsProductDetailsAsync query failed with response: "
                            + responseCode + " " + debugMessage ) );
                    errorReporter2.sink.log( crashlyticsException );
                    return;
                }
                Log.i( "BillingRepository",
                        "querySubsProductDetailsAsync: count " + productDetails.size() );
                // The first product goes to savePriceCurrency before the map is filled.
                ProductDetailsEntry productDetails2 = (ProductDetailsEntry) CollectionUtils.first(
                        productDetails );
                Checks.checkNotNull( productDetails2, "first(...)" );
                repository2.savePriceCurrency( productDetails2 );
                // Entries are keyed by productId, so a duplicate id overwrites and the last one
                // wins. Entries already in the map under other ids stay.
                Iterator it = productDetails.iterator();
                while ( it.hasNext() )
                {
                    ProductDetailsEntry product = (ProductDetailsEntry) it.next();
                    repository2.productDetailsMap.put( product.productId, product );
                }
                if ( !productDetails.isEmpty() )
                {
                    // The price is taken from the first product's first offer's first pricing
                    // phase. Any null or empty link in that chain leaves it null.
                    String formattedPrice = null;
                    List<SubscriptionOffer> offerDetails = ( (ProductDetailsEntry) productDetails.get(
                            0 ) ).offers;
                    if ( offerDetails != null )
                    {
                        SubscriptionOffer subscriptionOfferDetails = (SubscriptionOffer) CollectionUtils.firstOrNull(
                                offerDetails );
                        if ( subscriptionOfferDetails != null )
                        {
                            PricingPhaseContainer pricingPhases = subscriptionOfferDetails.pricingPhases;
                            if ( pricingPhases != null )
                            {
                                List<PricingPhase> priceFormattedStringList = pricingPhases.phases;
                                if ( priceFormattedStringList != null )
                                {
                                    PricingPhase priceFormattedString = (PricingPhase) CollectionUtils.firstOrNull(
                                            priceFormattedStringList );
                                    if ( priceFormattedString != null )
                                    {
                                        formattedPrice = priceFormattedString.formattedPrice;
                                    }
                                }
                            }
                        }
                    }
                    // An empty string counts as a missing price, just like null.
                    if ( formattedPrice != null && formattedPrice.length() != 0 )
                    {
                        int     archiveKey  = ChapterArchiveKeys.defaultKey;
                        Context applicationContext  = repository2.application.getApplicationContext();
                        Checks.checkNotNull( applicationContext, "getApplicationContext(...)" );
                        // The old value is read before the new one is written, so a change can be
                        // seen. The broadcast goes out only when the stored price differs,
                        // including the first time, when nothing was stored.
                        String previousPrice = PrefsUtils.getString( applicationContext,
                                "monthly_price", null );
                        PrefsUtils.putString( applicationContext, "monthly_price",
                                formattedPrice );
                        if ( !Checks.equal( previousPrice, formattedPrice ) )
                        {
                            BroadcastUtils.getInstance(
                                    applicationContext ).sendBroadcast( new Intent(
                                    "subscription_info_updated" ) );
                        }
                        Log.i( "BillingRepository",
                                "markAvailableSubscriptionProducts: fetched monthly subscription" );
                        // subscriptionsChecked is static and is set only on this success path.
                        // Every failure path leaves it as it was.
                        repository2.purchaseState = new SubscriptionPriceHolder( formattedPrice,
                                6 );
                        BillingRepository.subscriptionsChecked = true;
                        return;
                    }
                    // Reached when the chain gave no usable price. The report names the first
                    // product's id.
                    EventLogger                                errorReporter  = repository2.errorReporter;
                    CloneableError recoverableException = new CloneableError(
                            ArrayFactory.concat( "User received null price for subscription: ",
                                    ( (ProductDetailsEntry) productDetails.get(
                                            0 ) ).productId ) );
                    errorReporter.sink.log( recoverableException );
                    return;
                }
                EventLogger  errorReporter3 = repository2.errorReporter;
                CloneableError  recoverableException2  = new CloneableError(
                        "Product details were empty for user", false );
                errorReporter3.sink.log( recoverableException2 );
                return;
            default:
                BillingRepository     repository3      = repository;
                Checks.checkParameterNotNull( billingResult, "billingResult" );
                int                   responseCode2    = billingResult.responseCode;
                String                debugMessage2    = billingResult.debugMessage;
                Checks.checkNotNull( debugMessage2, "getDebugMessage(...)" );
                List<ProductDetailsEntry> productDetails3 = (List<ProductDetailsEntry>) holder.productDetailsList;
                Checks.checkNotNull( productDetails3, "getProductDetailsList(...)" );
                if ( responseCode2 != 0 || productDetails3.isEmpty() )
                {
                    Log.w( "BillingRepository",
                            "queryInAppProductDetailsAsync query failed with response: "
                                    + responseCode2 + " " + debugMessage2 );
                    EventLogger errorReporter4 = repository3.errorReporter;
                    CloneableError  crashlyticsException2 = new CloneableError(
                            ( "queryInAppProductDetailsAsync query failed with response: " + responseCode2
                                    + " " + debugMessage2 ) );
                    errorReporter4.sink.log( crashlyticsException2 );
                    return;
                }
                Log.i( "BillingRepository",
                        "queryInAppProductDetailsAsync: count " + productDetails3.size() );
                ProductDetailsEntry productDetails4 = (ProductDetailsEntry) CollectionUtils.first(
                        productDetails3 );
                Checks.checkNotNull( productDetails4, "first(...)" );
                repository3.savePriceCurrency( productDetails4 );
                Iterator it2 = productDetails3.iterator();
                while ( it2.hasNext() )
                {
                    ProductDetailsEntry productDetails5 = (ProductDetailsEntry) it2.next();
                    repository3.productDetailsMap.put( productDetails5.productId, productDetails5 );
                }
                // After the map is filled, the in-app list is handed to a CoroutineTask launched
                // with the io dispatcher.
                ContextJob     job        = ContextJobs.newJob();
                TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                CoroutineLauncher.launch( CoroutineScopes.scopeOf( ChapterArchiveKeys.plus( job,
                        BackgroundDispatchers.io ) ), null, null,
                        new CoroutineTask( repository3, productDetails3, null, 1 ), 3 );
        }
    }
}
