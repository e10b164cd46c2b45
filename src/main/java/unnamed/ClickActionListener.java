/*
 * Turns a view click into one of 25 actions chosen by actionId, casting the stored receiver and
 * argument to whatever types that case needs. Many cases only forward the argument, or one field
 * of it, to an invocable object held by the receiver. The others start the series or manga detail
 * screen, submit feedback through FeedbackIntentService or report an input error, show a delete
 * confirmation dialog, switch series tabs, or show OTPublishersHeadlessSDK details and push
 * consent toggles to the SDK. Every case returns right after its work, so no case falls through.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Messenger;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;
import com.ixlator.android.vizmangalib.feedback.activity.FeedbackActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesFilterComponent;
import com.ixlator.android.vizmangalib.services.FeedbackIntentService;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; ids 0 to 23 have their own case, and any other value,
     * negatives included, runs the default vendor toggle.
     */
    public final int actionId;
    public final Object receiver;
    public final Object argument;

    /**
     * Stores the three values unchecked; receiver and argument are cast only when onClick runs, so
     * a mismatch with actionId surfaces as a ClassCastException on the first click.
     */
    public ClickActionListener(int actionId, Object receiver, Object argument) {
        this.actionId = actionId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MangaQuery mangaQuery = (MangaQuery) this.receiver;
                ChapterCellView chapterCellView = (ChapterCellView) this.argument;
                mangaQuery.invoke(chapterCellView);
                return;
            case 1:
                // Forwards the raw argument, with no cast, to the dispatcher held by the receiver.
                ActionHolder actionHolder = (ActionHolder) this.receiver;
                actionHolder.dispatcher.invoke(this.argument);
                return;
            case 2:
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.receiver;
                ItemModel itemModel = (ItemModel) this.argument;
                actionDispatcher.invoke(itemModel);
                return;
            case 3:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.receiver;
                FeedbackActivity feedbackActivity2 = (FeedbackActivity) this.argument;
                // Both fields are read as typed; only the message must be non-empty, so an empty
                // email still submits.
                String email = ((EditText) feedbackActivity.feedbackForm.emailField).getText().toString();
                String comments = ((EditText) feedbackActivity.feedbackForm.messageField).getText().toString();
                if (comments.length() > 0) {
                    ((MaterialButton) feedbackActivity.feedbackForm.submitButton).setClickable(false);
                    // Clicks on submit are switched off just before this line, so a second tap
                    // cannot enqueue a second job while this indeterminate progress dialog shows.
                    feedbackActivity.progressDialog = ProgressDialog.show(feedbackActivity, "", feedbackActivity.getString(R.string.feeding_back), true);
                    Intent intent = new Intent(feedbackActivity2, FeedbackIntentService.class);
                    intent.putExtra("email", email);
                    intent.putExtra("comments", comments);
                    // For brand abc and model X1 this yields ABC - X1; only the brand is
                    // upper-cased.
                    intent.putExtra("device_name", Build.BRAND.toUpperCase() + " - " + Build.MODEL);
                    intent.putExtra("os_version", "Android Version: " + Build.VERSION.SDK_INT);
                    intent.putExtra("build", feedbackActivity.getString(R.string.app_name));
                    try {
                        // If the package lookup throws NameNotFoundException, the failure is
                        // swallowed and app_version is simply left out of the intent.
                        intent.putExtra("app_version", feedbackActivity.getPackageManager().getPackageInfo(feedbackActivity.getPackageName(), 0).versionName);
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                    // The Handler is created without a Looper argument, so it binds to the thread
                    // running onClick, and replies sent through this Messenger reach
                    // MessengerCallback on that thread.
                    intent.putExtra("CALLER", new Messenger(new Handler(new MessengerCallback(feedbackActivity))));
                    int serviceState = FeedbackIntentService.state;
                    // The method returns right after enqueueing, so the error branch below runs
                    // only when the message is empty.
                    JobDispatcher.enqueue(feedbackActivity, FeedbackIntentService.class, 234091732, intent);
                    return;
                }
                // Empty message: shows the input error string with a FeedbackErrorListener for the
                // activity, and nothing is submitted.
                String string = feedbackActivity.getString(R.string.feedback_input_err);
                FeedbackErrorListener feedbackErrorListener = new FeedbackErrorListener(feedbackActivity, 0);
                ProgressDialog dialog = DialogHolder.progressDialog;
                HelperStrategy.showMessageWithListener(feedbackActivity, string, feedbackErrorListener);
                return;
            case 4:
                DatabaseTask databaseTask = (DatabaseTask) this.receiver;
                String text = (String) this.argument;
                // Unlike cases 11 and 13, the String argument reaches the task as is.
                databaseTask.invoke(text);
                return;
            case 5:
                String seriesId = (String) this.receiver;
                SeriesActivityHolder seriesActivityHolder = (SeriesActivityHolder) this.argument;
                // The intent is built from the clicked view's context but started through the
                // holder's activity.
                Intent intent2 = new Intent(view.getContext(), SeriesViewLiveDataActivity.class);
                intent2.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", seriesId);
                seriesActivityHolder.activity.startActivity(intent2);
                return;
            case 6:
                ChapterDetails chapterDetails = (ChapterDetails) this.receiver;
                MangaActivityHolder mangaActivityHolder = (MangaActivityHolder) this.argument;
                Intent intent3 = new Intent(view.getContext(), MangaDetailActivity.class);
                // Carries the manga id from the chapter details, together with a fixed source-view
                // value of 1.
                intent3.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", chapterDetails.mangaCommonId);
                intent3.putExtra("MANGA_DETAIL_EXTRA_SOURCE_VIEW", 1);
                mangaActivityHolder.activity.startActivity(intent3);
                return;
            case 7:
                ChapterDetails chapterDetails2 = (ChapterDetails) this.receiver;
                Context context = (Context) this.argument;
                String mangaId = chapterDetails2.mangaCommonId;
                String string2 = context.getString(R.string.confirm_delete_volume);
                // Nothing is deleted here; the delete listener, bound to this context and manga
                // id, is only handed to the dialog under the Yes label, next to a
                // DismissClickListener.
                DeleteClickListener deleteClickListener = new DeleteClickListener(2, context, mangaId);
                DismissClickListener dismissClickListener = new DismissClickListener(8);
                ProgressDialog dialog2 = DialogHolder.progressDialog;
                HelperStrategy.showDialog(context, string2, deleteClickListener, "Yes", dismissClickListener, "");
                return;
            case 8:
                MangaQuery mangaQuery2 = (MangaQuery) this.receiver;
                MangaItem mangaItem = (MangaItem) this.argument;
                // Same receiver type as case 0, but the argument is a MangaItem rather than a
                // ChapterCellView.
                mangaQuery2.invoke(mangaItem);
                return;
            case 9:
                ViewClickHandler handler = (ViewClickHandler) this.receiver;
                ViewEvent event = (ViewEvent) this.argument;
                // Throws NullPointerException for a null view before the handler sees it, since
                // the handler receives the view itself.
                Intrinsics.checkNotNull(view);
                handler.invoke(event, view);
                return;
            case 10:
                PromoHolder promoHolder = (PromoHolder) this.receiver;
                PromoItem item = (PromoItem) this.argument;
                promoHolder.onPromoClick.invoke(item);
                return;
            case 11:
                DatabaseTask function13 = (DatabaseTask) this.receiver;
                FilterEvent filterEvent = (FilterEvent) this.argument;
                int defaultFlag = SeriesFilterComponent.DEFAULT_FLAG;
                // Only the event's value field reaches the task, not the event.
                function13.invoke(filterEvent.value);
                return;
            case 12:
                PurchaseCallback function14 = (PurchaseCallback) this.receiver;
                PurchaseInfo purchaseInfo = (PurchaseInfo) this.argument;
                function14.invoke(purchaseInfo);
                return;
            case 13:
                DatabaseTask databaseTask2 = (DatabaseTask) this.receiver;
                PurchaseInfo purchaseInfo2 = (PurchaseInfo) this.argument;
                // Only productId is passed, whereas case 12 hands over the whole PurchaseInfo.
                databaseTask2.invoke(purchaseInfo2.productId);
                return;
            case 14:
                SeriesViewCallback seriesViewCallback = (SeriesViewCallback) this.receiver;
                String callbackText = (String) this.argument;
                seriesViewCallback.invoke(callbackText);
                return;
            case 15:
                SeriesViewLiveDataActivity seriesViewLiveDataActivity = (SeriesViewLiveDataActivity) this.receiver;
                SeriesEntity seriesEntity = (SeriesEntity) this.argument;
                int requestCode = SeriesViewLiveDataActivity.REQUEST_CODE;
                TabLayout tabLayout = (TabLayout) seriesViewLiveDataActivity.getBinding().tabLayout;
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                TabLayout.Tab selectedTab = tabLayout.getTabAt(selectedTabPosition);
                // A negative chapter count makes the click do nothing at all.
                if (seriesEntity.numChapters >= 0) {
                    // With no tab selected, the position is -1, getTabAt returns null and tabText
                    // becomes the string null, which differs from Chapters, so the code below
                    // selects tab 1.
                    String tabText = String.valueOf(selectedTab != null ? selectedTab.getText() : null);
                    if (tabLayout.getTabCount() > 0) {
                        SeriesTab chaptersTab = SeriesTab.CHAPTERS;
                        // switch to the other tab unless the chapters tab is already selected
                        if (!StringsKt.equals(tabText, "Chapters", true)) {
                            // The flag is set before selectTab so any tab listener that the
                            // selection triggers already sees it, and the branch returns without
                            // touching the view model state; from position 0 it selects 1, from 1
                            // it selects 0, and from 2 it selects 1.
                            seriesViewLiveDataActivity.pendingTabSwitch = true;
                            tabLayout.selectTab(tabLayout.getTabAt(selectedTabPosition != 1 ? 1 : 0), true);
                            return;
                        }
                    }
                    // Reached when the layout has no tabs or the Chapters tab is already selected;
                    // it resets the screen state to DEFAULT.
                    seriesViewLiveDataActivity.getViewModel().setState(SeriesListScreenState.DEFAULT);
                }
                return;
            case 16:
                ItemHolder itemHolder = (ItemHolder) this.receiver;
                ItemBinding itemBinding = (ItemBinding) this.argument;
                SelectedItem selectedItem = itemHolder.item;
                // A holder with no item ignores the click.
                if (selectedItem != null) {
                    itemBinding.onSelect.invoke(selectedItem);
                    return;
                }
                return;
            case 17:
                StorageSizeAdapter storageSizeAdapter = (StorageSizeAdapter) this.receiver;
                StorageViewHolder storageViewHolder = (StorageViewHolder) this.argument;
                // The adapter's listener is told first, and only then is the status text cleared.
                storageSizeAdapter.listener.onClick();
                storageViewHolder.statusText.setText("");
                return;
            case 18:
                com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.h detailsAdapter = (com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.h) this.receiver;
                JSONObject json = (JSONObject) this.argument;
                // Builds the details fragment from adapter fields f and o and the clicked JSON,
                // then gives it the adapter's SDK; checkNotNullParameter throws if that SDK is
                // null.
                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.r detailsFragment = com.lansano.otpublishers.headless.cmp.ui.helper.d.b(detailsAdapter.f, json, detailsAdapter.o);
                OTPublishersHeadlessSDK otPublishersHeadlessSDK = detailsAdapter.n;
                Intrinsics.checkNotNullParameter(otPublishersHeadlessSDK, "otPublishersHeadlessSDK");
                detailsFragment.C0 = otPublishersHeadlessSDK;
                // The fragment is shown only when C() returns false and the adapter's context is a
                // FragmentActivity; otherwise the click does nothing.
                if (!detailsFragment.C()) {
                    Context context2 = detailsAdapter.e;
                    FragmentActivity bannerConfig = context2 instanceof FragmentActivity ? (FragmentActivity) context2 : null;
                    if (bannerConfig != null) {
                        FragmentManager supportFragmentManager = bannerConfig.getSupportFragmentManager();
                        detailsFragment.show(supportFragmentManager, "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                        return;
                    }
                    return;
                }
                return;
            case 19:
                com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.y vendorViewHolder = (com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.y) this.receiver;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.m vendorListItem = (com.lansano.otpublishers.headless.cmp.ui.datamodels.m) this.argument;
                // Cases 19 to 21 each null-check their holder here, then pass the item's a field
                // to the holder's y or z.
                Intrinsics.checkNotNullParameter(vendorViewHolder, "");
                vendorViewHolder.y.invoke(vendorListItem.a);
                return;
            case 20:
                com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.b0 vendorListViewHolder = (com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.b0) this.receiver;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.m vendorListItem2 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.m) this.argument;
                Intrinsics.checkNotNullParameter(vendorListViewHolder, "");
                vendorListViewHolder.z.invoke(vendorListItem2.a);
                return;
            case 21:
                com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.d0 vendorListViewHolder2 = (com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.d0) this.receiver;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.m vendorListItem3 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.m) this.argument;
                Intrinsics.checkNotNullParameter(vendorListViewHolder2, "");
                vendorListViewHolder2.y.invoke(vendorListItem3.a);
                return;
            case 22:
                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.k bannerFragment = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.k) this.receiver;
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.i bannerUiProperty = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.i) this.argument;
                com.lansano.otpublishers.headless.Internal.Helper.i uiHelper = com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.k.H0;
                Context context3 = bannerFragment.getContext();
                // getContext returns null for a fragment not attached to a host, and in that case
                // the URL is not opened.
                if (context3 != null) {
                    com.lansano.otpublishers.headless.Internal.a.f(context3, (String) bannerUiProperty.l.url);
                    return;
                }
                return;
            case 23:
                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b0 sdkListFragment = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b0) this.receiver;
                // The checkbox state read here is applied to every SDK in the list, not to a
                // single one.
                boolean isChecked = ((com.lansano.otpublishers.headless.databinding.f) this.argument).e.isChecked();
                com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.d sdkListViewModel = (com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.d) sdkListFragment.x0.getValue();
                ArrayList sdkIds = sdkListViewModel.n;
                // Both collections are cleared before refilling, so ids from an earlier click do
                // not pile up.
                sdkIds.clear();
                LinkedHashMap sdkConsentMap = sdkListViewModel.o;
                sdkConsentMap.clear();
                // Items for which l.c gives no name still have their id added, so they take part
                // in the consent update but get no map entry.
                for (com.lansano.otpublishers.headless.cmp.ui.datamodels.i sdkItem : (Iterable<com.lansano.otpublishers.headless.cmp.ui.datamodels.i>) com.lansano.otpublishers.headless.Internal.Helper.b.c(sdkListViewModel.r)) {
                    sdkIds.add(sdkItem.a);
                    String name = sdkListViewModel.l.c(sdkItem.a);
                    if (name != null) {
                        sdkConsentMap.put(name, sdkIds);
                    }
                }
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = sdkListViewModel.sdk;
                // Without an SDK no consent is written, but g() below still runs.
                if (oTPublishersHeadlessSDK != null) {
                    JSONArray jSONArray = new JSONArray();
                    for (String sdkId : (ArrayList<String>) sdkIds) {
                        jSONArray.put(sdkId);
                    }
                    oTPublishersHeadlessSDK.updateAllSDKConsentStatus(jSONArray, isChecked);
                }
                sdkListViewModel.g();
                return;
            default:
                // Default branch, taken for every actionId outside 0 to 23.
                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.i0 vendorsFragment = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.i0) this.receiver;
                com.lansano.otpublishers.headless.databinding.g toggleBinding = (com.lansano.otpublishers.headless.databinding.g) this.argument;
                com.lansano.otpublishers.headless.Internal.Helper.i uiHelper2 = com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.i0.J0;
                // The toggle's checked state goes to updateAllVendorsConsentLocal together with
                // the String taken from b.c(k).
                boolean isChecked2 = toggleBinding.b.isChecked();
                com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.e vendorListViewModel = (com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.e) vendorsFragment.x0.getValue();
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK2 = vendorListViewModel.sdk;
                if (oTPublishersHeadlessSDK2 != null) {
                    oTPublishersHeadlessSDK2.updateAllVendorsConsentLocal((String) com.lansano.otpublishers.headless.Internal.Helper.b.c(vendorListViewModel.k), isChecked2);
                }
                // As with g() in case 23, j() runs whether or not an SDK is present.
                vendorListViewModel.j();
                return;
        }
    }
}
