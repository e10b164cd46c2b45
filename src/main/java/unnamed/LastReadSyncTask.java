/*
 * For each stored key, reads a page-and-seconds pair from SharedPreferences. When its time is at
 * or after minTimestamp, it queues a merge write of the id, an update time, the page and the read
 * time. The write goes to the document with that id under the user document's manga collection. A
 * key whose id is in ignoredKeys is skipped unless allowedKeys also holds it. Nothing is committed
 * here; set only adds writes to the batch.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class LastReadSyncTask implements WriteBatch.Function {
    public final List keys;
    public final LinkedHashSet ignoredKeys;
    public final LinkedHashSet allowedKeys;
    public final SharedPreferences prefs;
    /**
     * Milliseconds; compared with the stored seconds times 1000.
     */
    public final long minTimestamp;
    public final UserRepository repository;

    public LastReadSyncTask(List keys, LinkedHashSet ignoredKeys, LinkedHashSet allowedKeys, SharedPreferences prefs, long minTimestamp, UserRepository repository) {
        this.keys = keys;
        this.ignoredKeys = ignoredKeys;
        this.allowedKeys = allowedKeys;
        this.prefs = prefs;
        this.minTimestamp = minTimestamp;
        this.repository = repository;
    }

    @Override
    public final void apply(WriteBatch batch) {
        for (String key : (List<String>) this.keys) {
            p72.f(key);
            String id = bv4.r0(key, "id");
            // An id in both sets is still written, because allowedKeys overrides ignoredKeys.
            if (this.ignoredKeys.contains(id) && !this.allowedKeys.contains(id)) {
                continue;
            }

            // Stored as "<page>-<seconds>".
            CharSequence value = this.prefs.getString(key, "0-0");
            p72.f(value);
            Pattern pattern = Pattern.compile("-");
            p72.h(pattern, "compile(...)");
            bv4.m0(0);
            Matcher matcher = pattern.matcher(value);
            List parts;

            // Splits on every dash and keeps empty pieces; e.g. "12-3600" gives ["12","3600"], and
            // a value without a dash gives one part.
            if (!matcher.find()) {
                parts = CollectionsKt.listOf(value.toString());
            } else {
                ArrayList split = new ArrayList(10);
                int startIndex = 0;

                do {
                    split.add(value.subSequence(startIndex, matcher.start()).toString());
                    startIndex = matcher.end();
                } while (matcher.find());

                // The text after the last dash is always added, so "5-" yields ["5",""].
                split.add(value.subSequence(startIndex, value.length()).toString());
                parts = split;
            }

            // Drops trailing blank parts.
            List trimmedParts = CollectionsKt.emptyList();
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (!bv4.d0((String) iterator.previous())) {
                        // After previous(), nextIndex is the index just returned, so adding 1
                        // gives the number of parts kept; e.g. stopping at index 0 keeps one part.
                        trimmedParts = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }

            String[] fields = (String[]) ((Collection) trimmedParts).toArray(new String[0]);
            // Both fields must exist and parse as ints. Fewer parts or non-numeric text throws out
            // of apply and leaves the remaining keys unprocessed.
            int lastReadPage = Integer.parseInt(fields[0]);
            // The cast to long comes before the multiply, so the product cannot overflow int;
            // "12-3600" gives page 12 and 3600000 ms.
            long timestamp = (long) Integer.parseInt(fields[1]) * 1000;
            if (timestamp >= this.minTimestamp) {
                Pair idEntry = new Pair("_id", id);
                // _updatedAt takes the device clock when apply runs, while lastReadTS comes from
                // the stored seconds.
                Timestamp now = new Timestamp(new Date());
                Pair updatedAtEntry = new Pair("_updatedAt", now);
                Integer page = lastReadPage;
                Pair pageEntry = new Pair("lastReadPage", page);
                Timestamp readAt = new Timestamp(new Date(timestamp));
                LinkedHashMap payload = MapsKt.linkedMapOf(idEntry, updatedAtEntry, pageEntry, new Pair("lastReadTS", readAt));
                // When bv4.d0 holds for the id, or no user document exists, mangaDocument stays
                // null and nothing is written for this key.
                boolean blankId = bv4.d0(id);
                DocumentReference mangaDocument = null;
                if (!blankId) {
                    DocumentReference userDocument = this.repository.getUserDocument();
                    CollectionReference mangaCollection;
                    if (userDocument != null) {
                        mangaCollection = userDocument.collection("manga");
                    } else {
                        mangaCollection = null;
                    }

                    if (mangaCollection != null) {
                        mangaDocument = mangaCollection.document(id);
                    }
                }

                if (mangaDocument != null) {
                    // Merge sets only these four fields and leaves the document's other fields
                    // untouched.
                    batch.set(mangaDocument, payload, SetOptions.merge());
                }
            }
        }
    }
}
