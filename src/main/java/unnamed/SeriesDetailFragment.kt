/*
 * Shows the detail screen for one manga volume or chapter. onCreateView inflates the layout,
 * checks the required child views, gathers them into MangaDetailBinding, and reads the manga,
 * series, volume, parent and next-up context from the fragment arguments. onStart pushes those ids
 * as a MangaQueryInfo into SeriesDetailViewModel and registers observers whose callbacks fill the
 * featured, recommendation, volume and editor sections. bindChapter fills the featured section
 * from one Chapter, choosing its buttons, title and description. Context wrapping, injection and
 * the view-model factory go through Hilt's fragment component manager, so onAttach must run before
 * getContext returns a wrapper, and the binding exists only from onCreateView on.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.ixlator.android.vizmangalib.services.ReadIntentService
import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.viz.wsj.android.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.ArrayList
import java.util.Date
import dagger.hilt.android.internal.managers.FragmentComponentManager as FragmentComponentHolder

/**
 * Hilt entry point for the screen: generatedComponent creates, on first use, the holder whose
 * component inject reads.
 */
class SeriesDetailFragment : Fragment(), GeneratedComponentManager<Any> {

    var mangaId: String? = null
    /**
     * Written by bindChapter only for series that take the else branch of the title check, where
     * the subtitle is not shown in the title.
     */
    var seriesSubtitle: String? = null
    var rootContainer: ViewGroup? = null
    /**
     * Created once by ensureContextWrapper from the first attached context and returned by
     * getContext afterwards; onAttach(Activity) requires any later attach to resolve to the same
     * activity.
     */
    var contextWrapper: ContextWrapper? = null
    /**
     * Read together with the wrapper. When false, getContext returns null whenever the framework
     * context is null; when true, it keeps returning the stored wrapper.
     */
    var contextFixDisabled: Boolean = false

    @Volatile
    var componentHolder: FragmentComponentHolder? = null
    /**
     * Argument naming where the screen was opened from. onStart picks the visible recommendation
     * row and decides whether the volumes row is observed from it, and onCreateView derives
     * isPreview from it.
     */
    var nextUpContext: String? = null
    /**
     * True only for the exact GN preview context string; bindChapter then prepends the preview
     * paragraphs and never takes the split price and preview button layout.
     */
    var isPreview = false
    /**
     * Read from the arguments only when not in preview mode and the key exists; otherwise it keeps
     * its current value, null on a fresh fragment.
     */
    var parentMangaId: String? = null
    /**
     * Series id from the arguments; it goes into the query in onStart and is compared with a fixed
     * literal at the end of bindChapter.
     */
    @JvmField var seriesId: String? = null
    var hasPendingLoad: Boolean = false

    /** Observes the chapter that is shown in the featured section */
    var chapterObserver: SeriesDetailObserver? = null

    /**
     * Kept so onDestroyView can detach it from viewModel.recommendationHolder.
     */
    var recommendationObserver: RecommendationObserver? = null

    /**
     * Kept so onDestroyView can detach it from viewModel.editorsHolder.
     */
    var editorsObserver: SeriesDetailObserver? = null

    /**
     * Stays null when opened in the next-chapter context, because onStart skips the volumes
     * observer there.
     */
    var volumesObserver: SeriesDetailObserver? = null

    /** Whether the series is among the user's favourites, as last read from the user's data. */
    var isFavorited: Boolean = false

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MangaDetailBinding

    /**
     * Monitor for the double-checked creation of componentHolder.
     */
    val componentLock = Any()
    /**
     * Set on the first inject call, so the second onAttach path on the same attach does not inject
     * again.
     */
    var injected = false

    init {
        SeriesDetailFragment::class.simpleName
    }

    /**
     * -999 is both this default and the getInt fallback in onCreateView, so it marks a missing
     * volume argument when it is passed into MangaQueryInfo.
     */
    var mangaVolume: Int = -999
    /**
     * These lazies differ only in the int passed to SeriesDetailLazyValue. Each one is evaluated
     * on the first read of value, so the view model and adapters are built on first use, not at
     * construction.
     */
    private val viewModelLazy = lazy(SeriesDetailLazyValue(this, 0))
    private val featuredLazy = lazy(SeriesDetailLazyValue(this, 1))
    /**
     * Scoped to the host activity, so the same instance is shared by other fragments of that
     * activity.
     */
    private val sharedViewModel = activityViewModels<MangaDetailViewModel>()
    private val detailActionHandler = DetailActionHandler(this, 0)
    /**
     * The three handlers take the same fragment with different ints; readClick and buyClick are
     * handed to the preview button listener in bindChapter.
     */
    private val chapterClick = ChapterClickHandler(this, 0)
    private val buyClick = ChapterClickHandler(this, 1)
    private val readClick = ChapterClickHandler(this, 2)
    private val recommendationsLazy = lazy(SeriesDetailLazyValue(this, 2))
    private val volumesLazy = lazy(SeriesDetailLazyValue(this, 3))

