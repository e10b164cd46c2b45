package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Home row with the membership banners of one subscription type ("sj" or "vm"). Which banners
 * show follows the subscription status and the promo images the subscription view model offers;
 * the row stays hidden until it has a banner. A tap on a banner goes to onPromoClick.
 */
public final class PromoRow extends ListConsumer {
    public final String subscriptionType;
    public final StoreCellAdapter callback;
    public boolean subscriptionActive;

    public PromoRow(HomeSection section, String subscriptionType, HomeActivity activity, SubscriptionViewModel subscriptionViewModel, LifecycleOwner lifecycleOwner, Function0 owner, final Function1 onPromoClick) {
        super(section, owner);
        this.subscriptionType = subscriptionType;
        // Hidden until the first call to show.
        this.visible = false;
        this.subscriptionActive = SubscriptionUtils.isSubscriptionActive(activity, "sj");
        this.callback = new StoreCellAdapter(SCROLLER_VIEW_TYPE.PROMO, 1, 0.0, new DatabaseTask() {
            @Override
            public Object invoke(Object promo) {
                // Forwards the tapped promo to onPromoClick and returns its result.
                return onPromoClick.invoke(promo);
            }
        });
        // Offers and uiState each reach this row through a TaggedFunction with its own tag, 3 and
        // 2.
        subscriptionViewModel.offers.observe(lifecycleOwner, new ObserverWrapper(new TaggedFunction(3, activity, this), 3));
        subscriptionViewModel.uiState.observe(lifecycleOwner, new ObserverWrapper(new TaggedFunction(2, activity, this), 2));
    }

    @Override
    public final ChapterAdapterBase getAdapter() {
        return callback;
    }

    @Override
    public final SCROLLER_VIEW_TYPE getViewType() {
        return SCROLLER_VIEW_TYPE.PROMO;
    }

    /**
     * Shows these banners; the rows are rebuilt when the row becomes visible.
     */
    public final void show(List banners) {
        // Items are set before visible flips, so the rebuild that owner starts already sees them.
        updateItems(banners);
        if (!visible) {
            visible = true;
            // Runs only on the first show, when the row turns visible; later calls just replace
            // the items.
            owner.invoke();
        }
    }
}
