/*
 * Handles Play Billing product-detail replies for a BillingRepository: kind 0 treats them as
 * subscription products, and any other kind treats them as in-app products. Both paths reject a
 * non-OK code or an empty list by logging a warning and sending a CloneableError to the
 * repository's error reporter sink. On success both paths save the price currency from the first
 * product and store every product in productDetailsMap by id. The subscription path then extracts
 * the monthly price, persists it and updates the repository's purchase state. The in-app path
 * instead hands the list to a CoroutineTask on the IO dispatcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.Iterator;
import java.util.List;

public final class BillingResponseListener implements ProductDetailsResponseListener
{
    /**
     * Fixed at construction: 0 runs the subscription branch and every other value runs the in-app
     * branch.
     */
    public final int kind;

    public final BillingRepository repository;

    public BillingResponseListener( BillingRepository repository, int kind )
    {
        this.kind       = kind;
        this.repository = repository;
    }

    /**
     * The product list must be non-null. In both branches a failed reply is logged and reported,
     * and no repository state changes.
     */
    @Override
    public final void onProductDetailsResponse( BillingResult billingResult, List<ProductDetails> productDetailsList )
    {
        switch ( kind )
        {
            case 0:
                BillingRepository     repository2      = repository;
                Checks.checkParameterNotNull( billingResult, "billingResult" );
                int                   responseCode     = billingResult.getResponseCode();
                String                debugMessage     = billingResult.getDebugMessage();
                Checks.checkNotNull( debugMessage, "getDebugMessage(...)" );
                List<ProductDetails> productDetails = productDetailsList;
                Checks.checkNotNull( productDetails, "getProductDetailsList(...)" );
                // 0 is the Play Billing OK response code; an OK reply with no products is reported
                // as a failure, just like an error code.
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
                // The list is non-empty at this point, so first cannot fail; the repository takes
                // its price currency from this first product only.
                ProductDetails productDetails2 = (ProductDetails) CollectionUtils.first(
                        productDetails );
                Checks.checkNotNull( productDetails2, "first(...)" );
                repository2.savePriceCurrency( productDetails2 );
                // Each returned product is stored under its own product id so that later code can
                // look it up in productDetailsMap.
                Iterator it = productDetails.iterator();
                while ( it.hasNext() )
                {
                    ProductDetails product = (ProductDetails) it.next();
                    repository2.productDetailsMap.put( product.getProductId(), product );
                }
                if ( !productDetails.isEmpty() )
                {
                    // The price is the formatted price of the first pricing phase of the first
                    // offer of the first product. A null or empty list at any step leaves it null,
                    // which is reported below instead of thrown.
                    String formattedPrice = null;
                    List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.get(
                            0 ).getSubscriptionOfferDetails();
                    if ( offerDetails != null )
                    {
                        ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = (ProductDetails.SubscriptionOfferDetails) CollectionUtils.firstOrNull(
                                offerDetails );
                        if ( subscriptionOfferDetails != null )
                        {
                            ProductDetails.PricingPhases pricingPhases = subscriptionOfferDetails.getPricingPhases();
                            if ( pricingPhases != null )
                            {
                                List<ProductDetails.PricingPhase> priceFormattedStringList = pricingPhases.getPricingPhaseList();
                                if ( priceFormattedStringList != null )
                                {
                                    ProductDetails.PricingPhase priceFormattedString = (ProductDetails.PricingPhase) CollectionUtils.firstOrNull(
                                            priceFormattedStringList );
                                    if ( priceFormattedString != null )
                                    {
                                        formattedPrice = priceFormattedString.getFormattedPrice();
                                    }
                                }
                            }
                        }
                    }
                    // A null or empty price string skips saving and is reported together with the
                    // product id.
                    if ( formattedPrice != null && formattedPrice.length() != 0 )
                    {
                        Context applicationContext  = repository2.application.getApplicationContext();
                        Checks.checkNotNull( applicationContext, "getApplicationContext(...)" );
                        // The old value is read before the new one is written so that the
                        // comparison below sees the previous price.
                        String previousPrice = PrefsUtils.getString( applicationContext,
                                "monthly_price", null );
                        PrefsUtils.setStringAuthPreference( applicationContext, "monthly_price",
                                formattedPrice );
                        // The local broadcast goes out only when Checks.equal finds the old and
                        // new price strings different, not on every successful query.
                        if ( !Checks.equal( previousPrice, formattedPrice ) )
                        {
                            LocalBroadcastManager.getInstance(
                                    applicationContext ).sendBroadcast( new Intent(
                                    "subscription_info_updated" ) );
                        }
                        Log.i( "BillingRepository",
                                "markAvailableSubscriptionProducts: fetched monthly subscription" );
                        // The instance purchase state and the class-wide static
                        // subscriptionsChecked flag are set only on this success path.
                        repository2.purchaseState = new SubscriptionPriceHolder( formattedPrice );
                        BillingRepository.subscriptionsChecked = true;
                        return;
                    }
                    // Products arrived but carried no usable price; the report names the first
                    // product's id.
                    EventLogger                                errorReporter  = repository2.errorReporter;
                    CloneableError recoverableException = new CloneableError(
                            "User received null price for subscription: "
                                    + productDetails.get( 0 ).getProductId() );
                    errorReporter.sink.log( recoverableException );
                    return;
                }
                EventLogger  errorReporter3 = repository2.errorReporter;
                CloneableError  recoverableException2  = new CloneableError(
                        "Product details were empty for user", false );
                errorReporter3.sink.log( recoverableException2 );
                return;
            default:
                // In-app products get the same validation, currency save and map filling as above,
                // without any price extraction.
                BillingRepository     repository3      = repository;
                Checks.checkParameterNotNull( billingResult, "billingResult" );
                int                   responseCode2    = billingResult.getResponseCode();
                String                debugMessage2    = billingResult.getDebugMessage();
                Checks.checkNotNull( debugMessage2, "getDebugMessage(...)" );
                List<ProductDetails> productDetails3 = productDetailsList;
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
                ProductDetails productDetails4 = (ProductDetails) CollectionUtils.first(
                        productDetails3 );
                Checks.checkNotNull( productDetails4, "first(...)" );
                repository3.savePriceCurrency( productDetails4 );
                Iterator it2 = productDetails3.iterator();
                while ( it2.hasNext() )
                {
                    ProductDetails productDetails5 = (ProductDetails) it2.next();
                    repository3.productDetailsMap.put( productDetails5.getProductId(), productDetails5 );
                }
                // A fresh Job with no parent, combined with the IO dispatcher, gives the coroutine
                // its own scope that is not tied to any caller. The task receives the repository
                // and the whole product list.
                Job            job        = JobKt.Job( null );
                BuildersKt.launch( CoroutineScopeKt.CoroutineScope( job.plus(
                        Dispatchers.getIO() ) ), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CoroutineTask( repository3, productDetails3, null, 1 ) );
        }
    }
}