    /** The lazies above as the detail's observers read them. */
    @Suppress("UNCHECKED_CAST")
    val nextViewModel get() = viewModelLazy as Lazy<SeriesDetailViewModel>
    @Suppress("UNCHECKED_CAST")
    val volumesAdapter get() = volumesLazy as Lazy<BaseItemAdapter>
    @Suppress("UNCHECKED_CAST")
    val recommendationsAdapter get() = recommendationsLazy as Lazy<BaseItemAdapter>

    /**
     * In AndroidX, Fragment.onAttach(Context) calls this overload when the host is an activity, so
     * both overloads usually run on one attach. The null check in ensureContextWrapper and the
     * injected flag make the second run do nothing.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A wrapper left from an earlier attach must unwrap to this same activity. The first
        // attach passes because the wrapper is still null.
        Checks.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        this.inject()
    }

    /**
     * super.onAttach already dispatches to the Activity overload for activity hosts, so these two
     * calls then find the wrapper built and injection done.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        this.inject()
    }

    /**
     * Runs at most once per instance. The cast throws ClassCastException if the component does not
     * implement SeriesDetailFragmentInjector.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            generatedComponent() as SeriesDetailFragmentInjector
        }
    }

    /**
     * Builds the binding by hand. Each lookup that returns null throws through missingView,
     * including lookups whose result is not kept, so a layout lacking any required view fails here
     * rather than later. The arguments are then copied into fields; requireArguments throws
     * IllegalStateException if the fragment has no arguments bundle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached; the fragment manager adds the returned view
        // to the container.
        val view = inflater.inflate(R.layout.fragment_manga_detail, null, false)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = view as ConstraintLayout

        // Featured manga section
        val featuredRoot = Views.findChildViewById<View>(view, R.id.lfv_manga_detail_livedata)
            ?: throw missingView(view, R.id.lfv_manga_detail_livedata)
        Views.findChildViewById<ConstraintLayout>(featuredRoot, R.id.cl_featured_manga_info_bar)
            ?: throw missingView(featuredRoot, R.id.cl_featured_manga_info_bar)
        Views.findChildViewById<ConstraintLayout>(featuredRoot, R.id.cl_manga_buttons)
            ?: throw missingView(featuredRoot, R.id.cl_manga_buttons)
        // The download widget include is bound through its own binding class; the featured and
        // next-chapter sections each get one.
        val featuredDownloadView = Views.findChildViewById<View>(featuredRoot, R.id.dw_featured_manga_download)
            ?: throw missingView(featuredRoot, R.id.dw_featured_manga_download)
        val featuredDownload = DownloadWidgetBinding.bind(featuredDownloadView)
        Views.findChildViewById<Guideline>(featuredRoot, R.id.gl_featured_manga_info_bar_end)
            ?: throw missingView(featuredRoot, R.id.gl_featured_manga_info_bar_end)
        Views.findChildViewById<Guideline>(featuredRoot, R.id.gl_featured_manga_info_bar_start)
            ?: throw missingView(featuredRoot, R.id.gl_featured_manga_info_bar_start)
        Views.findChildViewById<Guideline>(featuredRoot, R.id.gl_featured_manga_left)
            ?: throw missingView(featuredRoot, R.id.gl_featured_manga_left)
        Views.findChildViewById<Guideline>(featuredRoot, R.id.gl_featured_manga_left_qtr)
            ?: throw missingView(featuredRoot, R.id.gl_featured_manga_left_qtr)
        Views.findChildViewById<Guideline>(featuredRoot, R.id.gl_featured_manga_middle)
            ?: throw missingView(featuredRoot, R.id.gl_featured_manga_middle)
        // This guideline is optional in the layout
        Views.findChildViewById<Guideline>(featuredRoot, R.id.gl_featured_manga_right)
        Views.findChildViewById<Guideline>(featuredRoot, R.id.gl_featured_manga_right_qtr)
            ?: throw missingView(featuredRoot, R.id.gl_featured_manga_right_qtr)
        Views.findChildViewById<ImageView>(featuredRoot, R.id.iv_feature_manga_divider_left)
            ?: throw missingView(featuredRoot, R.id.iv_feature_manga_divider_left)
        Views.findChildViewById<ImageView>(featuredRoot, R.id.iv_feature_manga_divider_right)
            ?: throw missingView(featuredRoot, R.id.iv_feature_manga_divider_right)
        val coverImage = Views.findChildViewById<ImageView>(featuredRoot, R.id.iv_featured_manga_cover)
            ?: throw missingView(featuredRoot, R.id.iv_featured_manga_cover)
        val priceButton = Views.findChildViewById<MaterialButton>(featuredRoot, R.id.mb_featured_manga_price)
            ?: throw missingView(featuredRoot, R.id.mb_featured_manga_price)
        val priceSingleButton =
            Views.findChildViewById<MaterialButton>(featuredRoot, R.id.mb_featured_manga_price_single)
                ?: throw missingView(featuredRoot, R.id.mb_featured_manga_price_single)
        val previewButton =
            Views.findChildViewById<MaterialButton>(featuredRoot, R.id.mb_featured_manga_read_preview)
                ?: throw missingView(featuredRoot, R.id.mb_featured_manga_read_preview)
        Views.findChildViewById<ImageView>(featuredRoot, R.id.mcv_featured_manga_publish_date)
            ?: throw missingView(featuredRoot, R.id.mcv_featured_manga_publish_date)
        val buyTheVolumeText = Views.findChildViewById<MaterialTextView>(featuredRoot, R.id.mtv_buy_the_volume)
            ?: throw missingView(featuredRoot, R.id.mtv_buy_the_volume)
        Views.findChildViewById<MaterialTextView>(featuredRoot, R.id.mtv_feature_manga_date)
            ?: throw missingView(featuredRoot, R.id.mtv_feature_manga_date)
        Views.findChildViewById<MaterialTextView>(featuredRoot, R.id.mtv_featured_manga_page_numbers)
            ?: throw missingView(featuredRoot, R.id.mtv_featured_manga_page_numbers)
        Views.findChildViewById<MaterialTextView>(featuredRoot, R.id.mtv_featured_manga_pages)
            ?: throw missingView(featuredRoot, R.id.mtv_featured_manga_pages)
        Views.findChildViewById<MaterialTextView>(featuredRoot, R.id.mtv_featured_manga_publish_date_label)
            ?: throw missingView(featuredRoot, R.id.mtv_featured_manga_publish_date_label)
        Views.findChildViewById<MaterialTextView>(featuredRoot, R.id.mtv_featured_manga_rating_label)
            ?: throw missingView(featuredRoot, R.id.mtv_featured_manga_rating_label)
        val coverDescText = Views.findChildViewById<MaterialTextView>(featuredRoot, R.id.tv_featured_manga_cover_desc)
            ?: throw missingView(featuredRoot, R.id.tv_featured_manga_cover_desc)
        val coverTitleText =
            Views.findChildViewById<MaterialTextView>(featuredRoot, R.id.tv_featured_manga_cover_title)
                ?: throw missingView(featuredRoot, R.id.tv_featured_manga_cover_title)
        val volumeAuthorText =
            Views.findChildViewById<MaterialTextView>(featuredRoot, R.id.tv_featured_manga_cover_volume_author)
                ?: throw missingView(featuredRoot, R.id.tv_featured_manga_cover_volume_author)
        // featuredRoot must itself be a ConstraintLayout for this cast; the same holds for the
        // next-chapter and favourite roots below.
        val featured = FeaturedMangaBinding(
            featuredRoot as ConstraintLayout,
            featuredDownload,
            coverImage,
            priceButton,
            priceSingleButton,
            previewButton,
            buyTheVolumeText,
            coverDescText,
            coverTitleText,
            volumeAuthorText
        )

        // Next chapter section
        val nextChapterRoot = Views.findChildViewById<View>(view, R.id.lnc_manga_detail_livedata)
            ?: throw missingView(view, R.id.lnc_manga_detail_livedata)
        Views.findChildViewById<LinearLayout>(nextChapterRoot, R.id.cl_manga_detail_chapter_info)
            ?: throw missingView(nextChapterRoot, R.id.cl_manga_detail_chapter_info)
        val chapterDownloadView = Views.findChildViewById<View>(nextChapterRoot, R.id.dw_manga_detail_download)
            ?: throw missingView(nextChapterRoot, R.id.dw_manga_detail_download)
        val chapterDownload = DownloadWidgetBinding.bind(chapterDownloadView)
        Views.findChildViewById<Guideline>(nextChapterRoot, R.id.gl_manga_detail_chapter_one)
            ?: throw missingView(nextChapterRoot, R.id.gl_manga_detail_chapter_one)
        Views.findChildViewById<Guideline>(nextChapterRoot, R.id.gl_manga_detail_chapter_two)
            ?: throw missingView(nextChapterRoot, R.id.gl_manga_detail_chapter_two)
        val nextChapterImage =
            Views.findChildViewById<ImageView>(nextChapterRoot, R.id.ld_bottom_manga_detail_next_chapter)
                ?: throw missingView(nextChapterRoot, R.id.ld_bottom_manga_detail_next_chapter)
        Views.findChildViewById<ImageView>(nextChapterRoot, R.id.ld_top_manga_detail_next_chapter)
            ?: throw missingView(nextChapterRoot, R.id.ld_top_manga_detail_next_chapter)
        Views.findChildViewById<LinearLayout>(nextChapterRoot, R.id.ll_manga_detail_chapter_container)
            ?: throw missingView(nextChapterRoot, R.id.ll_manga_detail_chapter_container)
        val readJoinButton = Views.findChildViewById<MaterialButton>(nextChapterRoot, R.id.mb_manga_detail_read_join)
            ?: throw missingView(nextChapterRoot, R.id.mb_manga_detail_read_join)
        val chapterDateText =
            Views.findChildViewById<MaterialTextView>(nextChapterRoot, R.id.mtv_manga_detail_chapter_date)
                ?: throw missingView(nextChapterRoot, R.id.mtv_manga_detail_chapter_date)
        val chapterTitleText =
            Views.findChildViewById<MaterialTextView>(nextChapterRoot, R.id.mtv_manga_detail_chapter_title)
                ?: throw missingView(nextChapterRoot, R.id.mtv_manga_detail_chapter_title)
        val readNextText = Views.findChildViewById<MaterialTextView>(nextChapterRoot, R.id.mtv_manga_detail_read_next)
            ?: throw missingView(nextChapterRoot, R.id.mtv_manga_detail_read_next)
        val nextChapter = NextChapterBinding(
            nextChapterRoot as ConstraintLayout,
            chapterDownload,
            nextChapterImage,
            readJoinButton,
            chapterDateText,
            chapterTitleText,
            readNextText
        )

        // Recommendation rows and favorite section
        val editorRecommendationsView = Views.findChildViewById<View>(view, R.id.lrv_editor_recommendations)
            ?: throw missingView(view, R.id.lrv_editor_recommendations)
        // The three recommendation rows share RecommendationRowBinding, and onStart decides which
        // of them stay visible.
        val editorRecommendations = RecommendationRowBinding.bind(editorRecommendationsView)
        val favoriteRoot = Views.findChildViewById<View>(view, R.id.lrv_favorite_section)
            ?: throw missingView(view, R.id.lrv_favorite_section)
        val favoriteButton = Views.findChildViewById<MaterialButton>(favoriteRoot, R.id.lrv_favorite_button)
            ?: throw missingView(favoriteRoot, R.id.lrv_favorite_button)
        Views.findChildViewById<MaterialTextView>(favoriteRoot, R.id.lrv_favorite_textview)
            ?: throw missingView(favoriteRoot, R.id.lrv_favorite_textview)
        Views.findChildViewById<MaterialTextView>(favoriteRoot, R.id.mtv_mark_favorite)
            ?: throw missingView(favoriteRoot, R.id.mtv_mark_favorite)
        val favoriteSection = FavoriteSectionBinding(favoriteRoot as ConstraintLayout, favoriteButton)
        val moreSeriesVolumesView = Views.findChildViewById<View>(view, R.id.lrv_more_series_volumes)
            ?: throw missingView(view, R.id.lrv_more_series_volumes)
        val moreSeriesVolumes = RecommendationRowBinding.bind(moreSeriesVolumesView)
        val sjRecommendationsView = Views.findChildViewById<View>(view, R.id.lrv_sj_recommendations)
            ?: throw missingView(view, R.id.lrv_sj_recommendations)
        val sjRecommendations = RecommendationRowBinding.bind(sjRecommendationsView)

        // The root layout is passed for both of the first two parameters.
        binding = MangaDetailBinding(
            layout,
            layout,
            featured,
            nextChapter,
            editorRecommendations,
            favoriteSection,
            moreSeriesVolumes,
            sjRecommendations
        )

        requireArguments().getInt("MANGA_DETAIL_EXTRA_SOURCE_VIEW", -1)
        // A missing key gives null, which matches neither context string checked in this class, so
        // such a screen behaves as the default context.
        nextUpContext = requireArguments().getString("MANGA_DETAIL_EXTRA_NEXT_UP_CONTEXT")
        isPreview = nextUpContext == "MANGA_DETAIL_CONTEXT_GN_PREVIEW"
        // In preview mode the parent id is ignored even when present.
        if (!isPreview && requireArguments().containsKey("MANGA_DETAIL_EXTRA_PARENT_MANGA_ID")) {
            parentMangaId = requireArguments().getString("MANGA_DETAIL_EXTRA_PARENT_MANGA_ID")
        }
        seriesId = requireArguments().getString("MANGA_DETAIL_EXTRA_SERIES_ID")
        // mangaVolume and mangaId are read after the binding exists, and onStart is what consumes
        // them.
        mangaVolume = requireArguments().getInt("MANGA_DETAIL_EXTRA_MANGA_VOL", -999)
        mangaId = requireArguments().getString("MANGA_DETAIL_EXTRA_MANGA_ID")
        val root = binding.root as ConstraintLayout
        return root
    }

    /**
     * getResourceName turns the id into its package:type/entry name for the message; it throws
     * Resources.NotFoundException for an id that no resource has.
     */
    private fun missingView(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Cloning the inflater into Hilt's fragment context wrapper makes views inflated from it see
     * that wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Only chapterObserver is reset to null. onStart checks that field alone to decide whether to
     * register, so the next view gets a fresh set of observers, and the other fields are
     * overwritten then.
     */
    override fun onDestroyView() {
        chapterObserver?.let { viewModel.chapterHolder.removeObserver(it) }
        chapterObserver = null
        recommendationObserver?.let { viewModel.recommendationHolder.removeObserver(it) }
        volumesObserver?.let { viewModel.volumesHolder.removeObserver(it) }
        editorsObserver?.let { viewModel.editorsHolder.removeObserver(it) }
        super.onDestroyView()
    }

    /**
     * Runs on every start. The query update and the hiding of the favourite section happen each
     * time, even when the observers are already registered.
     */
    override fun onStart() {
        val detailViewModel = viewModel
        // Example: with mangaId "a", no parent, seriesId "s" and no volume argument, the query
        // carries ("a", null, "s", -999).
        val queryInfo = MangaQueryInfo(mangaId, parentMangaId, seriesId, mangaVolume)
        val queryLazy = detailViewModel.queryInfo
        // current() is null before any query has been set. The update runs then, or when the new
        // query is not equal to the stored one, so restarting with the same arguments does not
        // emit again.
        val currentQuery = (queryLazy.value as ObservableValue).current() as MangaQueryInfo?
        if (currentQuery == null || queryInfo != currentQuery) {
            (queryLazy.value as ObservableValue).update(queryInfo)
        }
        ((binding.favoriteSection as FavoriteSectionBinding).root as ConstraintLayout).visibility = View.GONE
        // Observers are registered once per view; a later start on the same view keeps them.
        if (chapterObserver != null) {
            super.onStart()
            return
        }
        // SeriesDetailObserver gets a different int per holder: 2 for the chapter, 0 for volumes
        // and 1 for editors.
        val chapter = SeriesDetailObserver(this, 2)
        viewModel.chapterHolder.observe(viewLifecycleOwner, chapter)
        chapterObserver = chapter
        // The featured manga of the query fills the featured section; without one the postponed
        // enter transition starts at once.
        viewModel.featuredHolder.observe(viewLifecycleOwner) { featured ->
            if (featured != null) bindChapter(featured) else requireActivity().startPostponedEnterTransition()
        }

        // The shown recommendation row depends on where the detail screen was opened from
        val shownRow: RecommendationRowBinding
        val hiddenRow: RecommendationRowBinding
        // From the next-chapter context, the sj row is shown and the editor row hidden, and
        // further down the volumes row is hidden with no volumes observer. Any other context shows
        // the editor row and observes volumes.
        if (nextUpContext == "MANGA_DETAIL_CONTEXT_NEXT_CH") {
            shownRow = binding.sjRecommendations as RecommendationRowBinding
            AppFlags.enabled
            (shownRow.title as MaterialTextView).text = getString(R.string.sj_recommends)
            hiddenRow = binding.editorRecommendations as RecommendationRowBinding
        } else {
            shownRow = binding.editorRecommendations as RecommendationRowBinding
            (shownRow.title as MaterialTextView).text = getString(R.string.viz_editors_recommend)
            hiddenRow = binding.sjRecommendations as RecommendationRowBinding
        }
        (hiddenRow.root as ConstraintLayout).visibility = View.GONE
        // The observer receives the row it fills, so one RecommendationObserver type serves either
        // row.
        val recommendations = RecommendationObserver(this, shownRow)
        viewModel.recommendationHolder.observe(viewLifecycleOwner, recommendations)
        recommendationObserver = recommendations
        if (nextUpContext == "MANGA_DETAIL_CONTEXT_NEXT_CH") {
            ((binding.moreSeriesVolumes as RecommendationRowBinding).root as ConstraintLayout).visibility = View.GONE
        } else {
            val volumes = SeriesDetailObserver(this, 0)
            viewModel.volumesHolder.observe(viewLifecycleOwner, volumes)
            volumesObserver = volumes
        }
        // The editors observer is registered in both contexts.
        val editors = SeriesDetailObserver(this, 1)
        viewModel.editorsHolder.observe(viewLifecycleOwner, editors)
        editorsObserver = editors
        super.onStart()
    }

    /**
     * Double-checked creation: the unlocked check skips locking once the holder exists, and the
     * second check inside the lock stops two threads that both saw null from creating two holders.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            val lock = componentLock
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentHolder(this)
                }
            }
        }
        // The !! holds because nothing in this class sets componentHolder back to null.
        return componentHolder!!.generatedComponent()
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so view models owned by this
     * fragment go through Hilt and fall back to the default one.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * Binds the chapter data to the featured manga section.
     */
    fun bindChapter(chapter: Chapter) {
        val featured = binding.featured as FeaturedMangaBinding
        val featuredDownload = featured.download as DownloadWidgetBinding
        // Built on the featured download widget's bar and text; the single-button branch below
        // passes this same listener to DownloadButtons.
        val progressListener = DownloadProgressListener(
            featuredDownload.progressBar as ProgressBar,
            featuredDownload.progressText as TextView
        )
        // A progress listener is registered with the download service on every bind, in place of
        // the one of an earlier bind on the same views.
        DownloadServices.of(requireActivity()).addProgressListener(progressListener)
        (featured.buyTheVolumeText as MaterialTextView).visibility = View.GONE

        // Cover Image
        val coverImageView = featured.coverImage as ImageView
        // thumbUrl must be non-null, or !! throws NullPointerException before the cover or buttons
        // are touched.
        val coverUrl = chapter.thumbUrl!!
        val sid = chapter.sid
        // The host must be IxlaTorBillingActivity; this cast and the later ones throw
        // ClassCastException otherwise.
        val transitionActivity = requireActivity() as IxlaTorBillingActivity
        // Naming the cover after the chapter's sid lets a shared-element transition match the
        // cover by that name.
        coverImageView.transitionName = sid
        (Glide.with(coverImageView.context) as ImageRequests)
            .load(coverUrl)
            .centerCrop()
            .listener(CoverTransitionListener(transitionActivity, 0))
            .into(coverImageView)

        // Buttons
        val billingActivity = activity as IxlaTorBillingActivity
        // The split layout, a price button plus a preview button, is used only when all of these
        // hold: the chapter is not downloaded, not entitled, not a plain chapter, not a free
        // preview, yet purchased and accessible, and the screen is outside preview mode. Every
        // other case shows the single price button with the download widget.
        if (!chapter.isDownloaded && !chapter.isUserEntitled(billingActivity) && !chapter.isChapter &&
            !chapter.isFreePreview && chapter.isPurchased && chapter.isAccessible() && !this.isPreview
        ) {
            (featured.priceSingleButton as MaterialButton).visibility = View.GONE
            val action = mbMangaDetailReadJoinAction(chapter, requireContext())
            ChapterButtons.bind(
                featured.priceButton as MaterialButton,
                requireContext(),
                ChapterActionListener(this, chapter, 0),
                ChapterActionListener(this, chapter, 1),
                action,
                chapter.price
            )
            val previewButton = featured.previewButton as MaterialButton
            val buttonContext: Context = activity as IxlaTorBillingActivity
            val onRead = readClick
            val onBuy = buyClick
            val previewAction = mbMangaDetailReadJoinAction(chapter, buttonContext)
            val ordinal = previewAction.ordinal
            // ChapterAction values with ordinal 0 to 3, in declaration order, get the green
            // preview styling and a read-only listener. Any other value gets the red price text
            // and a listener holding both the read and buy handlers.
            if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
                AppFlags.enabled
                // buy_button_price is formatted with chapter.price as its argument.
                previewButton.text = buttonContext.getString(R.string.buy_button_price, chapter.price)
                previewButton.setBackgroundColor(ResourceCompat.getColor(buttonContext, R.color.viz_red))
                previewButton.setOnClickListener(ChapterButtonClickListener(onRead, chapter, onBuy))
            } else {
                previewButton.setText(R.string.preview)
                previewButton.setBackgroundColor(ResourceCompat.getColor(buttonContext, R.color.viz_green))
                previewButton.setOnClickListener(ChapterButtonClickListener(onRead, chapter))
                previewButton.setIconResource(R.drawable.ic_preview)
            }
        } else {
            (featured.previewButton as MaterialButton).visibility = View.GONE
            (featured.priceButton as MaterialButton).visibility = View.GONE
            // In this branch, the single button gets ChapterActionListener ints 2 and 3, where the
            // split branch used 0 and 1.
            val action = mbMangaDetailReadJoinAction(chapter, requireContext())
            val priceSingleButton = featured.priceSingleButton as MaterialButton
            priceSingleButton.visibility = View.VISIBLE
            ChapterButtons.bind(
                priceSingleButton,
                requireContext(),
                ChapterActionListener(this, chapter, 2),
                ChapterActionListener(this, chapter, 3),
                action,
                chapter.price
            )

            // Download button
            val download = featured.download as DownloadWidgetBinding
            val progressBar = download.progressBar as ProgressBar
            val downloadIcon = download.icon as ImageView
            (download.root as LinearLayout).visibility = View.VISIBLE
            // The download root, icon and bar are made visible before DownloadButtons.bind, which
            // gets the same listener registered with the download service above.
            downloadIcon.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            val progressText = download.progressText as TextView
            DownloadButtons.bind(
                progressBar,
                downloadIcon,
                progressText,
                activity as IxlaTorBillingActivity,
                progressListener,
                chapter
            )
        }

        // Chapter / Volume title
        (featured.coverTitleText as MaterialTextView).text = chapter.title
        // The title set just above is overwritten by both branches below.
        val subtitle = chapter.subtitle
        val title = chapter.title ?: ""
        // The chapter's series id is compared with a fixed literal; that series shows the subtitle
        // over the title. trimIndent strips the shared indentation and the blank first and last
        // lines of the raw string, leaving the subtitle, a newline and the title.
        if (chapter.seriesId == "122") {
            (featured.coverTitleText as MaterialTextView).text = """
                    $subtitle
                    $title
                    """.trimIndent()
            (featured.coverTitleText as MaterialTextView).visibility = View.VISIBLE
        } else {
            // Other series keep the subtitle in seriesSubtitle and show the title alone; a null
            // title shows as an empty string.
            seriesSubtitle = chapter.subtitle
            (featured.coverTitleText as MaterialTextView).text = title
            (featured.coverTitleText as MaterialTextView).visibility = View.VISIBLE
        }
        (featured.volumeAuthorText as MaterialTextView).text = chapter.scanlator

        // Description
        val descriptionView: TextView = featured.coverDescText as MaterialTextView
        val preview = this.isPreview
        val descContext: Context = activity as IxlaTorBillingActivity
        // Paragraphs are gathered in order and later joined with a blank line between each pair.
        val textList = ArrayList<String>()
        val isChapter = chapter.isChapter
        var builder: SpannableStringBuilder?
        if (!isChapter) {
            if (preview) {
                textList.add("That was a preview.")
                textList.add("Now check out the full version!")
            }
            val description = chapter.imageUrl!!
            textList.add(description)
            builder = SpannableStringBuilder(TextUtils.join("\n\n", textList))
        } else {
            builder = null
            val expiryText: String?
            if (isChapter) {
                val expiresAt = chapter.expiresAt
                val expiryDate: Date?
                if (expiresAt == null) {
                    expiryDate = null
                } else {
                    // expiresAt is multiplied by 1000 before it becomes Date.time in milliseconds,
                    // so it is read as seconds: 90 becomes 90000 ms after the epoch.
                    val time = 1000 * expiresAt
                    expiryDate = Date()
                    expiryDate.time = time
                }
                // No expiry adds the free-chapter line. An expiry still ahead adds a warning, and
                // an exact match counts as ahead because it is not after. An expiry already past
                // adds nothing.
                if (expiryDate == null) {
                    expiryText = "Read this chapter for free!"
                } else {
                    val now = Date()
                    now.time = now.time
                    if (!now.after(expiryDate)) {
                        val warningParts = ArrayList<String>()
                        descContext.getString(R.string.expiring_chapter_warning)
                        // Example: a downloaded chapter yields "Downloaded" and the
                        // expiring_chapter_warning text joined by one space; otherwise the first
                        // word is "Free".
                        warningParts.add(if (chapter.isDownloaded) "Downloaded" else "Free")
                        warningParts.add(descContext.getString(R.string.expiring_chapter_warning))
                        expiryText = if (!warningParts.isEmpty()) {
                            TextUtils.join(" ", warningParts)
                        } else {
                            null
                        }
                    } else {
                        expiryText = null
                    }
                }
            } else {
                expiryText = null
            }
            if (expiryText != null) {
                textList.add(expiryText)
            }
            // desc(context, false) supplies the posted text. A null or blank result skips the
            // paragraph; otherwise it is wrapped in the description_posted_paragraph format.
            val postedText = chapter.desc(descContext, false)
            if (postedText != null && !postedText.isBlank()) {
                textList.add(descContext.getString(R.string.description_posted_paragraph, postedText))
            }
            // Unlike the non-chapter branch, imageUrl is optional here and skipped when null or
            // blank.
            val description = chapter.imageUrl
            if (description != null && !description.isBlank()) {
                textList.add(description)
            }
            // With no paragraphs, builder stays null and the description view is cleared.
            if (!textList.isEmpty()) {
                // The paragraph labels are shown larger and in bold
                val joined = TextUtils.join("\n\n", textList)
                // Formatting each paragraph format with an empty argument leaves only its fixed
                // label text, which is then searched for in the joined string. indexOf returns -1
                // when the label is absent, so the guards below skip that span, and only the first
                // occurrence is styled.
                val postedLabel = descContext.getString(R.string.description_posted_paragraph, "")
                val availableLabel = descContext.getString(R.string.description_available_paragraph, "")
                val postedStart = joined.indexOf(postedLabel)
                val postedEnd = postedLabel.length + postedStart
                val availableStart = joined.indexOf(availableLabel)
                val availableEnd = availableLabel.length + availableStart
                builder = SpannableStringBuilder(joined)
                if (postedStart >= 0) {
                    // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE and style 1 is Typeface.BOLD;
                    // the factor 1.2f makes the label 20% larger.
                    builder.setSpan(RelativeSizeSpan(1.2f), postedStart, postedEnd, 18)
                    builder.setSpan(StyleSpan(1), postedStart, postedEnd, 18)
                }
                if (availableStart >= 0) {
                    builder.setSpan(RelativeSizeSpan(1.2f), availableStart, availableEnd, 18)
                    builder.setSpan(StyleSpan(1), availableStart, availableEnd, 18)
                }
            }
        }
        // A null builder makes the TextView show empty text.
        descriptionView.text = builder
        (featured.root as ConstraintLayout).visibility = View.VISIBLE

        // Unlike the title check, this compares the seriesId argument, not the chapter's. For any
        // other id, the chapter's series id is pushed to seriesIdValue only when it changed, the
        // series is loaded on every bind, and the method returns before the rows below are hidden.
        if (seriesId != "122") {
            val detailViewModel = viewModel
            val chapterSeriesId = chapter.seriesId
            val seriesIdLazy = detailViewModel.seriesIdValue
            if (chapterSeriesId != (seriesIdLazy.value as ObservableValue).current()) {
                (seriesIdLazy.value as ObservableValue).update(chapterSeriesId)
            }
            SeriesDetailViewModel.loadSeries(viewModel, chapter.seriesId)
            return
        }
        ((binding.moreSeriesVolumes as RecommendationRowBinding).root as ConstraintLayout).visibility = View.GONE
        ((binding.editorRecommendations as RecommendationRowBinding).root as ConstraintLayout).visibility = View.GONE
    }

