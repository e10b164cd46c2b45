/*
 * Reacts to LiveData emissions for a series-detail screen, and the constructor index picks which
 * of three handlers runs in onChanged. At index 1, a chapter list picks the next chapter to show
 * or open, fills the next-chapter card, bumps a read counter in shared preferences and starts
 * loading the next series. At the same index, an empty list sends the user to the series view and
 * finishes the activity. At index 0, a list fills the horizontal volumes row; any other index
 * takes a SeriesResult and sets up the favorite button. All handlers write straight into
 * fragment.binding and fragment.viewModel, so they need the fragment's view to exist and must run
 * on the main thread.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.bold
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.ChapterAction as ChapterButtonState
import unnamed.ChapterButtons.bind as bindChapterButton

// index 0: volumes list, 1: next chapter list, else: series result for the favorite button
class SeriesDetailObserver(val fragment: SeriesDetailFragment, val index: Int) : ValueObserver {
    /**
     * The value is cast without checks according to index, so a value of the wrong type for that
     * index throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (index) {
            1 -> {
                val nextViewModel = fragment.nextViewModel
                val chapters = value as List<ChapterDetails>
                if (chapters.isNotEmpty()) {
                    var nextChapter: ChapterDetails? = null
                    var existingChapter: ChapterDetails? = null
                    // Each pass overwrites, so the last chapter whose mangaCommonId equals
                    // fragment.mangaId becomes existingChapter and the last non-matching one
                    // becomes nextChapter; with mangaId null every chapter counts as next.
                    for (chapter in chapters) {
                        val commonId = chapter.mangaCommonId
                        if (fragment.mangaId != null && commonId == fragment.mangaId) {
                            existingChapter = chapter
                        } else {
                            nextChapter = chapter
                        }
                    }
                    if (nextChapter != null) {
                        if (fragment.seriesId == null) {
                            fragment.seriesId = nextChapter.mangaSeriesCommonId
                        }
                        if (nextChapter.isChapter) {
                            // The listener wraps the card's progress bar and text; it is removed
                            // from the download service here and later handed to
                            // DownloadButtons.bind.
                            val progressViewHolder =
                                DownloadProgressListener(fragment.binding.nextChapter.progress.progressBar, fragment.binding.nextChapter.progress.progressText)
                            val activity = fragment.activity
                            if (activity != null) {
                                DownloadServices.of(activity).removeProgressListener(progressViewHolder)
                            }
                            // Only the first character is title-cased, using the default locale,
                            // so "abc def" becomes "Abc def".
                            val seriesTitle = nextChapter.seriesTitle.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                            fragment.binding.nextChapter.heading.text =
                                SpannableStringBuilder().append(fragment.getString(R.string.read_next_series_chapter_stylized)).bold {
                                    append(seriesTitle)
                                }
                            fragment.binding.nextChapter.heading.visibility = View.VISIBLE
                            fragment.binding.nextChapter.subtitle.text = if (nextChapter.showChapterTitle) {
                                fragment.getString(R.string.chapter_x, nextChapter.formattedChapterNumber())
                            } else {
                                nextChapter.title
                            }
                            // The release line is shown only when the activity is attached and
                            // formatReleaseDate returns non-null; otherwise the view keeps its
                            // earlier text and visibility.
                            val releaseActivity = fragment.activity
                            if (releaseActivity != null) {
                                val release = nextChapter.formatReleaseDate(releaseActivity, false)
                                if (release != null) {
                                    fragment.binding.nextChapter.release.text = release
                                    fragment.binding.nextChapter.release.visibility = View.VISIBLE
                                }
                            }

                            val context: Context = fragment.requireContext()
                            // The locked branch applies when the user lacks entitlement and the
                            // chapter is either not downloaded or a free preview; inside it,
                            // member-only wins, then free preview, then bookmarks. Example: not
                            // entitled, not downloaded, not member-only, no free preview, with
                            // bookmarks gives PREVIEW. A downloaded chapter that is not a free
                            // preview lands in the entitled states even without entitlement.
                            val btnState = if (!nextChapter.isUserEntitled(context) && (!nextChapter.isDownloaded || nextChapter.isFreePreview)) {
                                if (nextChapter.isMemberOnly()) {
                                    ChapterButtonState.BUY_MEMBERSHIP
                                } else if (nextChapter.isFreePreview) {
                                    ChapterButtonState.FREE
                                } else if (nextChapter.hasBookmarks()) {
                                    ChapterButtonState.PREVIEW
                                } else {
                                    ChapterButtonState.BUY
                                }
                            } else if (nextChapter.isMemberOnly()) {
                                ChapterButtonState.ENTITLED_MEMBER
                            } else {
                                ChapterButtonState.ENTITLED
                            }
                            // The two ChapterActionListener instances differ only by their code, 4
                            // or 5; the computed state and the author are passed along for the
                            // button's look.
                            bindChapterButton(fragment.binding.nextChapter.button, fragment.requireContext(), ChapterActionListener(
                                fragment, nextChapter, 4), ChapterActionListener(fragment,
                                nextChapter, 5), btnState, nextChapter.author)

                            val billingActivity = fragment.activity as IxlaTorBillingActivity
                            // The button is visible unless the chapter is not downloaded, its
                            // accessType is not 1 and the user is not entitled; this cast fails if
                            // the host activity is not a IxlaTorBillingActivity.
                            val member = !nextChapter.isDownloaded && 1 != nextChapter.accessType && !nextChapter.isUserEntitled(billingActivity)
                            fragment.binding.nextChapter.button.visibility = if (member) {
                                if (nextChapter.isChapter) {
                                    // days between creation and release; visible when unknown or already released
                                    val releaseTimestamp = nextChapter.releaseTimestamp
                                    // releaseTimestamp is multiplied by 1000 to match createdAt in
                                    // milliseconds, and 8.64E7 is the number of milliseconds in a
                                    // day. Example: releaseTimestamp 172800 and createdAt 86400000
                                    // give (172800000 - 86400000) / 86400000 = 1.0, so the button
                                    // is GONE. A missing or non-positive timestamp gives NaN and
                                    // VISIBLE.
                                    val ageInDays = if (releaseTimestamp != null && releaseTimestamp > 0L) {
                                        (releaseTimestamp * 1000L - nextChapter.createdAt) / 8.64E7f
                                    } else {
                                        Float.NaN
                                    }
                                    if (ageInDays.isNaN() || ageInDays < 0.0f) View.VISIBLE else View.GONE
                                } else if (nextChapter.isPurchased) {
                                    if (!nextChapter.isFreePreview && !nextChapter.hasBookmarks() && nextChapter.volumeName.isNullOrBlank()) View.GONE else View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            } else {
                                View.VISIBLE
                            }

                            // Binds the download progress UI; the nullable activity cast means a
                            // detached fragment passes null instead of throwing.
                            DownloadButtons.bind(fragment.binding.nextChapter.progress.progressBar,
                                fragment.binding.nextChapter.progress.icon, fragment.binding.nextChapter.progress.progressText as TextView, fragment.activity as BaseAppActivity?, progressViewHolder, nextChapter)

                            fragment.binding.nextChapter.cover.visibility = View.VISIBLE
                            fragment.binding.nextChapter.root.visibility = View.VISIBLE
                            // For any seriesId other than "122", the series section is shown and
                            // the series query follows the next chapter's series; for "122", the
                            // series, volumes and other sections are hidden.
                            if (fragment.seriesId != "122") {
                                fragment.binding.series.root.visibility = View.VISIBLE
                                fragment.viewModel.setBrowseId(nextChapter.mangaSeriesCommonId)
                                fragment.viewModel.setSeriesQuery(nextChapter.mangaSeriesCommonId)
                                val chapter: ChapterDetails = nextChapter
                                // Sends the series query for the same series again each time
                                // uidLiveData emits, for as long as the fragment's lifecycle
                                // allows.
                                fragment.viewModel.uidLiveData.observe(fragment) { uid ->
                                    fragment.viewModel.setSeriesQuery(chapter.mangaSeriesCommonId)
                                }
                            } else {
                                fragment.binding.series.root.visibility = View.GONE
                                fragment.binding.volumes.container.visibility = View.GONE
                                fragment.binding.other.container.visibility = View.GONE
                            }
                            // commit writes synchronously. The counter goes up once for every
                            // emission that reaches this point, so a repeated emission of the same
                            // list counts again.
                            val sharedPref = fragment.requireActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                            val editor = sharedPref.edit()
                            editor.putInt("chapterReadCount", sharedPref.getInt("chapterReadCount", 0) + 1)
                            editor.commit()
                            // nextViewModel is lazy, so reading value creates it on first use;
                            // loadNextSeries runs in that view model's own coroutine scope.
                            val viewModel = nextViewModel.value
                            viewModel.coroutines.launch {
                                viewModel.loadNextSeries()
                            }
                        } else if ("MANGA_DETAIL_CONTEXT_NEXT_GN" == fragment.nextUpContext) {
                            fragment.openChapter(nextChapter)
                            val sharedPref = fragment.requireActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                            val editor = sharedPref.edit()
                            editor.putInt("volumeReadCount", sharedPref.getInt("volumeReadCount", 0) + 1)
                            editor.commit()
                            val viewModel = nextViewModel.value
                            viewModel.coroutines.launch {
                                viewModel.loadNextSeries()
                            }
                        } else {
                            fragment.openChapter(nextChapter)
                        }
                        // The screen name is "End Card" whenever nextUpContext is non-empty,
                        // otherwise "Manga Detail".
                        Analytics.logScreenView(fragment.requireContext(), if (!fragment.nextUpContext.isNullOrEmpty()) "End Card" else "Manga Detail", nextChapter.buildAnalyticsBundle(fragment.requireContext()))
                    }
                    // A chapter matching mangaId is opened after the next-chapter handling, so
                    // when both exist, openChapter can run twice in one emission.
                    if (existingChapter != null) {
                        if (fragment.seriesId == null) {
                            fragment.seriesId = existingChapter.mangaSeriesCommonId
                        }
                        fragment.openChapter(existingChapter)
                    }
                } else {
                    // On an empty list, the series view opens only when seriesId is non-blank, but
                    // the current activity finishes either way.
                    if (!fragment.seriesId.isNullOrBlank()) {
                        val intent = Intent(fragment.activity, SeriesViewLiveDataActivity::class.java)
                        intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", fragment.seriesId)
                        fragment.startActivity(intent)
                    }
                    fragment.requireActivity().finish()
                }
            }
            0 -> {
                val volumesAdapter = fragment.volumesAdapter
                val volumes = value as List<ChapterDetails>
                // The current manga is dropped from the volumes; with mangaId null the result is
                // empty, and the fallback branch below runs.
                val filtered = if (fragment.mangaId != null) {
                    volumes.filter { manga -> manga.mangaCommonId != fragment.mangaId }
                } else {
                    listOf()
                }

                if (filtered.isNotEmpty()) {
                    fragment.binding.volumes.container.visibility = View.VISIBLE
                    fragment.binding.volumes.button.visibility = View.VISIBLE
                    fragment.binding.volumes.button.text = fragment.getString(R.string.store_more_button_text)
                    fragment.binding.volumes.title.text = SpannableStringBuilder()
                        .append("More ")
                        .bold {
                            // The title uses the first remaining volume's series title in upper
                            // case, so a title "abc" gives "More ABC Volumes".
                            append(filtered.first().seriesTitle.uppercase(Locale.getDefault()))
                        }
                        .append(" Volumes")
                    with(fragment.binding.volumes.list as RecyclerView) {
                        // A null adapter marks the first emission, which sets up the layout
                        // manager, adapter, touch listener and button click listener once. Later
                        // emissions only swap the items, so listeners are never added twice.
                        if (adapter == null) {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            val adapter = volumesAdapter.value
                            adapter.setItems(filtered)
                            adapter.notifyDataSetChanged()
                            this.adapter = adapter
                            addOnItemTouchListener(VolumeListListener(fragment, 1))
                            fragment.binding.volumes.button.setOnClickListener(VolumesButtonListener(fragment, 0))
                        } else {
                            val adapter = volumesAdapter.value
                            adapter.setItems(filtered)
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    val seeMoreTitle = fragment.seriesSubtitle
                    // With no other volumes, the section is hidden when there is no subtitle or
                    // seriesId is "121"; otherwise only a see-more button remains, built with code
                    // 1 instead of the 0 used above.
                    if (seeMoreTitle.isNullOrBlank() || fragment.seriesId == "121") {
                        fragment.binding.volumes.container.visibility = View.GONE
                    } else {
                        fragment.binding.volumes.title.visibility = View.GONE
                        fragment.binding.volumes.button.visibility = View.VISIBLE
                        fragment.binding.volumes.button.text = fragment.getString(R.string.see_more_series_manga, fragment.seriesSubtitle)
                        fragment.binding.volumes.list.visibility = View.GONE
                        fragment.binding.volumes.button.setOnClickListener(VolumesButtonListener(fragment, 1))
                    }
                }
            }
            else -> {
                val obj = value as SeriesResult
                val series = obj.series
                val auth = fragment.viewModel
                // The series vanityUrl is handed to the view model before the button is set up.
                val uid = series.vanityUrl
                auth.setVanityUrl(uid)
                val button = fragment.binding.series.favoriteButton as MaterialButton
                // isFavorited is read once, and the text, icon and listener's starting state all
                // come from this single value; the click callback forwards the series and the
                // boolean it receives to fragment.onFavoriteClick.
                val isFavorite = fragment.isFavorited
                val onFavoriteClick = { favorite: Boolean -> fragment.onFavoriteClick(series, favorite) }
                button.text = if (isFavorite) {
                    "Favorited"
                } else {
                    "Add Favorite"
                }
                button.setIconResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_open)
                button.setOnClickListener(FavoriteClickListener(isFavorite, button, onFavoriteClick))
            }
        }
    }

}
