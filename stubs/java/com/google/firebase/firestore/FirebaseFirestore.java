// Stand-in for firebase-firestore's com.google.firebase.firestore.FirebaseFirestore (the SDK is not
// available). Keeps every document in memory under its path ("collection/doc/collection/doc"),
// serves get/set/update/delete, batches applied all at once, queries over one collection, and
// snapshot listeners that hear of every change. Values are stored as Firestore stores them:
// whole numbers as Long, fractions as Double, java.util.Date as Timestamp, maps and lists copied.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** Document path to its fields; a stored map is never changed, only replaced. */
    private TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch<?>> watches = new CopyOnWriteArrayList<>();
    final Executor mainExecutor;

    private FirebaseFirestore() {
        Handler handler = new Handler(Looper.getMainLooper());
        mainExecutor = handler::post;
    }

    /**
     * No FirebaseApp is needed here; the real getInstance throws IllegalStateException when the
     * default FirebaseApp has not been initialized.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        String path = checkPath(collectionPath, true);
        return new CollectionReference(path, this);
    }

    public DocumentReference document(String documentPath) {
        String path = checkPath(documentPath, false);
        return new DocumentReference(path, this);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the function on a new batch and commits what it wrote. */
    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = batch();
        function.apply(batch);
        return batch.commit();
    }

    static String checkPath(String path, boolean collection) {
        if (path == null || path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path: " + path);
        }
        int segments = path.split("/").length;
        if ((segments % 2 == 1) != collection) {
            throw new IllegalArgumentException((collection ? "Invalid collection reference. " : "Invalid document reference. ")
                    + "The path " + path + " has " + segments + " segments.");
        }
        return path;
    }

    // ----- the store -----

    synchronized Map<String, Object> read(String documentPath) {
        Map<String, Object> data = documents.get(documentPath);
        return data == null ? null : copyMap(data);
    }

    synchronized List<DocumentSnapshot> readCollection(String collectionPath, List<Filter> filters) {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
            String path = entry.getKey();
            if (!path.startsWith(prefix)) {
                break;
            }
            if (path.indexOf('/', prefix.length()) >= 0) {
                continue;
            }
            boolean matches = true;
            for (Filter filter : filters) {
                matches &= filter.matches(entry.getValue());
            }
            if (matches) {
                result.add(new QueryDocumentSnapshot(new DocumentReference(path, this), copyMap(entry.getValue())));
            }
        }
        return result;
    }

    /** Applies the writes to a copy of the store and keeps it only when every write succeeded. */
    Task<Void> commit(List<WriteBatch.Write> writes) {
        synchronized (this) {
            TreeMap<String, Map<String, Object>> next = new TreeMap<>(documents);
            for (WriteBatch.Write write : writes) {
                Map<String, Object> current = next.get(write.path);
                if (write.delete) {
                    next.remove(write.path);
                } else if (write.update) {
                    if (current == null) {
                        return Tasks.forException(new FirebaseFirestoreException(
                                "No document to update: " + write.path, FirebaseFirestoreException.Code.NOT_FOUND));
                    }
                    Map<String, Object> updated = copyMap(current);
                    for (Map.Entry<String, Object> field : write.data.entrySet()) {
                        writeField(updated, field.getKey(), field.getValue());
                    }
                    next.put(write.path, updated);
                } else if (write.merge && current != null) {
                    next.put(write.path, merge(current, write.data));
                } else {
                    next.put(write.path, copyMap(write.data));
                }
            }
            documents = next;
        }
        for (Watch<?> watch : watches) {
            watch.refresh();
        }
        // The task is already complete on return. The real SDK applies a batch to its local cache
        // at once but completes the task only when the backend confirms the writes.
        return Tasks.forResult(null);
    }

    ListenerRegistration listen(Watch<?> watch) {
        watches.add(watch);
        watch.refresh();
        return () -> {
            watch.active = false;
            watches.remove(watch);
        };
    }

    // ----- values -----

    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp
                || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be strings, found " + entry.getKey());
                }
                copy.put((String) entry.getKey(), normalize(entry.getValue()));
            }
            return copy;
        }
        // Lists nested directly inside lists are kept here, while Firestore refuses arrays that
        // contain arrays.
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(normalize(item));
            }
            return copy;
        }
        // Any other type is refused here, including FieldValue sentinels, GeoPoint, Blob and plain
        // objects. The real SDK accepts all of these, reading plain objects through their public
        // getters and fields.
        throw new IllegalArgumentException("Could not serialize object of type " + value.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> data) {
        return (Map<String, Object>) normalize(data);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> stored, Map<String, Object> data) {
        Map<String, Object> result = copyMap(stored);
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object old = result.get(entry.getKey());
            Object value = normalize(entry.getValue());
            if (old instanceof Map && value instanceof Map) {
                result.put(entry.getKey(), merge((Map<String, Object>) old, (Map<String, Object>) value));
            } else {
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    /** Sets a dotted field path ("a.b.c"), making the maps on the way. */
    @SuppressWarnings("unchecked")
    private static void writeField(Map<String, Object> data, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> map = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = map.get(parts[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                map.put(parts[i], child);
            }
            map = (Map<String, Object>) child;
        }
        map.put(parts[parts.length - 1], normalize(value));
    }

    static Object readField(Map<String, Object> data, String fieldPath) {
        Object value = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    static boolean hasField(Map<String, Object> data, String fieldPath) {
        String[] parts = fieldPath.split("\\.");
        Object value = data;
        for (String part : parts) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(part)) {
                return false;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return true;
    }

    /** One snapshot listener: tells its listener when what it watches differs from what it last told. */
    abstract static class Watch<T> {
        final Executor executor;
        final EventListener<T> listener;
        volatile boolean active = true;
        private Object lastKey;
        private boolean delivered;

        Watch(Executor executor, EventListener<T> listener) {
            this.executor = executor;
            this.listener = listener;
        }

        abstract T snapshot();

        /** What two snapshots must share to count as unchanged. */
        abstract Object key(T snapshot);

        synchronized void refresh() {
            T snapshot = snapshot();
            Object key = key(snapshot);
            if (delivered && (key == null ? lastKey == null : key.equals(lastKey))) {
                return;
            }
            delivered = true;
            lastKey = key;
            executor.execute(() -> {
                if (active) {
                    listener.onEvent(snapshot, null);
                }
            });
        }
    }
}