    /**
     * Maps a chapter to the action its buttons offer, checked in order: entitled, then membership,
     * then free preview, then accessible. BUY is the fallback when none of these apply.
     */
    private fun mbMangaDetailReadJoinAction(chapter: Chapter, context: Context): ChapterAction {
        var result = ChapterAction.BUY
        // && binds tighter than ||, so this reads: entitled, or downloaded and not a free preview.
        // Example: a downloaded, non-entitled member chapter gives ENTITLED_MEMBER; a chapter that
        // is not entitled, not downloaded, not a member chapter, not a free preview and not
        // accessible stays BUY.
        if (chapter.isUserEntitled(context)
                || chapter.isDownloaded && !chapter.isFreePreview) {
            result =
                    if (chapter.isMemberChapter()) {
                        ChapterAction.ENTITLED_MEMBER
                    } else {
                        ChapterAction.ENTITLED
                    }
        } else {
            if (chapter.isMemberChapter()) {
                result = ChapterAction.BUY_MEMBERSHIP
            } else if (chapter.isFreePreview) {
                result = ChapterAction.FREE
            } else if (chapter.isAccessible()) {
                result = ChapterAction.PREVIEW
            }
        }

        return result
    }

    /**
     * Every read goes through viewModelLazy, so the first access, from onStart or onDestroyView,
     * creates the view model.
     */
    val viewModel: SeriesDetailViewModel
        get() = viewModelLazy.value as SeriesDetailViewModel

