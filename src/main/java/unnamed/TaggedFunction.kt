/*
 * Runs one of nineteen callback bodies, chosen by the integer tag and fed by the captured ctx and
 * payload plus the call argument arg, each cast to the type that branch expects. The bodies cover
 * UI updates (the series header text, subscription banners, the favorite button), database work
 * through DbUtil.execute and SqlDatabase cursors, and small holders built on AtomicReference. In
 * the database branches, arg is the open database. Tags 5, 6, 10, 12 and 13 return their own
 * value: a row holder, a list of series results, or null. Every other path ends by returning Unit,
 * so a caller that needs a result must know which tag it built. If ctx, payload or arg does not
 * match the type a tag casts it to, a ClassCastException is thrown.
 */
package unnamed

import com.google.android.material.button.MaterialButton
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import androidx.collection.ArrayMap
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.activities.HomeActivity
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity

// Single function class that runs one of several callbacks, picked by [tag], on the captured [ctx] and [payload]
class TaggedFunction(
    val tag: Int,
    val ctx: Any?,
    val payload: Any?
) : Function1<Any?, Any?> {
    /**
     * The meaning of arg depends on the tag: it is the open database for the database branches and
     * a result, document or flag for the callback branches. Tags 0 and 2 ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Tags 0 through 18 each have a branch of their own. Any other value, negative ones
        // included, falls to the else branch, which treats ctx as an AtomicReference and payload
        // as an InitializationState.
        when (tag) {
            0 -> {
                val ref = ctx as CoroutineContextRef
                val runnable = payload as RemovalRunnable
                // Removes pending posts of this exact runnable from ref.handler, so a runnable
                // that was already posted will not run later. No other callbacks on that handler
                // are touched.
                ref.handler.removeCallbacks(runnable)
            }

            1 -> {
                val item = ctx as SeriesHeaderItem
                val authorName = payload as String
                // The nullable cast lets a null arg through, and a null arg leaves the header item
                // untouched.
                val header = arg as SeriesResult?
                if (header != null) {
                    val series = header.series
                    val tagline = series.tagline
                    val description = series.synopsis

                    // Both branches write the same three fields, and only a change in at least one
                    // of them also resets headerState. For example, a matching title and synopsis
                    // with a tagline going from A to B resets the state, while an identical
                    // refresh keeps it.
                    if (item.seriesTitle != authorName ||
                        item.seriesSubtitle != tagline ||
                        item.seriesDescription != description
                    ) {
                        item.seriesTitle = authorName
                        item.seriesSubtitle = tagline
                        item.seriesDescription = description
                        item.headerState.reset()
                    } else {
                        item.seriesTitle = authorName
                        item.seriesSubtitle = tagline
                        item.seriesDescription = description
                    }
                }
            }

            2 -> {
                val home = ctx as HomeActivity
                val sidConsumer = payload as PromoRow
                // Only the sj subscription type is checked here. refresh runs only when the stored
                // flag actually flips, so repeated calls with an unchanged status cause no redraw.
                SubscriptionUtils.isSubscriptionActive(home, "sj").let { active ->
                    if (active != sidConsumer.subscriptionActive) {
                        sidConsumer.subscriptionActive = active
                        sidConsumer.callback.refresh()
                    }
                }
            }

            3 -> {
                val home = ctx as HomeActivity
                val stateHolder = payload as PromoRow
                val resp = arg as OfferResponse
                val sid = stateHolder.subscriptionType
                // The status comes from the row's own subscriptionType, not from a fixed type as
                // in tag 2.
                val status = SubscriptionUtils.getSubscriptionStatus(home, sid)

                // "vm" never gets a banner here; other types only while not active
                val showBanner = if ("vm" == sid) {
                    false
                } else {
                    SubscriptionStatus.ACTIVE != status
                }

                when {
                    showBanner -> {
                        // In this branch the sid cannot be vm. The key is therefore
                        // sj_lapsed_banner when the status is LAPSED and sj_none_banner for every
                        // other non-active status, whatever the sid's value.
                        val bannerKey = if (SubscriptionStatus.LAPSED == status) {
                            if ("vm" == sid) "vm_lapsed_banner" else "sj_lapsed_banner"
                        } else {
                            if ("vm" == sid) "vm_none_banner" else "sj_none_banner"
                        }
                        val list = resp.banners
                        // If the banner map is empty or has no entry for the key, the row is left
                        // exactly as it was; visible is set to false only in the else branch
                        // below.
                        if (list.isNotEmpty()) {
                            val entries = list[bannerKey]
                            if (entries != null) {
                                stateHolder.show(entries as List<Any>?)
                            }
                        }
                    }

                    else -> {
                        // Hides the row both for vm and for any subscription whose status is
                        // ACTIVE.
                        stateHolder.visible = false
                    }
                }
            }

            4 -> {
                val loader = ctx as MangaRelationLoader
                val incoming = payload as ArrayList<MangaRowRef>
                val db = arg as SqlDatabase
                val db2 = loader.database
                // All stored rows are read once, before the loop. The map built from them is a
                // snapshot, so writes made inside the loop are not seen when a later incoming item
                // carries the same mangaId. Each such duplicate is compared against the original
                // stored row.
                val existing = DbUtil.execute(db2, true, false, MangaQueries(12)) as List<MangaRowRef>
                val mapEntries = ArrayList<Pair<String, MangaRowRef>>(existing.count())
                for (item in existing) {
                    mapEntries.add(Pair(item.mangaId, item))
                }
                // If two stored rows share a mangaId, the later one wins.
                val existingMap = mapEntries.toMap()

                var i = 0
                while (i < incoming.size) {
                    val candidate = incoming[i]
                    val candidateId = candidate.mangaId
                    val newPageNum = candidate.pageNum
                    val newTs = candidate.markTime
                    val existingRow = existingMap[candidateId]
                    // A stored row wins when it is at least as new or is already on the same page.
                    // For example, with stored time 100 and page 5: incoming (page 7, time 90) is
                    // skipped, incoming (page 5, time 120) is skipped, and incoming (page 7, time
                    // 120) is written. An id with no stored row is always written.
                    if (existingRow != null &&
                        (existingRow.markTime >= newTs || existingRow.pageNum == newPageNum)
                    ) {
                        // Equal timestamps with a stored page of -1 issue an action with page -1
                        // and time 0 for that id. Every other skipped case writes nothing.
                        if (existingRow.markTime == newTs && existingRow.pageNum == -1) {
                            DbUtil.execute(db2, false, true, MangaDbAction(-1, 0L, candidateId))
                        }
                    } else {
                        // Reached for an id with no stored row, or for a strictly newer timestamp
                        // on a different page. The incoming page and time are written for that id
                        // through loader.database.
                        DbUtil.execute(db2, false, true, MangaDbAction(newPageNum, newTs, candidateId))
                    }
                    i++
                }
            }

            5 -> {
                val loader = ctx as MangaRelationLoader
                val mangaId = payload as String?
                val db = arg as SqlDatabase
                // The single placeholder is bound just below: to mangaId, or to SQL NULL when
                // mangaId is null.
                val cursor = db.query("SELECT * FROM manga WHERE id IN (?)")
                try {
                    if (mangaId == null) {
                        cursor.bindNull(1)
                    } else {
                        cursor.bindString(1, mangaId)
                    }
                    // Every column index is looked up by name before any row is read, so the
                    // table's column order does not matter. The same indices serve both passes
                    // over the cursor.
                    val colId = CursorUtil.requireColumnIndex(cursor, "id")
                    val colMangaSeriesCommonId = CursorUtil.requireColumnIndex(cursor, "manga_series_common_id")
                    val colSeriesTitle = CursorUtil.requireColumnIndex(cursor, "series_title")
                    val colSeriesVanityurl = CursorUtil.requireColumnIndex(cursor, "series_vanityurl")
                    val colTitle = CursorUtil.requireColumnIndex(cursor, "title")
                    val colIssueDate = CursorUtil.requireColumnIndex(cursor, "issue_date")
                    val colVolume = CursorUtil.requireColumnIndex(cursor, "volume")
                    val colChapter = CursorUtil.requireColumnIndex(cursor, "chapter")
                    val colDescription = CursorUtil.requireColumnIndex(cursor, "description")
                    val colAuthor = CursorUtil.requireColumnIndex(cursor, "author")
                    val colRating = CursorUtil.requireColumnIndex(cursor, "rating")
                    val colAndroidProductId = CursorUtil.requireColumnIndex(cursor, "android_product_id")
                    val colOriginalJson = CursorUtil.requireColumnIndex(cursor, "original_json")
                    val colPrice = CursorUtil.requireColumnIndex(cursor, "price")
                    val colThumburl = CursorUtil.requireColumnIndex(cursor, "thumburl")
                    val colNumpages = CursorUtil.requireColumnIndex(cursor, "numpages")
                    val colPreviewPages = CursorUtil.requireColumnIndex(cursor, "preview_pages")
                    val colRtl = CursorUtil.requireColumnIndex(cursor, "rtl")
                    val colVolumeSize = CursorUtil.requireColumnIndex(cursor, "volume_size")
                    val colPendingAction = CursorUtil.requireColumnIndex(cursor, "pending_action")
                    val colNextMangaCommonId = CursorUtil.requireColumnIndex(cursor, "next_manga_common_id")
                    val colParentMangaCommonId = CursorUtil.requireColumnIndex(cursor, "parent_manga_common_id")
                    val colEpochPubDate = CursorUtil.requireColumnIndex(cursor, "epoch_pub_date")
                    val colEpochExpDate = CursorUtil.requireColumnIndex(cursor, "epoch_exp_date")
                    val colEpochDownloadExpDate = CursorUtil.requireColumnIndex(cursor, "epoch_download_exp_date")
                    val colWebPrice = CursorUtil.requireColumnIndex(cursor, "web_price")
                    val colShowVolume = CursorUtil.requireColumnIndex(cursor, "show_volume")
                    val colShowChapter = CursorUtil.requireColumnIndex(cursor, "show_chapter")
                    val colIsChapter = CursorUtil.requireColumnIndex(cursor, "is_chapter")
                    val colPublished = CursorUtil.requireColumnIndex(cursor, "published")
                    val colFree = CursorUtil.requireColumnIndex(cursor, "free")
                    val colPurchased = CursorUtil.requireColumnIndex(cursor, "purchased")
                    val colDownloaded = CursorUtil.requireColumnIndex(cursor, "downloaded")
                    val colBlankFirstPage = CursorUtil.requireColumnIndex(cursor, "blank_first_page")
                    val colSaleStartTime = CursorUtil.requireColumnIndex(cursor, "sale_start_time")
                    val colSaleStopTime = CursorUtil.requireColumnIndex(cursor, "sale_stop_time")
                    val colWebSalePrice = CursorUtil.requireColumnIndex(cursor, "web_sale_price")
                    val colRandomOrder = CursorUtil.requireColumnIndex(cursor, "random_order")
                    val colSeriesTitleSort = CursorUtil.requireColumnIndex(cursor, "series_title_sort")
                    val colNew = CursorUtil.requireColumnIndex(cursor, "new")
                    val colFeatured = CursorUtil.requireColumnIndex(cursor, "featured")
                    val colNewPokemon = CursorUtil.requireColumnIndex(cursor, "new_pokemon")
                    val colPagenum = CursorUtil.requireColumnIndex(cursor, "pagenum")
                    val colMarkTime = CursorUtil.requireColumnIndex(cursor, "mark_time")
                    val colIsMessage = CursorUtil.requireColumnIndex(cursor, "is_message")

                    // These maps collect the distinct parent and next ids over all rows. ArrayMap
                    // keeps one entry per key, so an id that appears on several rows is stored
                    // once, with a null value until the loader fills it.
                    val parentIds = ArrayMap<String, ChapterDetails?>(0)
                    val nextIds = ArrayMap<String, ChapterDetails?>(0)
                    // The first pass only gathers ids; no ChapterDetails is built here.
                    while (cursor.moveToNext()) {
                        val parentId = if (cursor.isNull(colParentMangaCommonId)) null else cursor.getString(colParentMangaCommonId)
                        if (parentId != null) {
                            parentIds.put(parentId, null)
                        }
                        val nextId = if (cursor.isNull(colNextMangaCommonId)) null else cursor.getString(colNextMangaCommonId)
                        if (nextId != null) {
                            nextIds.put(nextId, null)
                        }
                    }
                    // The cursor is reset between the id-gathering pass and the row read below,
                    // which starts again with moveToNext.
                    cursor.reset()
                    // Both maps go to loadMangaInto with the same database. The parent and next
                    // lookups further down read whatever values the maps hold afterwards, and an
                    // id whose value is still null yields a null parent or next.
                    loader.loadMangaInto(db, parentIds)
                    loader.loadMangaInto(db, nextIds)

                    // Only the first row becomes a result, even when the query returns more. A
                    // query with no rows returns null.
                    if (cursor.moveToNext()) {
                        // When every column of the row is NULL, no ChapterDetails is built, but
                        // the holder is still returned with first set to null.
                        val allNull = cursor.isNull(colId) &&
                                cursor.isNull(colMangaSeriesCommonId) &&
                                cursor.isNull(colSeriesTitle) &&
                                cursor.isNull(colSeriesVanityurl) &&
                                cursor.isNull(colTitle) &&
                                cursor.isNull(colIssueDate) &&
                                cursor.isNull(colVolume) &&
                                cursor.isNull(colChapter) &&
                                cursor.isNull(colDescription) &&
                                cursor.isNull(colAuthor) &&
                                cursor.isNull(colRating) &&
                                cursor.isNull(colAndroidProductId) &&
                                cursor.isNull(colOriginalJson) &&
                                cursor.isNull(colPrice) &&
                                cursor.isNull(colThumburl) &&
                                cursor.isNull(colNumpages) &&
                                cursor.isNull(colPreviewPages) &&
                                cursor.isNull(colRtl) &&
                                cursor.isNull(colVolumeSize) &&
                                cursor.isNull(colPendingAction) &&
                                cursor.isNull(colNextMangaCommonId) &&
                                cursor.isNull(colParentMangaCommonId) &&
                                cursor.isNull(colEpochPubDate) &&
                                cursor.isNull(colEpochExpDate) &&
                                cursor.isNull(colEpochDownloadExpDate) &&
                                cursor.isNull(colWebPrice) &&
                                cursor.isNull(colShowVolume) &&
                                cursor.isNull(colShowChapter) &&
                                cursor.isNull(colIsChapter) &&
                                cursor.isNull(colPublished) &&
                                cursor.isNull(colFree) &&
                                cursor.isNull(colPurchased) &&
                                cursor.isNull(colDownloaded) &&
                                cursor.isNull(colBlankFirstPage) &&
                                cursor.isNull(colSaleStartTime) &&
                                cursor.isNull(colSaleStopTime) &&
                                cursor.isNull(colWebSalePrice) &&
                                cursor.isNull(colRandomOrder) &&
                                cursor.isNull(colSeriesTitleSort) &&
                                cursor.isNull(colNew) &&
                                cursor.isNull(colFeatured) &&
                                cursor.isNull(colNewPokemon) &&
                                cursor.isNull(colPagenum) &&
                                cursor.isNull(colMarkTime) &&
                                cursor.isNull(colIsMessage)

                        // Fields are filled column by column. Nullable text and epoch columns turn
                        // SQL NULL into null. Integer flag columns become true for any non-zero
                        // value. The two double columns are narrowed to Float, and long columns
                        // read with toInt keep only their low 32 bits.
                        val current = if (allNull) null else ChapterDetails().apply {
                            mangaCommonId = if (cursor.isNull(colId)) null else cursor.getString(colId)
                            mangaSeriesCommonId = if (cursor.isNull(colMangaSeriesCommonId)) null else cursor.getString(colMangaSeriesCommonId)
                            seriesTitle = if (cursor.isNull(colSeriesTitle)) null else cursor.getString(colSeriesTitle)
                            seriesVanityUrl = if (cursor.isNull(colSeriesVanityurl)) null else cursor.getString(colSeriesVanityurl)
                            title = if (cursor.isNull(colTitle)) null else cursor.getString(colTitle)
                            timestamp = cursor.getLong(colIssueDate)
                            volumeNumber = cursor.getLong(colVolume).toInt()
                            chapterNumberTenths = cursor.getLong(colChapter).toInt()
                            imageUrl = if (cursor.isNull(colDescription)) null else cursor.getString(colDescription)
                            coverUrl = if (cursor.isNull(colAuthor)) null else cursor.getString(colAuthor)
                            thumbnailUrl = if (cursor.isNull(colRating)) null else cursor.getString(colRating)
                            volumeName = if (cursor.isNull(colAndroidProductId)) null else cursor.getString(colAndroidProductId)
                            description = if (cursor.isNull(colOriginalJson)) null else cursor.getString(colOriginalJson)
                            author = if (cursor.isNull(colPrice)) null else cursor.getString(colPrice)
                            publisher = if (cursor.isNull(colThumburl)) null else cursor.getString(colThumburl)
                            pageTotal = cursor.getLong(colNumpages).toInt()
                            bookmarkCount = cursor.getLong(colPreviewPages).toInt()
                            isFavorite = cursor.getLong(colRtl).toInt() != 0
                            createdAt = cursor.getLong(colVolumeSize)
                            accessType = cursor.getLong(colPendingAction).toInt()
                            shareUrl = if (cursor.isNull(colNextMangaCommonId)) null else cursor.getString(colNextMangaCommonId)
                            releaseDate = if (cursor.isNull(colParentMangaCommonId)) null else cursor.getString(colParentMangaCommonId)
                            releaseTimestamp = if (cursor.isNull(colEpochPubDate)) null else cursor.getLong(colEpochPubDate)
                            freeTimestamp = if (cursor.isNull(colEpochExpDate)) null else cursor.getLong(colEpochExpDate)
                            publishTimestamp = if (cursor.isNull(colEpochDownloadExpDate)) null else cursor.getLong(colEpochDownloadExpDate)
                            rating = cursor.getDouble(colWebPrice).toFloat()
                            showVolumeTitle = cursor.getLong(colShowVolume).toInt() != 0
                            showChapterTitle = cursor.getLong(colShowChapter).toInt() != 0
                            isChapter = cursor.getLong(colIsChapter).toInt() != 0
                            isPurchased = cursor.getLong(colPublished).toInt() != 0
                            isFreePreview = cursor.getLong(colFree).toInt() != 0
                            isEntitled = cursor.getLong(colPurchased).toInt() != 0
                            isDownloaded = cursor.getLong(colDownloaded).toInt() != 0
                            isHidden = cursor.getLong(colBlankFirstPage).toInt() != 0
                            purchaseTime = if (cursor.isNull(colSaleStartTime)) null else cursor.getLong(colSaleStartTime)
                            expiryTime = if (cursor.isNull(colSaleStopTime)) null else cursor.getLong(colSaleStopTime)
                            progressFraction = cursor.getDouble(colWebSalePrice).toFloat()
                            numPages = cursor.getLong(colRandomOrder).toInt()
                            sourceUrl = if (cursor.isNull(colSeriesTitleSort)) null else cursor.getString(colSeriesTitleSort)
                            isNew = cursor.getLong(colNew).toInt() != 0
                            isBookmarked = cursor.getLong(colFeatured).toInt() != 0
                            isHighlighted = cursor.getLong(colNewPokemon).toInt() != 0
                            pageNum = cursor.getLong(colPagenum).toInt()
                            updatedAt = cursor.getLong(colMarkTime)
                            isExpired = cursor.getLong(colIsMessage).toInt() != 0
                        }

                        // The parent and next ids are read again from this row so they can be
                        // looked up in the maps that loadMangaInto filled.
                        val parentId = if (cursor.isNull(colParentMangaCommonId)) null else cursor.getString(colParentMangaCommonId)
                        val parent = if (parentId != null) parentIds[parentId] as ChapterDetails? else null
                        val nextId = if (cursor.isNull(colNextMangaCommonId)) null else cursor.getString(colNextMangaCommonId)
                        val next = if (nextId != null) nextIds[nextId] as ChapterDetails? else null
                        // first holds this row, second its parent and third its next entry; any of
                        // the three may be null.
                        return ItemHolder().apply {
                            first = current
                            second = parent
                            third = next
                        }
                    }
                    return null
                } finally {
                    // The finally block closes the cursor on both returns and on any exception
                    // thrown by the column lookups or by the loader.
                    cursor.close()
                }
            }

            6 -> {
                val loader = ctx as MangaRelationLoader
                val details = payload as ChapterDetails
                val db = arg as SqlDatabase
                // Hands the details and the open database to argumentPool.insert and returns null
                // rather than Unit.
                loader.argumentPool.insert(db, details)
                return null
            }

            // Tag 7 records the store price for each product. Products with no one-time offer, or
            // with an offer that has no price, are skipped.
            7 -> {
                val loader = ctx as MangaRelationLoader
                val products = payload as List<*>
                val db = arg as SqlDatabase

                for (pd in products) {
                    // Each element is cast to ProductDetails. An element of any other type throws
                    // ClassCastException, and products earlier in the list stay written.
                    val offer = (pd as com.android.billingclient.api.ProductDetails).oneTimePurchaseOfferDetails
                    val token = offer?.formattedPrice
                    if (token != null) {
                        val productId = pd.productId
                        // The stored value is the store's formatted display string. It is keyed by
                        // productId and written through loader.database, not through the db
                        // argument.
                        DbUtil.execute(loader.database, false, true, SeriesMangaQuery(0, token, productId))
                    }
                }
            }

            8 -> {
                val frag = ctx as SeriesDetailFragment
                val series = payload as SeriesEntity
                val isFav = arg as Boolean
                // A new DatabaseFactory(0) is created on each call. requireContext throws
                // IllegalStateException if the fragment is not attached, so this branch needs an
                // attached fragment.
                DatabaseFactory(0).setFavorite(frag.requireContext(), series.id, series.vanityUrl, isFav)
            }

            9 -> {
                val fragment = ctx as SeriesDetailFragment
                val chapterDetails = payload as ChapterDetails
                val doc = arg as DocumentSnapshot
                val docId = doc.id
                val data = doc.data?.toMutableMap()
                // isFavorited is true only when the document has data, contains the key, and the
                // value's string form is exactly true. Both a Boolean true and the text true
                // therefore count, and a document with no data gives false.
                fragment.isFavorited = data != null && data.containsKey("isFavorited") &&
                        "true" == data["isFavorited"].toString()

                val button = fragment.binding.content.favoriteButton as MaterialButton
                val isFav = fragment.isFavorited
                // The toggle action carries the document id. The listener is built with the state
                // as it is now, and each call replaces the previous listener with one that matches
                // the new label and icon.
                val toggleAction = FavoriteToggleAction(fragment, chapterDetails, docId, 1)
                button.text = if (isFav) "Favorited" else "Add Favorite"
                button.setIconResource(if (isFav) R.drawable.ic_favorite else R.drawable.ic_favorite_open)
                button.setOnClickListener(FavoriteClickListener(isFav, button, toggleAction))
            }

            10 -> {
                val query = ctx as String
                val holder = payload as SeriesQueryHolder
                val db = arg as SqlDatabase
                // ctx holds the complete SQL text, and no arguments are bound in this branch.
                val cursor = db.query(query)
                val results = ArrayList<Any>()
                // The delegate gets the cursor before any column lookup or row read.
                try {
                    (holder.delegate as ActionDispatcher).invoke(cursor)
                    // Every index below is compared with -1 before use. A column missing from the
                    // query's result therefore leaves the matching count null, or leaves the
                    // SeriesEntity field at its default.
                    val colNumPurchases = CursorUtil.findColumnIndex(cursor, "numPurchases")
                    val colNumDownloadsCh = CursorUtil.findColumnIndexOrMinusOne(cursor, "numDownloadsCH")
                    val colNumDownloadsGn = CursorUtil.findColumnIndexOrMinusOne(cursor, "numDownloadsGN")
                    val colNumUnpubCh = CursorUtil.findColumnIndexOrMinusOne(cursor, "numUnpubCH")
                    val colNumUnpubGn = CursorUtil.findColumnIndexOrMinusOne(cursor, "numUnpubGN")
                    val colId = CursorUtil.findColumnIndexOrMinusOne(cursor, "id")
                    val colLinkToSeriesId = CursorUtil.findColumnIndexOrMinusOne(cursor, "link_to_series_id")
                    val colVanityUrl = CursorUtil.findColumnIndexOrMinusOne(cursor, "vanityurl")
                    val colTitle = CursorUtil.findColumnIndexOrMinusOne(cursor, "title")
                    val colPublished = CursorUtil.findColumnIndexOrMinusOne(cursor, "published")
                    val colRtl = CursorUtil.findColumnIndexOrMinusOne(cursor, "rtl")
                    val colTitleSort = CursorUtil.findColumnIndexOrMinusOne(cursor, "title_sort")
                    val colTagline = CursorUtil.findColumnIndexOrMinusOne(cursor, "tagline")
                    val colSynopsis = CursorUtil.findColumnIndexOrMinusOne(cursor, "synopsis")
                    val colLinkImgUrl = CursorUtil.findColumnIndexOrMinusOne(cursor, "link_img_url")
                    val colKeyartUrl = CursorUtil.findColumnIndexOrMinusOne(cursor, "keyart_url")
                    val colRating = CursorUtil.findColumnIndexOrMinusOne(cursor, "rating")
                    val colGenres = CursorUtil.findColumnIndexOrMinusOne(cursor, "genres")
                    val colTags = CursorUtil.findColumnIndexOrMinusOne(cursor, "tags")
                    val colRecommendedSeriesIds = CursorUtil.findColumnIndexOrMinusOne(cursor, "recommended_series_ids")
                    val colLatestAuthor = CursorUtil.findColumnIndexOrMinusOne(cursor, "latest_author")
                    val colLastReadLabel = CursorUtil.findColumnIndexOrMinusOne(cursor, "last_read_label")
                    val colLastReadChapter = CursorUtil.findColumnIndexOrMinusOne(cursor, "last_read_chapter")
                    val colLastReadVolume = CursorUtil.findColumnIndexOrMinusOne(cursor, "last_read_volume")
                    val colLastReadDate = CursorUtil.findColumnIndexOrMinusOne(cursor, "last_read_date")
                    val colLastReadComplete = CursorUtil.findColumnIndexOrMinusOne(cursor, "last_read_complete")
                    val colShowVolume = CursorUtil.findColumnIndexOrMinusOne(cursor, "show_volume")
                    val colShowChapter = CursorUtil.findColumnIndexOrMinusOne(cursor, "show_chapter")
                    val colNumGns = CursorUtil.findColumnIndexOrMinusOne(cursor, "num_gns")
                    val colNumChapters = CursorUtil.findColumnIndexOrMinusOne(cursor, "num_chapters")
                    val colNumChaptersFree = CursorUtil.findColumnIndexOrMinusOne(cursor, "num_chapters_free")
                    val colChapterLatestNum = CursorUtil.findColumnIndexOrMinusOne(cursor, "chapter_latest_num")
                    val colChapterLatestPubDate = CursorUtil.findColumnIndexOrMinusOne(cursor, "chapter_latest_pub_date")
                    val colChapterLastNum = CursorUtil.findColumnIndexOrMinusOne(cursor, "chapter_last_num")
                    val colRandomOrder = CursorUtil.findColumnIndexOrMinusOne(cursor, "random_order")
                    val colLabel = CursorUtil.findColumnIndexOrMinusOne(cursor, "label")
                    val colProductIdMonth = CursorUtil.findColumnIndexOrMinusOne(cursor, "product_id_month")
                    val colOriginalJson = CursorUtil.findColumnIndexOrMinusOne(cursor, "original_json")
                    val colPriceMonth = CursorUtil.findColumnIndexOrMinusOne(cursor, "price_month")
                    val colPriceMonthWeb = CursorUtil.findColumnIndexOrMinusOne(cursor, "price_month_web")
                    val colValidTo = CursorUtil.findColumnIndexOrMinusOne(cursor, "valid_to")
                    val colIsAutoRenew = CursorUtil.findColumnIndexOrMinusOne(cursor, "is_auto_renew")
                    while (cursor.moveToNext()) {
                        // Each count column turns both an absent column and SQL NULL into null, so
                        // callers cannot tell the two cases apart.
                        val numPurchases = if (colNumPurchases == -1 || cursor.isNull(colNumPurchases)) null else cursor.getLong(colNumPurchases).toInt()
                        val numDownloadsCh = if (colNumDownloadsCh == -1 || cursor.isNull(colNumDownloadsCh)) null else cursor.getLong(colNumDownloadsCh).toInt()
                        val numDownloadsGn = if (colNumDownloadsGn == -1 || cursor.isNull(colNumDownloadsGn)) null else cursor.getLong(colNumDownloadsGn).toInt()
                        val numUnpubCh = if (colNumUnpubCh == -1 || cursor.isNull(colNumUnpubCh)) null else cursor.getLong(colNumUnpubCh).toInt()
                        val numUnpubGn = if (colNumUnpubGn == -1 || cursor.isNull(colNumUnpubGn)) null else cursor.getLong(colNumUnpubGn).toInt()
                        // Text columns keep SQL NULL as null. Flags, counts and dates are read
                        // directly with getLong or getDouble, and a flag is true for any non-zero
                        // value.
                        val series = SeriesEntity().apply {
                            if (colId != -1) id = if (cursor.isNull(colId)) null else cursor.getString(colId)
                            if (colLinkToSeriesId != -1) linkToSeriesId = if (cursor.isNull(colLinkToSeriesId)) null else cursor.getString(colLinkToSeriesId)
                            if (colVanityUrl != -1) vanityUrl = if (cursor.isNull(colVanityUrl)) null else cursor.getString(colVanityUrl)
                            if (colTitle != -1) title = if (cursor.isNull(colTitle)) null else cursor.getString(colTitle)
                            if (colPublished != -1) published = cursor.getLong(colPublished).toInt() != 0
                            if (colRtl != -1) this.rtl = cursor.getLong(colRtl).toInt() != 0
                            if (colTitleSort != -1) titleSort = if (cursor.isNull(colTitleSort)) null else cursor.getString(colTitleSort)
                            if (colTagline != -1) tagline = if (cursor.isNull(colTagline)) null else cursor.getString(colTagline)
                            if (colSynopsis != -1) synopsis = if (cursor.isNull(colSynopsis)) null else cursor.getString(colSynopsis)
                            if (colLinkImgUrl != -1) linkImgUrl = if (cursor.isNull(colLinkImgUrl)) null else cursor.getString(colLinkImgUrl)
                            if (colKeyartUrl != -1) keyartUrl = if (cursor.isNull(colKeyartUrl)) null else cursor.getString(colKeyartUrl)
                            if (colRating != -1) rating = if (cursor.isNull(colRating)) null else cursor.getString(colRating)
                            if (colGenres != -1) genres = if (cursor.isNull(colGenres)) null else cursor.getString(colGenres)
                            if (colTags != -1) tags = if (cursor.isNull(colTags)) null else cursor.getString(colTags)
                            if (colRecommendedSeriesIds != -1) recommendedSeriesIds = if (cursor.isNull(colRecommendedSeriesIds)) null else cursor.getString(colRecommendedSeriesIds)
                            if (colLatestAuthor != -1) latestAuthor = if (cursor.isNull(colLatestAuthor)) null else cursor.getString(colLatestAuthor)
                            if (colLastReadLabel != -1) this.lastReadLabel = if (cursor.isNull(colLastReadLabel)) null else cursor.getString(colLastReadLabel)
                            if (colLastReadChapter != -1) this.lastReadChapter = cursor.getLong(colLastReadChapter).toInt()
                            if (colLastReadVolume != -1) this.lastReadVolume = cursor.getLong(colLastReadVolume).toInt()
                            if (colLastReadDate != -1) this.lastReadDate = cursor.getLong(colLastReadDate)
                            if (colLastReadComplete != -1) this.lastReadComplete = cursor.getLong(colLastReadComplete).toInt() != 0
                            if (colShowVolume != -1) this.showVolume = cursor.getLong(colShowVolume).toInt() != 0
                            if (colShowChapter != -1) this.showChapter = cursor.getLong(colShowChapter).toInt() != 0
                            if (colNumGns != -1) numGns = cursor.getLong(colNumGns).toInt()
                            if (colNumChapters != -1) numChapters = cursor.getLong(colNumChapters).toInt()
                            if (colNumChaptersFree != -1) numChaptersFree = cursor.getLong(colNumChaptersFree).toInt()
                            if (colChapterLatestNum != -1) chapterLatestNum = cursor.getLong(colChapterLatestNum)
                            if (colChapterLatestPubDate != -1) chapterLatestPubDate = cursor.getLong(colChapterLatestPubDate)
                            if (colChapterLastNum != -1) chapterLastNum = cursor.getLong(colChapterLastNum)
                            if (colRandomOrder != -1) this.randomOrder = cursor.getLong(colRandomOrder).toInt()
                            if (colLabel != -1) this.label = if (cursor.isNull(colLabel)) null else cursor.getString(colLabel)
                            if (colProductIdMonth != -1) this.productIdMonth = if (cursor.isNull(colProductIdMonth)) null else cursor.getString(colProductIdMonth)
                            if (colOriginalJson != -1) this.originalJson = if (cursor.isNull(colOriginalJson)) null else cursor.getString(colOriginalJson)
                            if (colPriceMonth != -1) this.priceMonth = if (cursor.isNull(colPriceMonth)) null else cursor.getString(colPriceMonth)
                            if (colPriceMonthWeb != -1) this.priceMonthWeb = cursor.getDouble(colPriceMonthWeb)
                            if (colValidTo != -1) this.validTo = cursor.getLong(colValidTo)
                            if (colIsAutoRenew != -1) this.isAutoRenew = if (cursor.isNull(colIsAutoRenew)) null else cursor.getString(colIsAutoRenew)
                        }
                        // Each row yields one SeriesResult, in the order the query returns the
                        // rows.
                        results.add(SeriesResult(series, numPurchases, numDownloadsCh, numDownloadsGn, numUnpubCh, numUnpubGn))
                    }
                    // The list is returned even when it is empty; the cursor is still closed by
                    // finally.
                    return results
                } finally {
                    cursor.close()
                }
            }

            11 -> {
                val dao = ctx as SeriesDao
                val seriesList = payload as List<SeriesEntity>
                val db = arg as SqlDatabase
                for (series in seriesList) {
                    // Series with a blank vanityUrl are skipped. Each of the others causes one
                    // write of its lastReadDate, keyed by vanityUrl, through dao.database. The Int
                    // result is cast and then discarded.
                    if (!StringUtils.isBlank(series.vanityUrl)) {
                        val vanityUrl = series.vanityUrl
                        val lastReadDate = series.lastReadDate
                        DbUtil.execute(dao.database, false, true, SeriesPurchaseUpdate(2, lastReadDate, vanityUrl)) as Int
                    }
                }
            }

            12 -> {
                val sql = ctx as String
                val args = payload as List<String?>
                val db = arg as SqlDatabase
                val cursor = db.query(sql)
                try {
                    // Placeholders are numbered from 1 and bound in list order, so the first list
                    // element goes to index 1. A null element binds SQL NULL.
                    var idx = 1
                    for (value in args) {
                        if (value == null) {
                            cursor.bindNull(idx)
                        } else {
                            cursor.bindString(idx, value)
                        }
                        idx++
                    }
                    // A single moveToNext steps the statement once. Any row it produces is
                    // discarded, and the branch returns null.
                    cursor.moveToNext()
                } finally {
                    cursor.close()
                }
                return null
            }

            13 -> {
                val dao = ctx as SeriesDao
                val series = payload as SeriesEntity
                val db = arg as SqlDatabase
                // Inserts through dao.writer using the db passed as arg, then returns null.
                dao.writer.insert(db, series)
                return null
            }

            14 -> {
                val dao = ctx as SeriesDao
                val progressUpdates = payload as LinkedHashMap<String, *>
                val db = arg as SqlDatabase
                // Keys are visited in the LinkedHashMap's insertion order. An entry is skipped
                // without any write when its holder is null, its map is null or empty, or the map
                // has no lastReadLabel.
                for (vanityUrl in progressUpdates.keys) {
                    val holder = progressUpdates[vanityUrl] as ProgressMapHolder?
                    val progressMap = holder?.progressMap
                    val map = progressMap
                    if (map != null && !map.isEmpty() && map.containsKey("lastReadLabel")) {
                        val label = map["lastReadLabel"] as String
                        // lastReadSort is a Timestamp converted to whole seconds by dividing its
                        // milliseconds by 1000; for example, 12,345 ms gives 12. When the key is
                        // absent, the value is 0.
                        val lastReadSort = if (map.containsKey("lastReadSort")) {
                            val ts = map["lastReadSort"] as Timestamp?
                            (ts!!.toDate().time / 1000)
                        } else {
                            0L
                        }
                        val lastReadChapterStr = if (map.containsKey("lastReadChapter")) {
                            map["lastReadChapter"] as String?
                        } else {
                            null
                        }
                        // Chapter text is scaled to tenths and truncated: 12.5 gives 125 and 7
                        // gives 70. Missing or empty text gives -1, and non-numeric text throws
                        // NumberFormatException.
                        val lastReadChapter = if (lastReadChapterStr != null && lastReadChapterStr.isNotEmpty()) {
                            (lastReadChapterStr.toDouble() * 10.0).toInt()
                        } else {
                            -1
                        }
                        val lastReadVolumeStr = if (map.containsKey("lastReadVolume")) {
                            map["lastReadVolume"] as String
                        } else {
                            null
                        }
                        // Volume text is parsed as a whole number, so 3 gives 3. An absent key
                        // gives -1.
                        val lastReadVolume = if (lastReadVolumeStr != null) {
                            lastReadVolumeStr.toInt()
                        } else {
                            -1
                        }
                        // A missing lastReadComplete counts as false.
                        val lastReadComplete = if (map.containsKey("lastReadComplete")) {
                            map["lastReadComplete"] as Boolean
                        } else {
                            false
                        }
                        // One write per qualifying entry, keyed by the map's vanityUrl rather than
                        // by anything inside the progress map. The Int result is discarded.
                        DbUtil.execute(dao.database, false, true, LastReadUpdate(label, lastReadChapter, lastReadVolume, lastReadSort, lastReadComplete, vanityUrl, 0)) as Int
                    }
                }
            }

            15 -> {
                val repo = ctx as PurchaseStateHandler
                val purchase = payload as PurchaseInfo
                val state = arg as Boolean
                // Forwards the boolean state together with the purchase's sku and token to the
                // handler, in that order.
                repo.invoke(state, purchase.sku, purchase.purchaseToken)
            }

            16 -> {
                val activity = ctx as SeriesViewLiveDataActivity
                val series = payload as SeriesEntity
                val favorite = arg as Boolean
                // Unlike tag 8, the second argument is activity.subscription rather than a series
                // id. The vanity URL comes from the series entity.
                DatabaseFactory(0).setFavorite(activity, activity.subscription, series.vanityUrl, favorite)
            }

            17 -> {
                val activity = ctx as SeriesViewLiveDataActivity
                val seriesVanityUrl = payload as String
                val favorite = arg as Boolean
                // Same call as tag 16, except that the vanity URL is passed in directly as the
                // payload string instead of being read from an entity.
                DatabaseFactory(0).setFavorite(activity, activity.subscription, seriesVanityUrl, favorite)
            }

            18 -> {
                val holder = ctx as java.util.concurrent.atomic.AtomicReference<Any?>
                val operation = payload as Function1<Any?, Any?>
                // The operation runs on arg, and its result is stored in holder. invoke itself
                // still returns Unit, so callers read the result from holder.
                holder.set(operation.invoke(arg))
            }

            else -> {
                // Works as a set-if-changed on the AtomicReference: the first call after
                // initialization always stores, and later calls store only when the value differs.
                val observable = ctx as java.util.concurrent.atomic.AtomicReference<Any?>
                val state = payload as InitializationState
                val value = arg
                val current = observable.get()
                // The value is stored when initialized is set or when it differs from current by
                // equals, null included. For example: current a with value a leaves things alone;
                // current a with value null stores null; current null with value null stores only
                // on the first call. Every store clears initialized.
                if (state.initialized || (current == null && value != null) || (current != null && current != value)) {
                    state.initialized = false
                    observable.set(value)
                }
            }
        }
        // Every branch that does not return earlier ends here, so every tag except 5, 6, 10, 12
        // and 13 yields Unit.
        return Unit
    }
}
