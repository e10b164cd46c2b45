/*
 * Serves as one mutable holder for several unrelated roles, picked by the constructor used and
 * recorded in kind: a connectivity-monitor singleton (0), a type-equivalence checker (1), a task
 * holder (2), a transport listener for a subchannel (3), a request tracker (5), a wrapper (6), a
 * user-data parse context (7), a Firestore write batch (8) and a consent-UI fetch callback (9).
 * The fields owner, state and shutdown change meaning with the role, and each method casts them to
 * the types its own constructor stored. Calling a method on an instance built for another role
 * therefore fails with ClassCastException. Two static helpers work on query results apart from any
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.i0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONObject;

public final class OtCallbackHandler implements ConstructorEquality, TransportCallback, OTCallback {
    /**
     * Lazily created by getInstance from the Context constructor; volatile so the double-checked
     * locking there publishes a fully built object.
     */
    public static volatile OtCallbackHandler instance;
    /**
     * Role tag set by each constructor; only toString reads it.
     */
    public final int kind;
    /**
     * Role-dependent: refiner, fragment, weak request set, lock object, parse collector,
     * transport, Firestore instance or an arbitrary wrapped object.
     */
    public Object owner;
    /**
     * Role-dependent: second refiner, banner config, pending request set, task list or future,
     * field path, subchannel or list of pending writes.
     */
    public Object state;
    /**
     * Role-dependent flag: lenient matching, dismiss-after-load, paused, array element, transport
     * shut down or batch committed.
     */
    public boolean shutdown;

    /**
     * Equivalence role: areEquivalent passes both refiners and the lenient flag on to the shared
     * checker.
     */
    public OtCallbackHandler(TypeRefiner refiner, TypeRefiner otherRefiner, boolean lenient) {
        this.kind = 1;
        this.shutdown = lenient;
        this.owner = refiner;
        this.state = otherRefiner;
    }

    /**
     * Consent-UI role: the boolean picks, in both callbacks, whether the fragment's a() or w0(...)
     * runs once loading ends.
     */
    public OtCallbackHandler(com.lansano.otpublishers.headless.cmp.ui.tv.fragments.d fragment, boolean dismiss, BannerConfig bannerConfig) {
        this.kind = 9;
        this.owner = fragment;
        this.shutdown = dismiss;
        this.state = bannerConfig;
    }

    /**
     * ViewCache.insert returns a new cache, so the result is reassigned on each match; no
     * documents or no matches give an empty view ordered by query.comparator().
     */
    public static ViewCache filterEntries(DocumentQuery query, SortedDocumentMap documents) {
        ViewCache viewCache = new ViewCache(Collections.emptyList(), query.comparator());
        Iterator it = documents.iterator();
        while (it.hasNext()) {
            StoredDocument document = (StoredDocument) ((Map.Entry) it.next()).getValue();
            if (query.matches(document)) {
                viewCache = viewCache.insert(document);
            }
        }
        return viewCache;
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once built, and the second
     * read inside the lock stops two threads both constructing.
     */
    public static OtCallbackHandler getInstance(Context ctx) {
        if (instance == null) {
            synchronized (OtCallbackHandler.class) {
                if (instance == null) {
                    // Keeps the application context instead of the caller's, so an Activity passed
                    // in is not held by the singleton.
                    instance = new OtCallbackHandler(ctx.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Starts from the store's documents matching the query from the given offset, then overlays
     * every document in the view cache by key, so a cached document replaces a stored one with the
     * same key.
     */
    public SortedDocumentMap applyUpdates(ViewCache viewCache, DocumentQuery query, ReadOffset offset) {
        SortedDocumentMap result = ((LocalDocumentStore) owner).getDocumentsMatching(query, offset, null);
        Iterator it = viewCache.iterator();
        while (true) {
            EntryIterator entries = (EntryIterator) it;
            // The loop ends only when the wrapped delegate iterator is exhausted.
            if (!((Iterator) entries.delegate).hasNext()) {
                return result;
            }
            StoredDocument document = (StoredDocument) entries.next();
            result = result.insert(document.key, document);
        }
    }

    /**
     * Tracker role: owner is the weak set and state the strong set; a null request counts as
     * removed.
     */
    public boolean removeRequest(TrackedRequest request) {
        if (request == null) {
            return true;
        }
        // Both removals run before the test, so the request leaves both sets even if it was in
        // only one.
        boolean removedTracked = ((Set) owner).remove(request);
        boolean removedPending = ((HashSet) state).remove(request);
        if (removedPending || removedTracked) {
            // The request is cleared only when it was really tracked; an unknown request returns
            // false and is left alone.
            request.clear();
            return true;
        }
        return false;
    }

    /**
     * Parse-context role: appends the field path when known, so a non-empty path a.b adds " (found
     * in field a.b)" after the message, and an empty or null path adds nothing.
     */
    public IllegalArgumentException invalidData(String message) {
        FieldLocation path = (FieldLocation) state;
        String str = "";
        if (path != null && !path.isEmpty()) {
            str = " (found in field " + path.canonicalString() + ")";
        }
        return new IllegalArgumentException(ArrayFactory.concat("Invalid data. ", message, str));
    }

    public boolean isAcceptedSource() {
        ParsedDataCollector collector = (ParsedDataCollector) owner;
        int source = collector.dataSource;
        // Ordinals 0 to 2 accept and 3 and 4 reject; any other ordinal reaches the assertion,
        // which names the raw source value 1 to 5.
        int ordinal = ArrayFactory.ordinal(source);
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            return true;
        }
        if (ordinal == 3 || ordinal == 4) {
            return false;
        }
        String name;
        if (source == 1) {
            name = "Set";
        } else if (source == 2) {
            name = "MergeSet";
        } else if (source == 3) {
            name = "Update";
        } else if (source == 4) {
            name = "Argument";
        } else if (source == 5) {
            name = "ArrayArgument";
        } else {
            throw null;
        }
        Assertions.fail("Unexpected case for UserDataSource: %s", name);
        throw null;
    }

    /**
     * Write-batch role: checks run before any parsing, so a foreign document, null options or an
     * already committed batch add nothing to state.
     */
    public void addWrite(DocumentRef documentRef, LinkedHashMap map, WriteOptions options) {
        FirebaseFirestore firestore = (FirebaseFirestore) owner;
        firestore.getClass();
        UserDataParser parser = firestore.g;
        if (documentRef.firestore != firestore) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
        Validation.checkNotNull(options, "Provided options must not be null.");
        if (shutdown) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        ParsedWrite result;
        // Merge writes go through parseData; other writes parse the whole map with a fresh kind 7
        // context at the empty path, and keep the collected field transforms in an unmodifiable
        // list.
        if (options.merge) {
            result = parser.parseData(map);
        } else {
            ParsedDataCollector collector = new ParsedDataCollector(1, 10);
            ObjectData data = parser.parseObject(map, new OtCallbackHandler(collector, FieldLocation.EMPTY, false));
            result = new ParsedWrite(data, null, Collections.unmodifiableList((ArrayList) collector.fieldTransforms), 24);
        }
        ArrayList writes = (ArrayList) state;
        DocumentPathKey key = documentRef.key;
        WritePrecondition precondition = WritePrecondition.NONE;
        ObjectData value = (ObjectData) result.data;
        FieldMaskData fieldMask = (FieldMaskData) result.fieldMask;
        // A field mask, which the full parse never sets, turns the write into a patch of only
        // those fields; otherwise it is a full set. Both go out with no precondition.
        writes.add(fieldMask != null ? new PatchWrite(key, value, fieldMask, precondition, (List) result.transforms) : new SetWrite(key, value, precondition, (List) result.transforms));
    }

    /**
     * Task role: locks on owner so the store can't race a shutdown, and once shutdown is set a
     * late future is dropped.
     */
    public void setFuture(ScheduledFuture future) {
        synchronized (owner) {
            if (!shutdown) {
                this.state = future;
            }
        }
    }

    @Override
    public boolean areEquivalent(SessionProvider sessionProvider, SessionProvider sessionProvider2) {
        boolean lenient = this.shutdown;
        TypeRefiner refiner = (TypeRefiner) this.owner;
        TypeRefiner otherRefiner = (TypeRefiner) this.state;
        Checks.checkParameterNotNull(sessionProvider, "c1");
        Checks.checkParameterNotNull(sessionProvider2, "c2");
        // Equal providers match at once; otherwise both must hold RequestHandle instances, and any
        // other holder type means not equivalent.
        if (sessionProvider.equals(sessionProvider2)) {
            return true;
        }
        SessionHolder holder = sessionProvider.getHolder();
        SessionHolder holder2 = sessionProvider2.getHolder();
        if (!(holder instanceof RequestHandle) || !(holder2 instanceof RequestHandle)) {
            return false;
        }
        return EquivalenceChecker.DEFAULT.areEquivalent((RequestHandle) holder, (RequestHandle) holder2, lenient, new RefinerPair(refiner, otherRefiner));
    }

    /**
     * Transport role: the in-use change is queued on the subchannel's executor rather than run on
     * the caller's thread.
     */
    public void notifyFlow(boolean inUse) {
        SubchannelCore subchannel = (SubchannelCore) this.state;
        TransportHandle transport = (TransportHandle) this.owner;
        subchannel.executor.execute(new TransportInUseTask(subchannel, transport, inUse));
    }

    public void shutdownWith(CallStatus status) {
        SubchannelCore subchannel = (SubchannelCore) this.state;
        subchannel.logger.log(2, "{0} SHUTDOWN with {1}", ((TransportHandle) this.owner).getLogId(), SubchannelCore.describe(status));
        // Set before the task is queued so that transportTerminated's state check passes even if
        // it runs right after.
        this.shutdown = true;
        subchannel.executor.execute(new DispatchRunnable(29, this, status));
    }

    /**
     * Requires shutdownWith to have run first. The transport is removed from the registry by its
     * log id, marked no longer in use, and then a follow-up task is queued in that order on the
     * same executor.
     */
    public void transportTerminated() {
        Assertions.checkState("transportShutdown() must be called before transportTerminated().", this.shutdown);
        SubchannelCore subchannel = (SubchannelCore) this.state;
        subchannel.logger.log(2, "{0} Terminated", ((TransportHandle) this.owner).getLogId());
        SubchannelRef removed = (SubchannelRef) subchannel.registry.transports.remove(Long.valueOf(((TransportHandle) this.owner).getLogId().id));
        subchannel.executor.execute(new TransportInUseTask(subchannel, (TransportHandle) this.owner, false));
        subchannel.executor.execute(new TransportTask(this, 1));
    }

    /**
     * Runs only when fragment.C() is true and the activity exists and is not finishing; otherwise
     * it just logs. It decides whether cached data lets the UI go on after a failed fetch.
     */
    @Override // com.lansano.otpublishers.headless.Public.OTCallback
    public void onFailure(OTResponse e) {
        try {
            Checks.checkParameterNotNull(e, "e");
            com.lansano.otpublishers.headless.cmp.ui.tv.fragments.d fragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.d) this.owner;
            if (fragment.C()) {
                Activity activity = fragment.p();
                if (activity != null && !activity.isFinishing()) {
                    i0 bannerFragment = fragment.F0;
                    if (bannerFragment != null) {
                        bannerFragment.o0();
                    }
                    // BannerConfig is assigned to a Context, so it serves here as the context for
                    // every preference file read.
                    Context ctx = (BannerConfig) this.state;
                    Checks.checkParameterNotNull(ctx, "ctx");
                    new JSONObject();
                    new JSONObject();
                    SharedPreferences legacyPreferences = ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
                    boolean useLegacyPreferences = com.lansano.otpublishers.headless.Internal.Helper.b.a_2;
                    String vendorData = "";
                    SharedPreferences profilePreferences;
                    SharedPreferences fallbackPreferences;
                    int i;
                    // Chooses the preference source. With b.a_2 set and d.h true for
                    // OT_ENABLE_MULTI_PROFILE, a profile store with mode 0 is built; with b.a_2
                    // unset and d.h true, one with mode 1; with d.h false, i stays 0 and the
                    // default file is kept.
                    selectProfile:
                    {
                        if (useLegacyPreferences) {
                            SharedPreferences profileConfig = (useLegacyPreferences ? new PreferenceFile(".OT_CMP_DEFAULT_USER", ctx, 0) : new PreferenceFile("OTT_DEFAULT_USER", ctx, 0)).getPreferences();
                            if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, profileConfig, "OT_ENABLE_MULTI_PROFILE")) {
                                String activeProfileId = legacyPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
                                profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, legacyPreferences, activeProfileId, 0);
                                fallbackPreferences = null;
                                i = 1;
                                break selectProfile;
                            }
                        }
                        SharedPreferences profileConfig = (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 ? new PreferenceFile(".OT_CMP_DEFAULT_USER", ctx, 0) : new PreferenceFile("OTT_DEFAULT_USER", ctx, 0)).getPreferences();
                        if (!com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, profileConfig, "OT_ENABLE_MULTI_PROFILE")) {
                            i = 0;
                            profilePreferences = null;
                            fallbackPreferences = null;
                        } else {
                            String activeProfileId = legacyPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                            fallbackPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(ctx, legacyPreferences, activeProfileId, 1);
                            profilePreferences = null;
                            i = 1;
                        }
                    }
                    // Trace: b.a_2 false and d.h true leave profilePreferences null and i 1, so
                    // the mode 1 store built in the else branch is used.
                    if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 && i != 0) {
                        legacyPreferences = profilePreferences;
                    } else if (i != 0) {
                        legacyPreferences = fallbackPreferences;
                    }
                    String consentStatus = com.lansano.otpublishers.headless.Internal.Helper.b.f(legacyPreferences, legacyPreferences);
                    String liStatus = legacyPreferences.getString("OT_CMP_LI_STATUS_MAP", null);
                    if (consentStatus != null && consentStatus.length() != 0) {
                        new JSONObject(consentStatus);
                    }
                    if (liStatus != null && liStatus.length() != 0) {
                        new JSONObject(liStatus);
                    }
                    String pcDataString = legacyPreferences.getString("OT_CMP_PC_DATA", "");
                    JSONObject pcData = (pcDataString == null || pcDataString.length() == 0) ? new JSONObject() : new JSONObject(pcDataString);
                    String storedVendorData = legacyPreferences.getString("OT_CMP_VENDOR_DATA", "");
                    if (storedVendorData != null) {
                        vendorData = storedVendorData;
                    }
                    // Falls back only when b.T(pcData) is false and vendor data is stored; missing
                    // PC data alone reads as an empty JSONObject.
                    if (!com.lansano.otpublishers.headless.Internal.Helper.b.T(pcData) && vendorData.length() != 0) {
                        OTLogger.b(4, "OTCMP", "OTCMPTVParentContainerFragment: Network fetch failed. Falling back to cached/offline PC data.");
                        // The same a()/w0(...) choice as onSuccess, so a usable cache looks like a
                        // successful load.
                        if (this.shutdown) {
                            fragment.a();
                            return;
                        }
                        fragment.w0(null, false, false);
                        return;
                    }
                    OTLogger.g("OTCMP", "Failed to fetch PC Data and no cached data available: " + e);
                    return;
                }
            }
            OTLogger.b(3, "OTCMP", "OTCMPTVParentContainerFragment: Fragment not attached, skipping error handling");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.lansano.otpublishers.headless.Public.OTCallback
    public void onSuccess(OTResponse otSuccessResponse) {
        Checks.checkParameterNotNull(otSuccessResponse, "otSuccessResponse");
        com.lansano.otpublishers.headless.cmp.ui.tv.fragments.d fragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.d) this.owner;
        // Same guard as onFailure: it runs only when fragment.C() is true and the activity is
        // live.
        if (fragment.C()) {
            Activity activity = fragment.p();
            if (activity != null && !activity.isFinishing()) {
                Context context = fragment.z0;
                // The flag clearing is skipped when fragment.z0 is null, but the banner and
                // navigation steps below still run.
                if (context != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
                    boolean useLegacyPreferences = com.lansano.otpublishers.headless.Internal.Helper.b.a_2;
                    int i = 1;
                    SharedPreferences profilePreferences;
                    SharedPreferences fallbackPreferences;
                    // The same profile selection as in onFailure, with i starting at 1 and cleared
                    // only when d.h is false.
                    selectProfile:
                    {
                        if (useLegacyPreferences) {
                            SharedPreferences profileConfig = (useLegacyPreferences ? new PreferenceFile(".OT_CMP_DEFAULT_USER", context, 0) : new PreferenceFile("OTT_DEFAULT_USER", context, 0)).getPreferences();
                            if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, profileConfig, "OT_ENABLE_MULTI_PROFILE")) {
                                String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                OTLogger.b(3, "OTCMP", "activeprofileId = " + activeProfileId);
                                profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfileId, 0);
                                fallbackPreferences = null;
                                break selectProfile;
                            }
                        }
                        SharedPreferences profileConfig = (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 ? new PreferenceFile(".OT_CMP_DEFAULT_USER", context, 0) : new PreferenceFile("OTT_DEFAULT_USER", context, 0)).getPreferences();
                        if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, profileConfig, "OT_ENABLE_MULTI_PROFILE")) {
                            String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                            fallbackPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfileId, 1);
                            profilePreferences = null;
                        } else {
                            profilePreferences = null;
                            fallbackPreferences = null;
                            i = 0;
                        }
                    }
                    if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 && i != 0) {
                        sharedPreferences = profilePreferences;
                    } else if (i != 0) {
                        sharedPreferences = fallbackPreferences;
                    }
                    Checks.checkExpressionNotNull(sharedPreferences, "getSharedPreferences(...)");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Checks.checkExpressionNotNull(editor, "editor");
                    // apply() writes to disk in the background, so the callback doesn't block on
                    // storage.
                    editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false);
                    editor.apply();
                }
                i0 bannerFragment = fragment.F0;
                if (bannerFragment != null) {
                    bannerFragment.o0();
                }
                if (this.shutdown) {
                    fragment.a();
                    return;
                }
                fragment.w0(null, false, false);
                return;
            }
        }
        OTLogger.b(3, "OTCMP", "OTCMPTVParentContainerFragment: Fragment not attached, skipping UI update");
    }

    @Override
    public String toString() {
        // Only the tracker role reports its tracked-request count and paused flag; every other
        // role uses Object's form.
        switch (this.kind) {
            case 5:
                return super.toString() + "{numRequests=" + ((Set) this.owner).size() + ", isPaused=" + this.shutdown + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Tracker role: owner is a set on a WeakHashMap, so tracked requests can be collected once
     * unreferenced elsewhere, while state holds pending requests strongly. Other kinds get no
     * fields.
     */
    public OtCallbackHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.owner = Collections.newSetFromMap(new WeakHashMap());
                this.state = new HashSet();
                return;
            default:
                return;
        }
    }

    /**
     * Task role: owner is a private lock object for setFuture; state starts as an empty list.
     */
    public OtCallbackHandler(TaskSource source, CoreTaskRunner coreTaskRunner) {
        this.kind = 2;
        this.owner = new Object();
        this.state = new ArrayList();
    }

    public OtCallbackHandler(Object obj) {
        this.kind = 6;
        this.owner = obj;
    }

    /**
     * Connectivity role for the singleton: SDK 24 and newer get the network-callback monitor,
     * older ones the broadcast-based one; both share one memoized supplier and a listener that
     * points back here.
     */
    public OtCallbackHandler(Context context) {
        this.kind = 0;
        this.state = new HashSet();
        ConnectivityManagerSupplier supplier = new ConnectivityManagerSupplier(context, false);
        MemoizedSupplier memoizedSupplier = new MemoizedSupplier(supplier);
        ConnectivityChangeListener listener = new ConnectivityChangeListener(this);
        if (Build.VERSION.SDK_INT >= 24) {
            this.owner = new NetworkCallbackMonitor(memoizedSupplier, listener);
        } else {
            this.owner = new BroadcastConnectivityMonitor(context, memoizedSupplier, listener);
        }
    }

    /**
     * Parse-context role: the path feeds invalidData, and the flag marks parsing inside an array.
     */
    public OtCallbackHandler(ParsedDataCollector collector, FieldLocation path, boolean arrayElement) {
        this.kind = 7;
        this.owner = collector;
        this.state = path;
        this.shutdown = arrayElement;
    }

    /**
     * Transport role: shutdown starts false and is set by shutdownWith, which transportTerminated
     * then requires.
     */
    public OtCallbackHandler(SubchannelCore subchannel, TransportHandle transport) {
        this.kind = 3;
        this.state = subchannel;
        this.shutdown = false;
        this.owner = transport;
    }

    /**
     * Write-batch role: state collects the writes built by addWrite, and shutdown, once set, makes
     * addWrite refuse.
     */
    public OtCallbackHandler(FirebaseFirestore firestore) {
        this.kind = 8;
        this.state = new ArrayList();
        this.shutdown = false;
        firestore.getClass();
        this.owner = firestore;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
