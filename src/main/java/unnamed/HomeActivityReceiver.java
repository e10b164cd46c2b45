/*
 * Broadcast receiver tied to HomeActivity, where mode chooses the behavior. Mode 0 posts an
 * activity task to the UI thread. Any other mode refreshes store data when the action is
 * "RefreshStore", then always starts background work.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HomeActivityReceiver extends BroadcastReceiver {
    public final int mode;
    public final HomeActivity activity;

    public HomeActivityReceiver(HomeActivity homeActivity, int mode) {
        super();
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                HomeActivity homeActivity = this.activity;
                // The work is handed to the activity's UI thread instead of being done in the
                // receiver.
                homeActivity.runOnUiThread(new ActivityRunnable(homeActivity, 25));
                return;
            }
            default: {
                HomeActivity homeActivity = this.activity;
                String action = intent != null ? intent.getAction() : null;
                // The action match is case-sensitive; a null intent or null action skips the
                // refresh block.
                if (kotlin.text.StringsKt.equals(action, "RefreshStore", false)) {
                    homeActivity.getSectionsByType().clear();
                    HelperStrategy.dismissProgressDialog(homeActivity);
                    SubscriptionViewModel viewModel = homeActivity.getSubscriptionViewModel();
                    MutableLiveData liveDataObservable = viewModel.offers;
                    Object d = liveDataObservable.getValue();
                    // The current offers value must be non-null or checkNotNull throws; the offers
                    // are then replaced by a response built from the cached promo images.
                    Intrinsics.checkNotNull(d);
                    LinkedHashMap images = viewModel.imageCache.promosByType;
                    Intrinsics.checkNotNullParameter(images, "images");
                    liveDataObservable.setValue(new OfferResponse(images));
                    HomeViewModel storeViewModel = homeActivity.getStoreViewModel();
                    List sectionList = storeViewModel.genreUseCase.getSections();
                    // The banner state is published again with the genre sections.
                    storeViewModel.bannerState.setValue(sectionList);
                }
                // Runs on every broadcast outside mode 0, whether a refresh happened or not. The
                // coroutine runs on the IO dispatcher inside the activity's lifecycle scope, so it
                // is cancelled when that lifecycle is destroyed.
                CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(homeActivity);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(homeActivity, null, 2));
                return;
            }
        }
    }
}
