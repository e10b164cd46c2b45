/*
 * Defers one of many unrelated actions as a Runnable: the constructor stores an integer type plus
 * two arguments, and run casts target and payload to the classes that type expects before doing
 * the work. Types 0 through 19 each have their own case, and every other value falls to the
 * default branch, which opens vendor details on a TV vendor list. The fields are final, so a task
 * performs the same action on the same objects each time it runs, and arguments of the wrong class
 * make run throw ClassCastException. Several branches skip their work while CrashGuard reports
 * their class as crashing and hand any Throwable to CrashGuard.handleThrowable.
 */
package unnamed;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.chip.Chip;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailTVFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailsFragment;
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesFilterComponent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    public final Object payload;
    /**
     * Chooses the branch in run; values outside 0 to 19 go to the default branch, which expects a
     * TvVendorListFragment target and a vendor id string payload.
     */
    public final int type;
    public final Object target;

    public DispatchTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The type selects the deferred action; target and payload are its two arguments.
        switch (type) {
            // Tells the job scheduler that the job behind these parameters is done, passing false
            // so it is not rescheduled.
            case 0:
                JobInfoSchedulerService jobinfoschedulerservice = (JobInfoSchedulerService) target;
                JobParameters jobparameters = (JobParameters) payload;
                jobinfoschedulerservice.jobFinished(jobparameters, false);
                break;

            // For every TargetChange in the list, records added document keys as references of its
            // target, releases and then unlinks removed keys, and, when the change did not come
            // from cache, sets the target's limbo-free snapshot version to its current snapshot
            // version.
            case 1:
                SyncEngine syncengine = (SyncEngine) target;
                ArrayList arraylist28 = (ArrayList) payload;
                SparseArray sparsearray = syncengine.targetDataById;
                ServiceHolder serviceholder4 = syncengine.serviceHolder;
                for (Iterator iterator1 = arraylist28.iterator(); iterator1.hasNext(); ) {
                    TargetChange targetchange = (TargetChange) iterator1.next();
                    int i3 = targetchange.targetId;
                    ViewCache viewcache41 = targetchange.addedKeys;
                    // getClass here only forces a NullPointerException if the holder is null,
                    // before any key is processed.
                    serviceholder4.getClass();
                    Iterator iterator3 = viewcache41.iterator();
                    while (true) {
                        SetIterator setiterator2 = (SetIterator) iterator3;
                        // The loop ends when the SetIterator's underlying source iterator has no
                        // more elements.
                        if (!((Iterator) setiterator2.source).hasNext()) {
                            break;
                        }
                        KeyedEntry keyedentry = new KeyedEntry((DocKey) setiterator2.next(), i3);
                        // Each KeyedEntry goes into both the by-key and the by-target collection;
                        // insert returns the updated collection, which replaces the field, so the
                        // two indexes receive the same entries.
                        serviceholder4.referencesByKey = ((ViewCache) serviceholder4.referencesByKey).insert(keyedentry);
                        serviceholder4.referencesByTarget = ((ViewCache) serviceholder4.referencesByTarget).insert(keyedentry);
                    }

                    ViewCache viewcache42 = targetchange.removedKeys;
                    Iterator iterator4 = viewcache42.iterator();
                    while (true) {
                        SetIterator setiterator4 = (SetIterator) iterator4;
                        if (!((Iterator) setiterator4.source).hasNext()) {
                            break;
                        }
                        DocKey documentkey1 = (DocKey) setiterator4.next();
                        // Removed keys are all released with the key tracker in this pass before
                        // their references are dropped in the next loop.
                        syncengine.storage.keyTracker().release(documentkey1);
                    }

                    Iterator iterator5 = viewcache42.iterator();
                    while (true) {
                        SetIterator setiterator3 = (SetIterator) iterator5;
                        if (!((Iterator) setiterator3.source).hasNext()) {
                            break;
                        }
                        KeyedEntry keyedentry = new KeyedEntry((DocKey) setiterator3.next(), i3);
                        // Mirrors the insert above: the same key and target id entry leaves both
                        // collections.
                        serviceholder4.referencesByKey = ((ViewCache) serviceholder4.referencesByKey).remove(keyedentry);
                        serviceholder4.referencesByTarget = ((ViewCache) serviceholder4.referencesByTarget).remove(keyedentry);
                    }

                    if (!targetchange.fromCache) {
                        TargetData targetdata2 = (TargetData) sparsearray.get(i3);
                        // A change for a target id missing from targetDataById fails this check,
                        // with the id formatted into the message.
                        Preconditions.checkState(targetdata2 != null, "Can't set limbo-free snapshot version for unknown target: %s", i3);
                        Version snapshotversion = targetdata2.snapshotVersion;
                        // Copies every field of the old TargetData but passes snapshotVersion in
                        // both version positions, so the limbo-free version equals the snapshot
                        // version; the copy replaces the entry in the sparse array.
                        TargetData targetdata3 = new TargetData(targetdata2.target, targetdata2.targetId, targetdata2.sequenceNumber, targetdata2.purpose, snapshotversion, snapshotversion, targetdata2.resumeToken, targetdata2.expectedCount);
                        sparsearray.put(i3, targetdata3);
                        // The copy is written to the target store only when shouldPersist accepts
                        // the old and new data; otherwise only the in-memory entry changes.
                        if (SyncEngine.shouldPersist(targetdata2, targetdata3, null)) {
                            syncengine.targetStore.update(targetdata3);
                        }
                    }
                }

                break;

            // Both getClass calls only null-check; the new change set is installed before refresh
            // so the refresh works from it.
            case 2:
                SyncEngine syncengine1 = (SyncEngine) target;
                ChangeSet props = (ChangeSet) payload;
                UiProperty uiProp = syncengine1.uiProperty;
                uiProp.getClass();
                props.getClass();
                uiProp.changeSet = props;
                uiProp.refresh();
                break;

            // Registers the listener only on EditText views; other views are ignored.
            case 3:
                View view = (View) target;
                InputListener inputlistener = (InputListener) payload;
                // Skips the work while CrashGuard reports InputListener as crashing; any Throwable
                // from register goes to CrashGuard instead of escaping run.
                if (!CrashGuard.isCrashing(InputListener.class))
                {
                    try
                    {
                        if (view instanceof EditText)
                        {
                            inputlistener.register(view);
                        }
                    }
                    catch (Throwable throwable)
                    {
                        CrashGuard.handleThrowable(InputListener.class, throwable);
                    }
                }
                break;

            // Sends the single event as a one-element list of custom app events for the given
            // application id.
            case 4:
                String str;
                AppEvent appevent;
                str = (String)target;
                appevent = (AppEvent)payload;
                if (!CrashGuard.isCrashing(EventLogger.class))
                {
                    try
                    {
                        Checks.checkNotNullParameter(str, "$applicationId");
                        Checks.checkNotNullParameter(appevent, "$event");
                        AppEventStore appeventstore = AppEventStore.instance;
                        List list = kotlin.collections.CollectionsKt.listOf(appevent);
                        // Two guards nest here: a failure inside send is handled under
                        // AppEventStore and does not reach the outer EventLogger handler, which
                        // catches failed null-parameter checks and anything else.
                        if (!CrashGuard.isCrashing(AppEventStore.class))
                        {
                            try
                            {
                                AppEventStore.instance.send(EventType.CUSTOM_APP_EVENTS, str, list);
                            }
                            catch (Throwable throwable)
                            {
                                CrashGuard.handleThrowable(AppEventStore.class, throwable);
                            }
                        }
                    }
                    catch (Throwable throwable5)
                    {
                        CrashGuard.handleThrowable(EventLogger.class, throwable5);
                    }
                }
                break;

            // Calls every registered listener with the event and false while holding the registry
            // lock, so listeners run on this thread under that lock and code synchronizing on the
            // same lock cannot change the list mid-iteration.
            case 5:
                ListenerRegistry listenerregistry = (ListenerRegistry) target;
                ViewEvent viewevent = (ViewEvent) payload;
                synchronized (listenerregistry.lock) {
                    for (ViewEventListener listener : (ArrayList<ViewEventListener>) listenerregistry.listeners) {
                        listener.onEvent(viewevent, false);
                    }
                }
                break;

            // Restarts the remote streams only when the network is enabled and the status does not
            // already agree with the remote state.
            case 6:
                RemoteStoreClient remotestoreclient = (RemoteStoreClient) target;
                NetworkStatus networkstatus = (NetworkStatus) payload;
                RemoteState remotestate = remotestoreclient.remoteState;
                // Trace: REACHABLE with SqlBuilder.matches(state, 2) true makes the first clause
                // false and skips the restart; REACHABLE with that match false and the network
                // enabled restarts; a status that is neither REACHABLE nor UNREACHABLE satisfies
                // the first two clauses and restarts whenever the network is enabled.
                if ((!networkstatus.equals(NetworkStatus.REACHABLE) || !SqlBuilder.matches(remotestate.state, 2))
                        && (!networkstatus.equals(NetworkStatus.UNREACHABLE) || !SqlBuilder.matches(remotestate.state, 3))
                        && remotestoreclient.networkEnabled)
                {
                    android.util.Log.d("RemoteStore", "Restarting streams for network reachability change.");
                    remotestoreclient.restartNetwork();
                }
                break;

            // Uploads the request's context at HIGHEST priority, then counts the latch down.
            case 7:
                UploadRequest statequery = (UploadRequest) target;
                CountDownLatch countdownlatch = (CountDownLatch) payload;

                try
                {
                    Priority priority = Priority.HIGHEST;
                    DeliveryContext deliverycontext = statequery.context.withPriority(priority);
                    TransportRuntime.getInstance().uploader.upload(deliverycontext, 1);
                }
                catch (Exception exception) { }

                // Any Exception from the upload is swallowed above, so the latch is still counted
                // down and a thread waiting on it is released whether or not the upload succeeded.
                countdownlatch.countDown();

                break;

            case 8:
                ((android.widget.TextView) target).setTypeface((Typeface) payload);
                break;

            // Scrolls the genre strip so the chip's left edge sits 350 px right of the visible
            // start: a chip at left 500 gives scrollX 150; HorizontalScrollView clamps the target,
            // so a chip at left 200 (target -150) scrolls to 0.
            case 9:
                SeriesFilterComponent seriesfiltercomponent = (SeriesFilterComponent) target;
                View view5 = (Chip) payload;
                ((HorizontalScrollView) seriesfiltercomponent.binding.genreScroll).scrollTo(view5.getLeft() - 350, view5.getTop());
                break;

            // Runs the payload on this thread, then releases the removal runnable's semaphore, so
            // a thread blocked acquiring it resumes only after the payload has returned.
            case 10:
                RemovalRunnable removalrunnable = (RemovalRunnable) target;
                Runnable runnable = (Runnable) payload;
                removalrunnable.getClass();
                runnable.run();
                ((Semaphore) removalrunnable.semaphore).release();
                break;

            // Forwards the message result to the forwarder's listener with the fixed argument 3.
            case 11:
                EventForwarder eventforwarder = (EventForwarder) target;
                MessageResult messageresult = (MessageResult) payload;
                ((EventListener) eventforwarder.listener).onEvent(messageresult, 3);
                break;

            // The finally block marks the backoff complete even when the runnable throws; that
            // exception still propagates out of run.
            case 12:
                Runnable runnable1 = (Runnable) target;
                Backoff backoff = (Backoff) payload;
                try
                {
                    runnable1.run();
                }
                finally
                {
                    backoff.complete();
                }
                break;

            // getClass only null-checks the sink before the label and value are passed to execute.
            case 13:
                LabelSink databasetask = (LabelSink) target;
                LabelValue labelvalue = (LabelValue) payload;
                databasetask.getClass();
                databasetask.execute(labelvalue.label, labelvalue.value);
                break;

            // Replaces any running indexing schedule: the old timer is cancelled, lastHash is
            // cleared and a new timer runs the task immediately and then every 1000 ms.
            case 14:
                IndexingJob indexingjob = (IndexingJob) target;
                IndexingTask indexingtask = (IndexingTask) payload;
                if (!CrashGuard.isCrashing(IndexingJob.class))
                {
                    try
                    {
                        try
                        {
                            Timer timer1 = indexingjob.timer;
                            if (timer1 != null)
                            {
                                timer1.cancel();
                            }
                            // With lastHash cleared, the comparison in type 15 sees any non-null
                            // hash as new, so the first result after rescheduling is submitted.
                            indexingjob.lastHash = null;
                            Timer timer = new Timer();
                            timer.scheduleAtFixedRate(indexingtask, 0L, 1000L);
                            indexingjob.timer = timer;
                        }
                        catch (Exception exception) {
                            // Exceptions while scheduling are only logged; other Throwables reach
                            // the outer CrashGuard handler.
                            Log.e(IndexingJob.TAG, "Error scheduling indexing job", exception);
                        }
                    }
                    catch (Throwable throwable1)
                    {
                        CrashGuard.handleThrowable(IndexingJob.class, throwable1);
                    }
                }
                break;

            // Hashes the string with MD5 and submits it to the indexing job when the hash is new.
            case 15:
                String s1 = (String)target;
                IndexingJob indexingjob1 = (IndexingJob)payload;
                if (!CrashGuard.isCrashing(IndexingJob.class))
                {
                    try
                    {
                        byte abyte0[] = s1.getBytes(Charsets.UTF8);
                        Checks.checkNotNullExpressionValue(abyte0, "(this as java.lang.String).getBytes(charset)");
                        String hash = null;
                        hashing:
                        {
                            MessageDigest messagedigest;
                            try
                            {
                                messagedigest = MessageDigest.getInstance("MD5");
                            }
                            catch (NoSuchAlgorithmException nosuchalgorithmexception)
                            {
                                // Without a digest the hash stays null.
                                break hashing;
                            }
                            Checks.checkNotNullExpressionValue(messagedigest, "hash");
                            messagedigest.update(abyte0);
                            byte abyte2[] = messagedigest.digest();
                            StringBuilder hexString = new StringBuilder();
                            Checks.checkNotNullExpressionValue(abyte2, "digest");
                            int j2 = abyte2.length;
                            // Writes each digest byte as two lowercase hex digits, high nibble
                            // first; the 0xf masks drop the sign extension of negative bytes, so
                            // byte 0xA3 (-93) gives 0xa then 0x3 and appends "a3", making 32
                            // characters for the 16-byte digest.
                            for (int k2 = 0; k2 < j2;)
                            {
                                byte byte1 = abyte2[k2];
                                k2++;
                                hexString.append(Integer.toHexString(byte1 >> 4 & 0xf));
                                hexString.append(Integer.toHexString(byte1 & 0xf));
                            }

                            hash = hexString.toString();
                            Checks.checkNotNullExpressionValue(hash, "builder.toString()");
                        }
                        Date date = AccessTokenInfo.DEFAULT_EXPIRATION;
                        AccessTokenInfo config = Settings.current();
                        // Submits when hashing failed and the hash is null or when the hash
                        // differs from lastHash, so a string whose hash equals lastHash is
                        // skipped; the request is built from the string, the current settings and
                        // the current time.
                        if (hash == null || !hash.equals(indexingjob1.lastHash))
                        {
                            String s3 = IndexingJob.TAG;
                            indexingjob1.submit(Settings.newRequest(s1, config, Times.current()), hash);
                        }
                    }
                    catch (Throwable throwable2)
                    {
                        CrashGuard.handleThrowable(IndexingJob.class, throwable2);
                    }
                }
                break;

            // Logs a click for the button text with an empty feature array; a null button text
            // fails the parameter check first.
            case 16:
                String s4 = (String)target;
                String buttonText = (String)payload;
                Checks.checkNotNullParameter(buttonText, "$buttonText");
                HashSet hashset = SuggestedEvents.registered;
                float[] afloat = new float[0];
                SuggestedEvents.logClick(s4, buttonText, afloat);
                break;

            // getClass only null-checks the repository; the list is passed with the DAO as
            // TaggedFunction 11 to DbUtil.execute on the DAO's database, with flags false and
            // true.
            case 17:
                MangaRepository mangarepository = (MangaRepository) target;
                List list = (List) payload;
                mangarepository.getClass();
                SeriesDao seriesdao = mangarepository.seriesDao;
                DbUtil.execute(seriesdao.database, false, true, new TaggedFunction(11, seriesdao, list));
                break;

            // Builds vendor disclosure details from the LiveData's JSON string and the fragment's
            // purpose list; a null value changes nothing.
            case 18:
                androidx.lifecycle.LiveData viewsavedstate = (androidx.lifecycle.LiveData) target;
                VendorDetailTVFragment vendorFragment = (VendorDetailTVFragment) payload;
                try {
                    Object obj1 = viewsavedstate.getValue();
                    if (obj1 != null) {
                        String string = (String) obj1;
                        JSONObject jsonObject = new JSONObject(string);
                        JSONObject vendorDetailsJsonObject = vendorFragment.buildDisclosureDetails(vendorFragment.purposeList, jsonObject);
                        com.lansano.otpublishers.headless.cmp.ui.tv.adapters.VendorDisclosureAdapter iabVendorsInterestsAdapter =
                                vendorFragment.disclosureAdapter;
                        // When an adapter exists it gets the new details and rebuilds its rows;
                        // disclosureState becomes 1 even without an adapter, while the default
                        // branch resets it to 0 when reusing a details fragment.
                        if (iabVendorsInterestsAdapter != null) {
                            iabVendorsInterestsAdapter.disclosureDetails = vendorDetailsJsonObject;
                            iabVendorsInterestsAdapter.rows = iabVendorsInterestsAdapter.buildRows();
                        }
                        vendorFragment.disclosureState = 1;
                    }
                } catch (Exception e) {
                    // Invalid JSON or any other Exception is logged with its message, leaving
                    // disclosureState unchanged.
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("Error while fetching IAB Vendor Disclosure details:  ", e.getMessage(), "TV Vendor");
                }

                break;

            // Restores focus to the row at lastFocusedPosition if it is laid out, then sends
            // AccessibilityEvent types 8 (view focused) and 32768 (accessibility focused) for it;
            // a null layout manager or a row not currently attached does nothing.
            case 19:
                LinearLayoutManager layoutManager =  (LinearLayoutManager) target;
                TvVendorListFragment listFragment = (TvVendorListFragment) payload;
                Checks.checkNotNullParameter(listFragment, "this$0");
                if (layoutManager != null) {
                    View findViewByPosition = layoutManager.findViewByPosition(listFragment.lastFocusedPosition);
                    if (findViewByPosition != null) {
                        findViewByPosition.requestFocus();
                        findViewByPosition.sendAccessibilityEvent(8);
                        findViewByPosition.sendAccessibilityEvent(32768);
                    }
                }

                break;

            // Any other type opens or refreshes vendor details for the vendor id in payload, in
            // "iab" or "google" list mode; other modes, or a null sdk, do nothing further.
            default:
                TvVendorListFragment h01 = (TvVendorListFragment) target;
                String s5 = (String) payload;
                // Runs only while the fragment is added and not hidden; an empty vendor id does
                // nothing.
                if (h01.isAdded() && !h01.isHidden()) {
                    if (!com.lansano.otpublishers.headless.Internal.Helper.CommonUtils.isNullOrEmpty(s5)) {

                        int viewIdToSetFocus = -1;
                        if ("iab".equalsIgnoreCase(h01.vendorListMode)) {

                            // When the SDK has no "iab" details for this id, the vendor array is
                            // re-initialized before the lookups below.
                            OTPublishersHeadlessSDK otPublishersHeadlessSDK = h01.sdk;
                            if ((otPublishersHeadlessSDK != null ? otPublishersHeadlessSDK.getVendorDetails("iab",
                                    s5) : null) == null) {
                                OTPublishersHeadlessSDK otPublishersHeadlessSDK2 = h01.sdk;
                                if (otPublishersHeadlessSDK2 != null) {
                                    otPublishersHeadlessSDK2.reInitVendorArray();
                                }
                            }

                            OTPublishersHeadlessSDK otPublishersHeadlessSDK3 = h01.sdk;
                            if (otPublishersHeadlessSDK3 != null) {
                                if (h01.c1 == null) {
                                    Checks.throwUninitializedProperty("vlCloseIcon");
                                    throw null;
                                }
                                // Picks where focus returns: the close icon's id when it is
                                // VISIBLE (0), otherwise the close button's id when visible, else
                                // -1; a null icon or button ends in
                                // Checks.throwUninitializedProperty.
                                if (h01.c1.getVisibility() == 0) {
                                    if (h01.c1 == null) {
                                        Checks.throwUninitializedProperty("vlCloseIcon");
                                        throw null;
                                    }
                                    viewIdToSetFocus = h01.c1.getId();
                                } else {
                                    if (h01.d1 == null) {
                                        Checks.throwUninitializedProperty("btnClose");
                                        throw null;
                                    }
                                    if (h01.d1.getVisibility() == 0) {
                                        if (h01.d1 == null) {
                                            Checks.throwUninitializedProperty("btnClose");
                                            throw null;
                                        }
                                        viewIdToSetFocus = h01.d1.getId();
                                    }
                                }

                                // An added details fragment already shown under the
                                // OT_VENDOR_DETAILS tag is reused: it receives fresh vendor JSON,
                                // empty disclosure details and state 0, and, once its views exist,
                                // is repopulated and scrolled to the top; the method then returns
                                // without creating a new fragment.
                                androidx.fragment.app.Fragment existing = h01.getChildFragmentManager().findFragmentByTag("OT_VENDOR_DETAILS");
                                if (existing instanceof VendorDetailTVFragment) {
                                    VendorDetailTVFragment existingDetails = (VendorDetailTVFragment) existing;
                                    if (existingDetails.isAdded()) {
                                        h01.vendorDetailFragment = existingDetails;
                                        OTPublishersHeadlessSDK otPublishersHeadlessSDK4 = existingDetails.sdk;
                                        // Integer.parseInt makes a non-numeric vendor id throw
                                        // NumberFormatException here and at the new fragment's
                                        // lookup.
                                        existingDetails.vendorJson = otPublishersHeadlessSDK4 != null ? otPublishersHeadlessSDK4.getVendorDetails(Integer.parseInt(s5)) : null;
                                        existingDetails.disclosureDetails = new JSONObject();
                                        existingDetails.disclosureState = 0;
                                        if (existingDetails.vendorNameView != null) {
                                            existingDetails.populateViews();
                                            ScrollView scrollView = existingDetails.nestedScrollView;
                                            if (scrollView != null) {
                                                scrollView.scrollTo(0, 0);
                                                return;
                                            } else {
                                                Checks.throwUninitializedProperty("nestedScrollView");
                                                throw null;
                                            }
                                        }
                                        return;
                                    }
                                }


                                com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties kVar2 = VendorDetailTVFragment.uiProperty;
                                com.lansano.otpublishers.headless.Internal.Event.EventListener aVar = h01.eventListener;
                                boolean z = h01.isBottomButtons;
                                // Otherwise a new details fragment is built with the tag argument,
                                // this list as navigation callback, the SDK, the vendor's JSON,
                                // the event listener, the bottom-button flag and the focus-return
                                // id, and is then shown.
                                VendorDetailTVFragment uVar = new VendorDetailTVFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS");
                                uVar.setArguments(bundle);
                                uVar.navigationCallback = h01;
                                uVar.sdk = otPublishersHeadlessSDK3;
                                uVar.vendorJson = otPublishersHeadlessSDK3.getVendorDetails(Integer.parseInt(s5));
                                uVar.eventListener = aVar;
                                uVar.isBottomButtons = z;
                                uVar.upFocusId = viewIdToSetFocus;
                                h01.vendorDetailFragment = uVar;
                                // The static uiProperty of VendorDetailTVFragment is replaced only
                                // when this list has a non-null one; otherwise the previous value
                                // stays.
                                com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties kVar3 = h01.uiProperty;
                                if (kVar3 != null) {
                                    VendorDetailTVFragment.uiProperty = kVar3;
                                }
                                h01.showDetailFragment(uVar);

                            }

                        }else if ("google".equalsIgnoreCase(h01.vendorListMode)) {
                            // Google mode mirrors the iab path with the "google" id lookup, using
                            // VendorDetailsFragment, its setters and its static uiProperties, and
                            // passes the id as a string, so no parsing is done.
                            OTPublishersHeadlessSDK otPublishersHeadlessSDK5 = h01.sdk;
                            if ((otPublishersHeadlessSDK5 != null ? otPublishersHeadlessSDK5.getVendorDetails("google", s5) : null) == null) {
                                OTPublishersHeadlessSDK otPublishersHeadlessSDK6 = h01.sdk;
                                if (otPublishersHeadlessSDK6 != null) {
                                    otPublishersHeadlessSDK6.reInitVendorArray();
                                }
                            }
                            OTPublishersHeadlessSDK otPublishersHeadlessSDK7 = h01.sdk;
                            if (otPublishersHeadlessSDK7 != null) {
                                if (h01.c1 == null) {
                                    Checks.throwUninitializedProperty("vlCloseIcon");
                                    throw null;
                                }
                                if (h01.c1.getVisibility() == 0) {
                                    if (h01.c1 == null) {
                                        Checks.throwUninitializedProperty("vlCloseIcon");
                                        throw null;
                                    }
                                    viewIdToSetFocus = h01.c1.getId();
                                } else {
                                    if (h01.d1 == null) {
                                        Checks.throwUninitializedProperty("btnClose");
                                        throw null;
                                    }
                                    if (h01.d1.getVisibility() == 0) {
                                        if (h01.d1 == null) {
                                            Checks.throwUninitializedProperty("btnClose");
                                            throw null;
                                        }
                                        viewIdToSetFocus = h01.d1.getId();
                                    }
                                }
                                androidx.fragment.app.Fragment existing = h01.getChildFragmentManager().findFragmentByTag("OT_VENDOR_DETAILS");
                                // Reuse here refreshes only the vendor details; unlike the iab
                                // path, no disclosure details or state are reset.
                                if (existing instanceof VendorDetailsFragment) {
                                    VendorDetailsFragment existingDetails = (VendorDetailsFragment) existing;
                                    if (existingDetails.isAdded()) {
                                        h01.googleVendorDetailFragment = existingDetails;
                                        OTPublishersHeadlessSDK otPublishersHeadlessSDK8 = existingDetails.getOtSdk();
                                        existingDetails.setVendorDetails(otPublishersHeadlessSDK8 != null ? otPublishersHeadlessSDK8.getVendorDetails("google", s5) : null);
                                        if (existingDetails.tvVendorName != null) {
                                            existingDetails.populateViews();
                                            ScrollView scrollView = existingDetails.nestedScrollView;
                                            if (scrollView != null) {
                                                scrollView.scrollTo(0, 0);
                                                return;
                                            } else {
                                                Checks.throwUninitializedProperty("nestedScrollView");
                                                throw null;
                                            }
                                        }
                                        return;
                                    }
                                }
                                com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties kVar5 = VendorDetailsFragment.uiProperties;
                                com.lansano.otpublishers.headless.Internal.Event.EventListener aVar2 = h01.eventListener;
                                boolean z2 = h01.isBottomButtons;
                                VendorDetailsFragment r0Var = new VendorDetailsFragment();
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS");
                                r0Var.setArguments(bundle2);
                                r0Var.setNavigationCallback(h01);
                                r0Var.setOtSdk(otPublishersHeadlessSDK7);
                                r0Var.setVendorDetails(otPublishersHeadlessSDK7.getVendorDetails("google", s5));
                                r0Var.setEventHandler(aVar2);
                                r0Var.setTvMode(z2);
                                r0Var.setUpFocusId(viewIdToSetFocus);
                                h01.googleVendorDetailFragment = r0Var;
                                com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties kVar6 = h01.uiProperty;
                                if (kVar6 != null) {
                                    VendorDetailsFragment.uiProperties = kVar6;
                                }
                                h01.showDetailFragment(r0Var);

                            }
                        }
                    }
                }
                break;
        }
    }
}
