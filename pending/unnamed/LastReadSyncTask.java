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

public final class LastReadSyncTask implements so5 {
    public final List keys;
    public final LinkedHashSet ignoredKeys;
    public final LinkedHashSet allowedKeys;
    public final SharedPreferences prefs;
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
    public final void a(qp4 batch) {
        for (String key : (List<String>) this.keys) {
            p72.f(key);
            String id = bv4.r0(key, "id");
            // A key is skipped only when its id is ignored and not also allowed; allowed wins.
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

            // With no separator, the whole value becomes a single part.
            if (!matcher.find()) {
                parts = tb0.z(value.toString());
            } else {
                ArrayList split = new ArrayList(10);
                int startIndex = 0;

                do {
                    split.add(value.subSequence(startIndex, matcher.start()).toString());
                    startIndex = matcher.end();
                } while (matcher.find());

                split.add(value.subSequence(startIndex, value.length()).toString());
                parts = split;
            }

            // Drops trailing blank parts.
            List trimmedParts = h51.a;
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (!bv4.d0((String) iterator.previous())) {
                        // Keeps the parts up to and including the last non-blank one. For example,
                        // "3-5-" becomes ["3","5"].
                        trimmedParts = sb0.F0((Iterable) parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }

            // Needs at least two numeric fields; otherwise parsing or indexing throws and the
            // batch is left unfinished.
            String[] fields = (String[]) ((Collection) trimmedParts).toArray(new String[0]);
            int lastReadPage = Integer.parseInt(fields[0]);
            // Seconds are converted to milliseconds as a long, so there is no int overflow. For
            // example, 1700000000 becomes 1700000000000.
            long timestamp = (long) Integer.parseInt(fields[1]) * 1000;
            if (timestamp >= this.minTimestamp) {
                mk3 idEntry = new mk3("_id", id);
                w25 now = new w25(new Date());
                mk3 updatedAtEntry = new mk3("_updatedAt", now);
                Integer page = lastReadPage;
                mk3 pageEntry = new mk3("lastReadPage", page);
                w25 readAt = new w25(new Date(timestamp));
                LinkedHashMap payload = p23.F(idEntry, updatedAtEntry, pageEntry, new mk3("lastReadTS", readAt));
                boolean blankId = bv4.d0(id);
                a11 mangaDocument = null;
                // A blank id, a missing user document, or a missing manga collection means nothing
                // is written for this key.
                if (!blankId) {
                    a11 userDocument = this.repository.getUserDocument();
                    rb0 mangaCollection;
                    if (userDocument != null) {
                        mangaCollection = userDocument.b("manga");
                    } else {
                        mangaCollection = null;
                    }

                    if (mangaCollection != null) {
                        mangaDocument = mangaCollection.f(id);
                    }
                }

                if (mangaDocument != null) {
                    batch.g(mangaDocument, payload, am4.b);
                }
            }
        }
    }
}
