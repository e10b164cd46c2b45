/*
 * Applies a JSON manga response to the local database. applyMangaResponse walks the data array,
 * saves featured-section settings into preferences and parses each manga entry. Each parsed manga
 * is merged with locally kept fields from rows already stored, which indexMangaById looks up. The
 * response's chapter list is then added, and everything is written through one DbUtil.execute call
 * before the billing repository is asked for in-app products. StoreStatus changes the pass:
 * ENTITLED marks every parsed manga entitled, and STORE gives each one a random page count.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MangaDataParser {
    public final Context context;
    public final MangaRepository repository;
    public final BillingRepository notifier;

    public MangaDataParser(Context context, MangaRepository repository, BillingRepository notifier) {
        this.context = context;
        this.repository = repository;
        this.notifier = notifier;
    }

    /**
     * Does nothing unless ok is 1 and data is present; any exception, such as a JSON key that is
     * absent or has the wrong type, is logged and swallowed, so a failure before the write leaves
     * the database unchanged.
     */
    public final void applyMangaResponse(JSONObject response, StoreStatus status) {
        boolean isStore = status == StoreStatus.STORE;
        try {
            boolean isEntitled = status == StoreStatus.ENTITLED;
            if (response.getInt("ok") == 1 && !response.isNull("data")) {
                JSONArray data = response.getJSONArray("data");
                HashMap existing = this.indexMangaById();
                HashSet productIds = new HashSet();
                // 120 is only the starting capacity; the list grows past it.
                ArrayList mangaList = new ArrayList(120);
                Random random = new Random();
                int count = data.length();
                int index = 0;
                while (true) {
                    if (index >= count) {
                        break;
                    }
                    JSONObject entry = data.getJSONObject(index);
                    // Each entry sets at most one thing, because the keys are tested in this order
                    // and the first non-null one wins; an entry holding both a featured title and
                    // a manga stores only the title.
                    if (!entry.isNull("featured_section_series_id")) {
                        PrefsUtils.putString(this.context, "featured_section_series_id", DialogHolder.readString("featured_section_series_id", entry));
                    }
                    else if (!entry.isNull("featured_section_title")) {
                        PrefsUtils.putString(this.context, "featured_section_title", DialogHolder.readString("featured_section_title", entry));
                    }
                    else if (!entry.isNull("featured_chapter_offset_start")) {
                        // Offsets are kept as tenths in an int preference: 1.25 becomes 12.5,
                        // which roundToInt turns into 13.
                        PrefsUtils.putInt("featured_chapter_offset_start", this.context, kotlin.math.MathKt.roundToInt(entry.getDouble("featured_chapter_offset_start") * 10.0f));
                    }
                    else if (!entry.isNull("featured_chapter_offset_end")) {
                        PrefsUtils.putInt("featured_chapter_offset_end", this.context, kotlin.math.MathKt.roundToInt(entry.getDouble("featured_chapter_offset_end") * 10.0f));
                    }
                    else if (!entry.isNull("manga")) {
                        JSONObject mangaJson = entry.getJSONObject("manga");
                        Checks.checkNotNull(mangaJson);
                        ChapterDetails manga = MangaParser.parseChapter(mangaJson);
                        if (manga != null) {
                            // When a row with the same mangaCommonId is already stored, these
                            // fields take the stored values over what parsing produced, so
                            // download and hidden flags, page position and the other listed values
                            // survive a refresh.
                            ChapterDetails stored = (ChapterDetails) existing.get(manga.mangaCommonId);
                            if (stored != null) {
                                manga.isEntitled = stored.isEntitled;
                                manga.isDownloaded = stored.isDownloaded;
                                manga.publishTimestamp = stored.publishTimestamp;
                                manga.createdAt = stored.createdAt;
                                manga.accessType = stored.accessType;
                                manga.numPages = stored.numPages;
                                manga.isHidden = stored.isHidden;
                                manga.pageNum = stored.pageNum;
                                manga.updatedAt = stored.updatedAt;
                            }
                            // Applied after the merge, so ENTITLED forces isEntitled to true even
                            // when the stored row had it false.
                            if (isEntitled) {
                                if (!StringUtils.isNullOrEmpty(manga.volumeName) && !Checks.areEqual(manga.mangaSeriesCommonId, "122")) {
                                    productIds.add(manga.volumeName);
                                }
                                manga.isEntitled = true;
                            }
                            String accessCode = manga.author;
                            // A non-empty author value on a manga that is not a free preview
                            // clears isExpired; otherwise the parsed value is kept.
                            if (accessCode != null && !StringUtils.isNullOrEmpty(accessCode) && !manga.isFreePreview) {
                                manga.isExpired = false;
                            }
                            // Also applied after the merge, so in STORE mode the stored page count
                            // is replaced by a random int of any size or sign.
                            if (isStore) {
                                manga.numPages = random.nextInt();
                            }
                            mangaList.add(manga);
                        }
                    }
                    ++index;
                }
                // The chapter list is keyed by the first manga's series id, so it is only parsed when an entry held a manga.
                if (!mangaList.isEmpty()) {
                    mangaList.addAll(MangaParser.parseChapterList(((ChapterDetails) mangaList.get(0)).mangaSeriesCommonId, response));
                }
                MangaRelationLoader relationLoader = this.repository.mangaDao;
                // Runs even when the list is empty, e.g. a data array holding only featured
                // settings still reaches the writer with zero manga.
                ChapterDetails[] mangaArray = (ChapterDetails[]) mangaList.toArray(new ChapterDetails[0]);
                ChapterDetails[] mangaCopy = Arrays.copyOf(mangaArray, mangaArray.length);
                DbUtil.execute(relationLoader.database, false, true, new ChapterWriter(relationLoader, status, mangaCopy, 0));
                // Requested only after the write call returns; any exception earlier in the method
                // skips it.
                this.notifier.queryProducts("inapp");
            }
        }
        catch (Exception e) {
            // The failure is only logged, and the caller gets no signal that the response was not
            // applied.
            Log.e("MangaHelper", "Problem loading manga data..." + e);
            e.printStackTrace();
        }
    }

    /**
     * Reads the rows returned by the MangaQueries(17) query and keys them by mangaCommonId; with
     * duplicate ids, the later row in the result replaces the earlier one.
     */
    public final HashMap indexMangaById() {
        HashMap mangaById = new HashMap();
        for (ChapterDetails manga : (List<ChapterDetails>) DbUtil.execute(this.repository.mangaDao.database, true, false, new MangaQueries(17))) {
            mangaById.put(manga.mangaCommonId, manga);
        }
        return mangaById;
    }
}