    /** Opens the reader on the manga, after the access check of the read service. */
    fun openChapter(chapter: ChapterDetails) {
        // A null activity, or one that is not a BaseAppActivity, makes this do nothing.
        val host = activity as? BaseAppActivity ?: return
        ReadIntentService.openChapter(host, chapter)
    }

    /** Buys the manga, or a membership for a member chapter. */
    fun buyChapter(chapter: ChapterDetails) {
        val host = activity as? BaseAppActivity ?: return
        // Member chapters open the subscription screen instead of a purchase. Others need a
        // volumeName to use as the product id, and without one nothing happens.
        if (chapter.isMemberChapter()) {
            startActivity(Intent(host, BaseSubscriptionActivity::class.java))
            return
        }
        val productId = chapter.volumeName ?: return
        host.startPurchase(productId)
    }

    /** Stores the series as a favourite of the user, or removes it. */
    fun onFavoriteClick(series: SeriesEntity, favorite: Boolean) {
        // The flag is set before the call, so it holds the requested state, not a confirmed one.
        isFavorited = favorite
        TaggedFunction(8, this, series).invoke(favorite)
    }

    /**
     * Builds the wrapper only once, from the framework context. It is called from onAttach, where
     * that context is set, and later calls keep the first wrapper.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * While detached, super.getContext() is null, so this returns null unless the context fix is
     * disabled; in that case the wrapper from the earlier attach is returned. While attached, it
     * returns the Hilt wrapper and builds it if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }
}
