package unnamed;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * LiveData holding the result of a database query. While it has active observers it watches its
 * tables on the invalidation tracker and runs the query again, on a background thread, after each
 * committed write to one of them. Becoming active again runs the query afresh. Built on a
 * Firestore query instead, it holds that query's latest snapshot while observed; a null query
 * never gets a value.
 */
public final class QueryFlow extends LiveData<Object> {
    /**
     * Daemon threads, so a pending query never keeps the JVM alive; one pool serves every
     * instance.
     */
    private static final ExecutorService QUERY_EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "db-query");
            thread.setDaemon(true);
            return thread;
        }
    });

    public final SuspendOwner tracker;
    public final String[] tables;
    public final Function1 query;
    private final Executor executor;
    /**
     * Starts true, so the first activation runs the query.
     */
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * Keeps the tracker observer from being added twice while active.
     */
    private final AtomicBoolean registered = new AtomicBoolean(false);
    public final Query firestoreQuery;
    private ListenerRegistration snapshotRegistration;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            // Registers only while observed; onInactive clears registered, so the next activation
            // registers again.
            if (hasActiveObservers() && registered.compareAndSet(false, true)) {
                tracker.addObserver(QueryFlow.this, tables, onInvalidated);
            }
            // Runs the query while the result is stale; a write during a run makes it run again.
            boolean computed;
            do {
                computed = false;
                // Only one thread runs the query; any other leaves invalid set for the running
                // one.
                if (computing.compareAndSet(false, true)) {
                    try {
                        Object value = null;
                        // Loops while writes keep arriving; only the last result is posted.
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            value = DbUtil.execute(tracker.database, true, false, query);
                        }
                        if (computed) {
                            postValue(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalid.get());
        }
    };

    private final Runnable onInvalidated = new Runnable() {
        @Override
        public void run() {
            invalid.set(true);
            // With no observers it only marks the result stale; the next onActive runs the query.
            if (hasActiveObservers()) {
                executor.execute(refresh);
            }
        }
    };

    public QueryFlow(SuspendOwner tracker, String[] tables, Function1 query) {
        this.tracker = tracker;
        this.tables = tables;
        this.query = query;
        this.executor = QUERY_EXECUTOR;
        this.firestoreQuery = null;
    }

    /** The documents of the collection that the path names. */
    public QueryFlow(FirestoreRef collection) {
        // The path is turned into a string to name the collection.
        this(collection.firestore.collection(collection.path.toString()));
    }

    public QueryFlow(Query firestoreQuery) {
        this.tracker = null;
        this.tables = null;
        this.query = null;
        this.executor = QUERY_EXECUTOR;
        this.firestoreQuery = firestoreQuery;
    }

    @Override
    protected void onActive() {
        if (tracker == null) {
            // At most one listener is added; a null query never adds one.
            if (firestoreQuery != null && snapshotRegistration == null) {
                snapshotRegistration = firestoreQuery.addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                        // An error comes with a null snapshot and is dropped, so the last value
                        // stays.
                        if (value != null) {
                            postValue(value);
                        }
                    }
                });
            }
            return;
        }
        executor.execute(refresh);
    }

    /** Stops watching; the next activation runs the query again. */
    @Override
    protected void onInactive() {
        if (tracker == null) {
            if (snapshotRegistration != null) {
                snapshotRegistration.remove();
                snapshotRegistration = null;
            }
            return;
        }
        tracker.removeObserver(this);
        registered.set(false);
        // Marks the result stale, so the next activation runs the query even without a write in
        // between.
        invalid.set(true);
    }
}
