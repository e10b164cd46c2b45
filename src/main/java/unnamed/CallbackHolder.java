/*
 * Bundles many unrelated callbacks into one final class: each instance carries an int kind plus
 * two captured objects, and whichever callback interface it is handed to casts those objects to
 * the types it expects. The methods that serve several purposes (then, apply, get, map, execute,
 * onComplete) switch on kind to pick a branch, while the single-purpose methods ignore kind and
 * cast first and second directly. So the kind and the object types passed to the constructor must
 * match the interface method that will later be invoked, or the casts throw ClassCastException.
 * The branches cover remote config fetch bookkeeping and a realtime connection loop, event storage
 * and upload cleanup, write acknowledgement and LRU garbage collection for a local document cache,
 * billing and review flows, bottom-navigation routing, and component lookup. Checked exceptions
 * thrown inside callbacks that cannot declare them are passed through sneakyThrow.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.HomeNavigationActivity;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackHolder implements NavigationItemListener, ComponentMapper, SuccessContinuation, Continuation, FileReadyListener, OnCompleteListener, java.util.function.Supplier, CancelListener, AppConfigForwarder, DatabaseFunction, DatabaseWork, ItemDownloader, WorkStarter, com.android.billingclient.api.ConsumeResponseListener {
    /**
     * Chooses the branch in every method that switches on it; the single-purpose callbacks never
     * read it, so any value works for them.
     */
    public final int kind;
    /**
     * Holds the first captured object; its real type depends on kind and on which interface method
     * is called.
     */
    public final Object first;
    public final Object second;

    /**
     * Serves as a task Continuation; each branch gets the finished task and returns either that
     * task or a new one for the next step in the chain.
     */
    @Override
    public final Object then(Task task) {
        int kindValue = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (kindValue) {
            case 5:
                FetchHandler fetchHandler = (FetchHandler) firstValue;
                Date date = (Date) secondValue;
                // Case 5: on success it writes status -1 and the fetch time from the Date held in
                // second, inside the metadata lock so that concurrent readers of these two keys
                // see them change together.
                if (task.isSuccessful()) {
                    FetchMetadata fetchMetadata = fetchHandler.metadata;
                    synchronized (fetchMetadata.lock) {
                        fetchMetadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task with no exception leaves the metadata untouched and passes the
                    // task on unchanged.
                    if (exception == null) {
                        return task;
                    }
                    // Throttling gets its own marker so it is kept apart from ordinary failures.
                    if (exception instanceof ThrottledException) {
                        fetchHandler.metadata.markThrottled();
                    } else {
                        fetchHandler.metadata.markFailed();
                    }
                }
                return task;
            case 6:
                FetchHandler cachedFetchHandler = (FetchHandler) firstValue;
                // Case 6 hands the finished task to the handler together with 0L and the map held
                // in second, and returns whatever task the handler produces.
                return cachedFetchHandler.fetchIfNeeded(task, 0L, (HashMap) secondValue);
            case 7:
                try {
                    RealtimeClient client = (RealtimeClient) firstValue;
                    Task connectionTask = (Task) secondValue;
                    HttpURLConnection httpURLConnection = null;
                    Integer responseCode = null;
                    try {
                        // A failed connection task becomes an IOException, which the catch below
                        // swallows; responseCode then stays null, so the finally block treats the
                        // attempt as retryable.
                        if (!connectionTask.isSuccessful()) {
                            throw new IOException(connectionTask.getException());
                        }
                        client.setConnectionRunning(true);
                        httpURLConnection = (HttpURLConnection) connectionTask.getResult();
                        responseCode = httpURLConnection.getResponseCode();
                        // Only a 200 resets the retry budget to 8 and clears the backoff, before
                        // the auto-fetch stream starts listening on the open connection.
                        if (responseCode == 200) {
                            synchronized (client) {
                                client.retriesRemaining = 8;
                            }
                            client.metadata.setBackoff(0, FetchMetadata.NO_BACKOFF);
                            client.startAutoFetch(httpURLConnection).listen();
                        }
                    } catch (IOException unused) {
                        // Connection failures are handled by the retry logic below.
                    } finally {
                        // Runs on every path, including success, failure and the swallowed
                        // IOException, so the connection is closed and the running flag is cleared
                        // before any retry decision is made.
                        RealtimeClient.closeConnection(httpURLConnection);
                        client.setConnectionRunning(false);
                        // A null code means no HTTP response ever arrived, for example when the
                        // connection task failed; such attempts count as retryable. Traced:
                        // IOException leads to code null, then retryable true, then recordFailure
                        // and retryLater.
                        boolean retryable = responseCode == null || RealtimeClient.isRetryable(responseCode);
                        if (retryable) {
                            // getClass() here only fails fast if clock is null; the failure time
                            // itself comes from System.currentTimeMillis().
                            client.clock.getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            client.recordFailure(new Date(currentTimeMillis));
                        }
                        // Both retryable failures and a 200 whose stream has ended schedule
                        // another attempt; any other status goes to reportError instead of
                        // retrying.
                        if (retryable || responseCode == 200) {
                            client.retryLater();
                        } else {
                            String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                            // For a 403 the generic message is replaced by the text read from the
                            // connection's error stream.
                            if (responseCode == 403) {
                                format = RealtimeClient.readErrorMessage(httpURLConnection.getErrorStream());
                            }
                            new RealtimeException(responseCode, format, 0);
                            client.reportError();
                        }
                    }
                    return Tasks.forResult(null);
                } catch (Throwable th) {
                    // Rethrows whatever escaped, checked or not, without wrapping it, because then
                    // cannot declare checked exceptions.
                    throw sneakyThrow(th);
                }
            case 11:
                // Case 11 expects the task result to be a RemoteClient; it runs the query in
                // second with the runner's callback and wraps the return value in an already
                // completed task.
                QueryRunner queryRunner = (QueryRunner) firstValue;
                QueryTarget queryTarget = (QueryTarget) secondValue;
                // getClass() acts only as a null check on the runner before its callback is read.
                queryRunner.getClass();
                return Tasks.forResult(((RemoteClient) task.getResult()).execute(queryTarget, (ResultCallback) queryRunner.callback));
            default:
                // Default: once the task finishes, drops the factory's map entry keyed by the
                // string in second, under the factory's lock, and returns the same task so that
                // later steps see the original outcome.
                DatabaseFactory databaseFactory = (DatabaseFactory) firstValue;
                String str = (String) secondValue;
                synchronized (databaseFactory) {
                    ((java.util.Map) databaseFactory.primary).remove(str);
                }
                return task;
        }
    }

    /**
     * General constructor; the caller must pair kind with first and second objects of the types
     * that the later callback branch casts them to.
     */
    public CallbackHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixed to kind 25 for the executor-plus-block pairing used by startWork, which reads only
     * first and second.
     */
    public CallbackHolder(Executor executor, kotlin.jvm.functions.Function0 block) {
        this.kind = 25;
        this.first = executor;
        this.second = block;
    }

    /**
     * Serves as a function over its argument; case 19 expects an open SQLiteDatabase, and the
     * default case expects a stored document.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 19:
                EventStore eventStore = (EventStore) this.first;
                EventContext eventContext = (EventContext) this.second;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                StoreConfig config = eventStore.config;
                // Loads up to loadBatchSize events at the requested priority first, then fills the
                // remaining room from the other priorities in enum order. Example: with a batch
                // size of 100 and 70 events loaded, the next priority may add at most 30; once the
                // room reaches 0 the loop stops.
                ArrayList events = eventStore.loadEvents(database, eventContext, config.loadBatchSize);
                for (EventPriority priority : EventPriority.values()) {
                    if (priority != eventContext.priority) {
                        int size = config.loadBatchSize - events.size();
                        if (size <= 0) {
                            break;
                        }
                        events.addAll(eventStore.loadEvents(database, eventContext.withPriority(priority), size));
                    }
                }
                HashMap hashMap = new HashMap();
                // Builds an IN clause from the loaded ids. Example: ids 4, 9 and 12 give "event_id
                // IN (4,9,12)", with no comma after the last one.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    sb.append(((StoredEvent) events.get(i)).id);
                    if (i < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    // Groups the metadata rows by event id, creating a set the first time each id
                    // is seen.
                    while (query.moveToNext()) {
                        long eventId = query.getLong(0);
                        Set set = (Set) hashMap.get(eventId);
                        if (set == null) {
                            set = new HashSet();
                            hashMap.put(eventId, set);
                        }
                        set.add(new MetadataEntry(query.getString(1), query.getString(2)));
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even when reading a row
                    // throws.
                    query.close();
                }
                // Rewrites the list in place through the iterator, so order is kept; events
                // without metadata rows stay as loaded, and the others are rebuilt with their
                // metadata added.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    StoredEvent storedEvent = (StoredEvent) listIterator.next();
                    long id = storedEvent.id;
                    if (hashMap.containsKey(id)) {
                        LoggedEventBuilder builder = storedEvent.event.toBuilder();
                        for (MetadataEntry entry : (Set<MetadataEntry>) hashMap.get(id)) {
                            builder.addMetadata(entry.name, entry.value);
                        }
                        listIterator.set(new StoredEvent(id, storedEvent.context, builder.build()));
                    }
                }
                return events;
            default:
                // Default: the predicate is true when the filter matches the document or when its
                // key is in the set held in second.
                DocumentFilter documentFilter = (DocumentFilter) this.first;
                Set set2 = (Set) this.second;
                StoredDocument document = (StoredDocument) obj;
                return Boolean.valueOf(documentFilter.matches(document) || set2.contains(document.key));
        }
    }

    /**
     * Looks up the promo item at index i in the client's list and, when its target is usable, asks
     * the callback to fetch that target under a file name taken from the item's url.
     */
    @Override
    public final void downloadItem(int i) {
        try {
            ClientHandle clientHandle = (ClientHandle) this.first;
            CancelCallback cancelCallback = (CancelCallback) this.second;
            PromoItem promoItem = (PromoItem) ((List) clientHandle.values).get(i);
            String str = promoItem.target;
            if (str != null) {
                // The file name is the part of the url path after its last '/'. Example: the path
                // "/a/b/cover.png" gives "cover.png".
                String path = new URI(promoItem.url).getPath();
                Checks.checkNotNull(path);
                String substring = path.substring(StringUtils.lastIndexOf(path, '/') + 1);
                Checks.checkExpression(substring, "substring(...)");
                // Skips targets that are "/", the literal "null", or empty; null targets were
                // already skipped above.
                if (!str.equals("/") && !str.equals("null") && str.length() > 0 && str.length() > 0) {
                    cancelCallback.fetch(new URI(str), i, substring);
                }
            }
        } catch (Throwable th) {
            // URISyntaxException from either URI constructor, like any other throwable, is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void forwardEvent(AppConfig appConfig) {
        // Fans one event out to two forwarders, always first before second; if the first throws,
        // the second never receives it.
        AppConfigForwarder firstForwarder = (AppConfigForwarder) this.first;
        AppConfigForwarder secondForwarder = (AppConfigForwarder) this.second;
        firstForwarder.forwardEvent(appConfig);
        secondForwarder.forwardEvent(appConfig);
    }

    /**
     * Maps a bottom-navigation selection to a screen: the four known items open
     * HomeNavigationActivity with a NAV_CONTEXT extra, and any other id opens HomeActivity.
     */
    @Override
    public final void onItemSelected(MenuItem item) {
        Activity current = (Activity) this.first;
        Activity host = (Activity) this.second;
        Checks.checkParameter(item, "item");
        Intent intent;
        switch (item.getItemId()) {
            // The browse item passes the settings navigation context as it stands.
            case R.id.bott_navigation_browse:
                intent = new Intent(current, HomeNavigationActivity.class);
                Checks.checkNotNull(intent.putExtra("NAV_CONTEXT", "NAV_CONTEXT_SETTINGS"));
                break;
            case R.id.bott_navigation_downloads:
                intent = new Intent(current, HomeNavigationActivity.class);
                Checks.checkNotNull(intent.putExtra("NAV_CONTEXT", "NAV_CONTEXT_DOWNLOADS"));
                break;
            case R.id.bott_navigation_favorites:
                intent = new Intent(current, HomeNavigationActivity.class);
                Checks.checkNotNull(intent.putExtra("NAV_CONTEXT", "NAV_CONTEXT_FAVORITES"));
                break;
            case R.id.bott_navigation_purchases:
                intent = new Intent(current, HomeNavigationActivity.class);
                Checks.checkNotNull(intent.putExtra("NAV_CONTEXT", "NAV_CONTEXT_PURCHASES"));
                break;
            default:
                intent = new Intent(current, HomeActivity.class);
                // Bring an existing home screen to the front instead of stacking a new one.
                intent.setFlags(131072);
                break;
        }
        // The intent is built with the current activity as its Context but started from host, and
        // the 0, 0 arguments turn off the enter and exit animations.
        host.startActivity(intent);
        host.overridePendingTransition(0, 0);
    }

    /**
     * Serves as a Supplier; case 13 applies an acknowledged write batch to the local cache, and
     * the default case runs an LRU garbage collection pass.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 13: {
                LocalCache localCache = (LocalCache) this.first;
                MutationBatchResult batchResult = (MutationBatchResult) this.second;
                PendingBatch pendingBatch = (PendingBatch) batchResult.second;
                ArrayList arrayList = (ArrayList) batchResult.fourth;
                UiProperty uiProperty = localCache.mutationQueue;
                StreamToken streamToken = (StreamToken) batchResult.fifth;
                uiProperty.getClass();
                streamToken.getClass();
                // The acknowledged stream token is stored and saved before any documents are
                // touched.
                uiProperty.lastStreamToken = streamToken;
                uiProperty.saveStreamToken();
                RemoteDocumentCache clientHandle = localCache.documentCache;
                HashSet keys = pendingBatch.keys();
                List list = pendingBatch.mutations;
                // Every key in the batch must have an acknowledged version; write results are
                // applied only when the cached document is older than that version, so a newer
                // cached copy is left untouched.
                for (DocKey docKey : (HashSet<DocKey>) keys) {
                    StoredDocument document = clientHandle.readDocument(docKey);
                    Version version = (Version) ((VersionMap) batchResult.sixth).lookup(docKey);
                    Preconditions.hardAssert(version != null, "docVersions should contain every doc in the write.");
                    if (document.version.compareTo(version) < 0) {
                        int size = list.size();
                        // Mutations and write results are parallel lists, with result i belonging
                        // to mutation i, so their lengths must match.
                        Preconditions.hardAssert(arrayList.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size, arrayList.size());
                        for (int i = 0; i < size; i++) {
                            PendingWrite pendingWrite = (PendingWrite) list.get(i);
                            if (pendingWrite.key.equals(document.key)) {
                                pendingWrite.applyResult(document, (WriteOutcome) arrayList.get(i));
                            }
                        }
                        if (!ArrayFactory.matches(document.state, 1)) {
                            clientHandle.saveDocument(document, (Version) batchResult.third);
                        }
                    }
                }
                // Only after the documents are updated is the batch acknowledged in the mutation
                // queue and its overlays removed by batch id.
                localCache.mutationQueue.acknowledge(pendingBatch);
                localCache.mutationQueue.checkConsistency();
                localCache.overlays.removeForBatch(pendingBatch.batchId);
                LocalDocs localDocs = localCache.localDocuments;
                HashSet hashSet = new HashSet();
                // Collects the keys whose results carry transform results; those documents are
                // read again and have overlays applied, and then the local view of all batch keys
                // is returned.
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    if (!((WriteOutcome) arrayList.get(i2)).transformResults.isEmpty()) {
                        hashSet.add(((PendingWrite) list.get(i2)).key);
                    }
                }
                localDocs.applyOverlays(((RemoteDocumentCache) localDocs.documentCache).readDocuments(hashSet));
                return localCache.localDocuments.getDocuments(pendingBatch.keys());
            }
            default: {
                LocalCache localCache = (LocalCache) this.first;
                GcParams gcParams = (GcParams) this.second;
                SparseArray targetsById = localCache.targetsById;
                Object delegate = gcParams.delegate;
                SqlitePersistence persistence = (SqlitePersistence) ((LruDelegate) delegate).persistence;
                Cursor pageCountCursor = persistence.query("PRAGMA page_count").cursor();
                Long missing = null;
                Long pageCount = null;
                try {
                    if (pageCountCursor.moveToFirst()) {
                        pageCount = pageCountCursor.getLong(0);
                    }
                } catch (Throwable th) {
                    // On a read failure the cursor is closed and any close error is attached as
                    // suppressed before the original is rethrown; on success the cursor is closed
                    // right after.
                    if (pageCountCursor != null) {
                        try {
                            pageCountCursor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                pageCountCursor.close();
                long longValue = pageCount;
                Cursor pageSizeCursor = persistence.query("PRAGMA page_size").cursor();
                Long pageSize = null;
                try {
                    if (pageSizeCursor.moveToFirst()) {
                        pageSize = pageSizeCursor.getLong(0);
                    }
                } catch (Throwable th3) {
                    if (pageSizeCursor != null) {
                        try {
                            pageSizeCursor.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                    }
                    throw th3;
                }
                pageSizeCursor.close();
                // Example: 30000 pages of 4096 bytes give 122,880,000, which is at or above the
                // 104857600 threshold, so collection goes ahead.
                long cacheSize = pageSize * longValue;
                // Below the threshold the pass returns an empty GcResult without removing
                // anything.
                if (cacheSize < 104857600L) {
                    DebugLog.log(1, "LruGarbageCollector", "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold 104857600");
                    return new GcResult();
                }
                long startTime = System.currentTimeMillis();
                SqlitePersistence countPersistence = (SqlitePersistence) ((LruDelegate) delegate).persistence;
                long targetCount = countPersistence.targetStore.targetCount;
                // Counts orphaned documents, meaning paths with exactly one target_documents row,
                // and that row has target_id 0.
                Cursor countCursor = countPersistence.query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").cursor();
                Long orphanCount;
                try {
                    orphanCount = countCursor.moveToFirst() ? Long.valueOf(countCursor.getLong(0)) : missing;
                } catch (Throwable th5) {
                    if (countCursor != null) {
                        try {
                            countCursor.close();
                        } catch (Throwable th6) {
                            th5.addSuppressed(th6);
                        }
                    }
                    throw th5;
                }
                countCursor.close();
                // Collects 10 percent of targets plus orphans, truncated and capped at 1000.
                // Example: 200 targets and 1350 orphans give 155; 12000 in total would give 1200,
                // which is capped to 1000.
                int toCollect = (int) (10 / 100.0F * (orphanCount + targetCount));
                if (toCollect > 1000) {
                    DebugLog.log(1, "LruGarbageCollector", HashCombiner.concatWithInt(toCollect, "Capping sequence numbers to collect down to the maximum of 1000 from "));
                    toCollect = 1000;
                }
                long countedTime = System.currentTimeMillis();
                long upperBound;
                // With nothing to collect the bound is -1, so the removal queries below match only
                // sequence numbers at or below -1.
                if (toCollect == 0) {
                    upperBound = -1L;
                } else {
                    // Both collectors feed one buffer of size toCollect, first with target
                    // sequence numbers and then with orphan document ones; the head of its queue
                    // becomes the removal bound.
                    SequenceBuffer sequenceBuffer = new SequenceBuffer(toCollect);
                    SequenceCollector targetCollector = new SequenceCollector(0, sequenceBuffer);
                    TargetStore targetStore = ((SqlitePersistence) ((LruDelegate) delegate).persistence).targetStore;
                    Cursor targetCursor = targetStore.persistence.query("SELECT target_proto FROM targets").cursor();
                    try {
                        while (targetCursor.moveToNext()) {
                            targetCollector.accept(targetStore.decode(targetCursor.getBlob(0)));
                        }
                    } catch (Throwable th7) {
                        if (targetCursor != null) {
                            try {
                                targetCursor.close();
                            } catch (Throwable th8) {
                                th7.addSuppressed(th8);
                            }
                        }
                        throw th7;
                    }
                    targetCursor.close();
                    SequenceCollector documentCollector = new SequenceCollector(1, sequenceBuffer);
                    Cursor sequenceCursor = ((SqlitePersistence) ((LruDelegate) delegate).persistence).query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0").cursor();
                    try {
                        while (sequenceCursor.moveToNext()) {
                            documentCollector.accept(sequenceCursor.getLong(0));
                        }
                    } catch (Throwable th9) {
                        if (sequenceCursor != null) {
                            try {
                                sequenceCursor.close();
                            } catch (Throwable th10) {
                                th9.addSuppressed(th10);
                            }
                        }
                        throw th9;
                    }
                    sequenceCursor.close();
                    upperBound = (Long) ((PriorityQueue) sequenceBuffer.queue).peek();
                }
                long determinedTime = System.currentTimeMillis();
                TargetStore removalStore = ((SqlitePersistence) ((LruDelegate) delegate).persistence).targetStore;
                // A one-element array serves as a counter that the TargetRemover callback can
                // increment.
                int[] removedTargets = new int[1];
                // Removes targets last listened to at or before the bound, passing the in-memory
                // targetsById so it can be updated too, then saves the target metadata.
                SqlQuery targetQuery = removalStore.persistence.query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                targetQuery.bind(upperBound);
                targetQuery.forEach(new TargetRemover(removalStore, targetsById, removedTargets, 1));
                removalStore.saveMetadata();
                int targetsRemoved = removedTargets[0];
                long targetsRemovedTime = System.currentTimeMillis();
                LruDelegate lruDelegate = (LruDelegate) delegate;
                SqlitePersistence documentPersistence = (SqlitePersistence) lruDelegate.persistence;
                int[] removedDocuments = new int[1];
                ArrayList removedPaths = new ArrayList();
                PathCursor[] lastPath = {PathCursor.EMPTY};
                SqlQuery pathQuery;
                // Pages through orphan paths 100 at a time, ordered after the last path seen,
                // which DocumentRemover records; the loop repeats only while a page comes back
                // full. Example: 250 matches give pages of 100, 100 and 50, then it stops.
                do {
                    pathQuery = documentPersistence.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?");
                    pathQuery.bind(upperBound, LifecycleRepeatUtil.encode(lastPath[0]), 100);
                } while (pathQuery.forEach(new DocumentRemover(lruDelegate, removedDocuments, removedPaths, lastPath)) == 100);
                // All collected paths are removed from the document store in one call after paging
                // ends.
                documentPersistence.documentStore.removeAll(removedPaths);
                int documentsRemoved = removedDocuments[0];
                long documentsRemovedTime = System.currentTimeMillis();
                // The log reports each phase's time from the four timestamps: counting, choosing
                // the bound, removing targets and removing documents.
                StringBuilder builder = ArrayFactory.newBuilder("LRU Garbage Collection:\n\tCounted targets in "
                        + (countedTime - startTime) + "ms\n");
                Locale locale = Locale.ROOT;
                DebugLog.log(1, "LruGarbageCollector",
                        ArrayFactory.newBuilder(ArrayFactory.newBuilder(ArrayFactory.newBuilder(builder.append("\tDetermined least recently used " + toCollect
                        + " sequence numbers in " + (determinedTime - countedTime) + "ms\n")
                        .toString())
                        .append("\tRemoved " + targetsRemoved + " targets in " + (targetsRemovedTime - determinedTime)
                        + "ms\n").toString())
                        .append("\tRemoved " + documentsRemoved + " documents in " + (documentsRemovedTime - targetsRemovedTime)
                        + "ms\n").toString())
                        .append("Total Duration: " + (documentsRemovedTime - startTime) + "ms").toString());
                return new GcResult();
            }
        }
    }

    @Override
    public final Object startWork(FutureCompleter futureCompleter) {
        Executor executor = (Executor) this.first;
        kotlin.jvm.functions.Function0 block = (kotlin.jvm.functions.Function0) this.second;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        CancelFlag cancelFlag = new CancelFlag(atomicBoolean, 1);
        PendingFuture pendingFuture = futureCompleter.cancellationFuture;
        // With no cancellation future, no listener is added; when one exists, the listener runs on
        // the thread that completes it.
        if (pendingFuture != null) {
            pendingFuture.addListener(cancelFlag, SameThreadExecutor.INSTANCE);
        }
        // The block runs on the given executor; this method returns Unit at once, without waiting
        // for it.
        executor.execute(new BackgroundWork(atomicBoolean, futureCompleter, block));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void onCancel() {
        // On cancel, the animator is ended, which takes it straight to its end state; the
        // operation must be non-null.
        Animator animator = (Animator) this.first;
        PendingOperation pendingOperation = (PendingOperation) this.second;
        Checks.checkParameter(pendingOperation, "$operation");
        animator.end();
        // The operation's string form is built only when level 2 logging is enabled.
        if (FragmentLogs.isLoggable(2)) {
            pendingOperation.toString();
        }
    }

    @Override
    public final void onConsumeResponse(com.android.billingclient.api.BillingResult billingRequest, String str) {
        Purchase purchase = (Purchase) this.first;
        BillingRepository billingRepository = (BillingRepository) this.second;
        Checks.checkParameter(billingRequest, "billingResult");
        Checks.checkParameter(str, "<unused var>");
        int responseCode = billingRequest.getResponseCode();
        String debugMessage = billingRequest.getDebugMessage();
        Checks.checkExpression(debugMessage, "getDebugMessage(...)");
        if (responseCode == 0) {
            purchase.getPurchaseToken();
            purchase.getProducts().toString();
            return;
        }
        // Any other code is logged as a warning and recorded as an error. Example: code 7 with
        // message "x" gives "handleConsumablePurchasesAsync: 7 x".
        Log.w("BillingRepository", "handleConsumablePurchasesAsync: " + responseCode + " " + debugMessage);
        EventLogger errorReporter = billingRepository.errorReporter;
        CloneableError error = new CloneableError("handleConsumablePurchasesAsync: " + responseCode + " " + debugMessage);
        errorReporter.reporter.record(error);
    }

    @Override
    public final void onFileReady(File file) {
        DownloadSlave downloadSlave = (DownloadSlave) this.first;
        DownloadSource downloadSource = (DownloadSource) this.second;
        Checks.checkParameter(downloadSlave, "$slave");
        Checks.checkParameter(file, "file");
        downloadSlave.source = downloadSource;
        downloadSlave.file = file;
        Runnable runnable = downloadSlave.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onComplete(Task task) {
        int kindValue = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (kindValue) {
            case 9:
                ((IntentHandler) firstValue).handle((Intent) secondValue);
                return;
            default:
                BillingHolder billingHolder = (BillingHolder) firstValue;
                Activity activity = (MangaDetailActivity) secondValue;
                int reviewRequest = MangaDetailActivity.REVIEW_REQUEST;
                Checks.checkParameter(task, "task");
                // Default: a failed review request task is ignored; on success it either finishes
                // with no UI or launches the review dialog.
                if (task.isSuccessful()) {
                    ReviewData reviewData = (ReviewData) ((ReviewToken) task.getResult());
                    Task reviewTask;
                    // A no-op review gives an already completed task instead of showing anything.
                    if (reviewData.noOp) {
                        reviewTask = Tasks.forResult(null);
                    } else {
                        // Starts the wrapper activity with the confirmation intent and the decor
                        // view's system UI flags; the result receiver completes source, and its
                        // task stands in for the review flow's completion.
                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewData.confirmationIntent);
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) billingHolder.handler, source));
                        activity.startActivity(intent);
                        reviewTask = source.getTask();
                    }
                    Checks.checkExpression(reviewTask, "launchReviewFlow(...)");
                    // A DispatchHelper of kind 14 is attached as the completion listener for the
                    // review flow.
                    reviewTask.addOnCompleteListener(new DispatchHelper(14));
                }
                return;
        }
    }

    @Override
    public final Task then(Object obj) {
        ConfigCache configCache = (ConfigCache) this.first;
        Snapshot snapshot = (Snapshot) this.second;
        Void unused = (Void) obj;
        synchronized (configCache) {
            configCache.cachedTask = Tasks.forResult(snapshot);
        }
        return Tasks.forResult(snapshot);
    }

    /**
     * Starts a background prefetch only when the app setting and the feature flag are both on;
     * null settings count as off.
     */
    public final void prefetchIfEnabled() {
        AppSettings appSettings = (AppSettings) this.first;
        String str = (String) this.second;
        if (!CrashGuard.isCrashing(Prefetcher.class)) {
            try {
                boolean settingEnabled = appSettings != null && appSettings.prefetchEnabled;
                SdkRuntime sdkRuntime = SdkRuntime.INSTANCE;
                FeatureToggles featureToggles = FeatureToggles.INSTANCE;
                boolean featureEnabled;
                // If the feature toggles are marked as crashing, or loading them throws, the flag
                // is treated as off and the error goes to CrashGuard.
                if (!CrashGuard.isCrashing(FeatureToggles.class)) {
                    try {
                        FeatureToggles.INSTANCE.load();
                        featureEnabled = FeatureToggles.prefetchFlag.isEnabled();
                    } catch (Throwable th) {
                        CrashGuard.handle(FeatureToggles.class, th);
                        featureEnabled = false;
                    }
                } else {
                    featureEnabled = false;
                }
                if (settingEnabled && featureEnabled) {
                    Prefetcher prefetcher = Prefetcher.INSTANCE;
                    if (!CrashGuard.isCrashing(prefetcher)) {
                        try {
                            // The static started flag lets only the first caller that gets here
                            // launch the task; later calls skip it.
                            if (!Prefetcher.started) {
                                Prefetcher.started = true;
                                SdkRuntime.executor().execute(new PrefetchTask(str, 0));
                            }
                        } catch (Throwable th) {
                            CrashGuard.handle(prefetcher, th);
                        }
                    }
                }
            } catch (Throwable th2) {
                // Any other throwable is handed to CrashGuard under the Prefetcher class rather
                // than propagating to the caller.
                CrashGuard.handle(Prefetcher.class, th2);
            }
        }
    }

    @Override
    public final Object map(ComponentLookup valueHolder) {
        switch (this.kind) {
            case 3: {
                String sectionName = (String) this.first;
                ComponentEntry componentEntry = (ComponentEntry) this.second;
                try {
                    Trace.beginSection(sectionName);
                    return componentEntry.factory.map(valueHolder);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                String name = (String) this.first;
                PlatformInfoProvider provider = (PlatformInfoProvider) this.second;
                Context context = (Context) valueHolder.lookup(Context.class);
                String str;
                // The provider's kind picks the value: 16 gives the target SDK, 17 the minimum
                // SDK, 18 the device type, and any other kind the installer package name.
                switch (provider.kind) {
                    case 16: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        str = "";
                        break;
                    }
                    case 17: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // The minimum SDK is read only on API 24 or higher; otherwise it falls
                        // back to an empty string.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            str = String.valueOf(ApiCompat.minSdkVersion(applicationInfo));
                            break;
                        }
                        str = "";
                        break;
                    }
                    case 18: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Device types are tested in order, so a device reporting both tv and
                        // watch is reported as "tv"; embedded is checked only on API 26 or higher.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                            break;
                        }
                        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                            break;
                        }
                        str = "";
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // Spaces and slashes become underscores. Example: "a b/c" becomes
                            // "a_b_c".
                            str = installerPackageName.replace(' ', '_').replace('/', '_');
                            break;
                        }
                        str = "";
                        break;
                    }
                }
                return new VersionEntry(name, str);
            }
        }
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 22:
                UploadContext uploadContext = (UploadContext) this.first;
                Iterable ids = (Iterable) this.second;
                EventStore eventStore = (EventStore) (EventStoreApi) uploadContext.eventStore;
                eventStore.getClass();
                // An empty id list skips the delete; the iterable is walked once here and again by
                // inClause, so it must allow more than one pass.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.inClause(ids);
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                UploadContext lossContext = (UploadContext) this.first;
                // Each map entry records a loss, with the entry's Integer value as the count and
                // its key as the name, all under the same drop reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    HealthStore healthStore = (HealthStore) lossContext.healthStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    ((EventStore) healthStore).recordLoss(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At run time T erases to Throwable, so the cast is unchecked and the original throwable
        // escapes as it is; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(th)".
        throw (T) thrown;
    }
}
