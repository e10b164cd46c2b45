/*
 * Runs the home screen: it builds one row object per section type that the store view model lists,
 * keeps them in an ordered list and in a map keyed by type, and publishes the types of the visible
 * rows back to the view model. A watcher set up in onCreate passes each published list on.
 * onCreate sets up window insets, consent, billing, a splash overlay, the list adapter and the
 * bottom navigation, then runs the first refreshSections. Later rebuilds come from
 * pull-to-refresh, from a 500 ms debounced handler post after a restart, from row callbacks, and
 * from billing messages. Billing messages also register local broadcast receivers, which onStop
 * unregisters. Row objects are reused across rebuilds through sectionsByType, so most types are
 * only constructed the first time they appear.
 */
package com.ixlator.android.vizmangalib.activities

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Html
import android.util.ArrayMap
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ListView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import unnamed.ContextResources
import unnamed.InsetsControllerApi26
import unnamed.InsetsControllerApi30
import unnamed.InsetsControllerApi35
import unnamed.InsetsControllerBase
import unnamed.KeyboardController
import unnamed.ViewInsets
import unnamed.ProgressDialogs
import unnamed.ScreenTracking
import unnamed.LazyModels

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.components.swiperefresh.ViewPagerSwipeRefreshLayout
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity
import com.ixlator.android.vizmangalib.services.ReadIntentService
import com.ixlator.android.vizmangalib.settings.view.activity.SettingsActivity

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

import javax.inject.Inject

import org.json.JSONArray

import unnamed.ActivityHomeBinding
import unnamed.Analytics
import unnamed.Announcement
import unnamed.AnnouncementClickListener
import unnamed.AppUtils
import unnamed.BaseAppActivity as BaseActivity
import unnamed.BillingRepository as BillingManager
import unnamed.CallbackHolder
import unnamed.ChapterDetails as Manga
import unnamed.ChapterListConsumer as TagRow
import unnamed.CommonUtils
import unnamed.ConsentManagementUseCase
import unnamed.ConsentManagementUseCaseImpl
import unnamed.ConsentReceiver
import unnamed.FcmTokenListener
import unnamed.EdgeToEdgeSupport
import unnamed.FeaturedRow
import unnamed.GenreListSection as SeriesRow
import unnamed.GenreSelectListener
import unnamed.HomeActivityReceiver as HomeBroadcastReceiver
import unnamed.HomeRowAdapter
import unnamed.HomeSection
import unnamed.InsetsPaddingListener
import unnamed.HomeViewModel as RecommendationViewModel
import unnamed.HomeViewModel as StoreViewModel
import unnamed.ListConsumer as HomeRow
import unnamed.MangaRow
import unnamed.PromoItem as Promo
import unnamed.PromoRow
import unnamed.ReceiverRegistration
import unnamed.SCROLLER_VIEW_TYPE
import unnamed.SeriesEntity as Series
import unnamed.SeriesHeaderItem as ChapterRow
import unnamed.SeriesQuery3 as SeriesRowViewModel
import unnamed.SeriesViewModel as MangaViewModel
import unnamed.SplashView
import unnamed.SubscriptionViewModel

@SuppressLint("NewApi")
@AndroidEntryPoint
class HomeActivity : BaseActivity() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var billing: BillingManager

    /**
     * onCreate, onDestroy and onNewIntent cast this to ConsentManagementUseCaseImpl, so binding
     * any other implementation would throw ClassCastException there.
     */
    @Inject
    lateinit var consentManagementUseCase: ConsentManagementUseCase

    /**
     * Assigned in onCreate. refreshContent reads binding.storeSwipeHeader, so calling it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHomeBinding

    /**
     * RecommendationViewModel and StoreViewModel are both aliases of HomeViewModel. viewModels()
     * keys by class by default, so these two properties resolve to the same instance in this
     * activity's ViewModelStore.
     */
    val recommendedViewModel: RecommendationViewModel by viewModels()
    val mangaViewModel: MangaViewModel by viewModels()
    val seriesRowViewModel: SeriesRowViewModel by viewModels()
    val storeViewModel: StoreViewModel by viewModels()
    val subscriptionViewModel: SubscriptionViewModel by viewModels()
    var adapter: HomeRowAdapter? = null
    /**
     * Rebuilt in sectionTypes order on every refreshSections and holds hidden rows too.
     * sectionsByType outlives each rebuild, so a row keeps its state from one refresh to the next.
     */
    private val sections: ArrayList<HomeRow> = ArrayList<HomeRow>()
    val sectionsByType: ArrayMap<HomeSection, HomeRow> = ArrayMap<HomeSection, HomeRow>()
    private var splashView: SplashView? = null
    private var progressView: View? = null
    private var listView: ListView? = null
    private var swipeRefreshLayout: ViewPagerSwipeRefreshLayout? = null
    private var announcementHeader: View? = null
    /**
     * Parsed from the "extra_store_rows" preference, where entry i feeds ROW_10 plus i. It keeps
     * its last value if the preference later turns blank or fails to parse.
     */
    private var storeRows: JSONArray? = null
    /**
     * Nothing in this class assigns these two ratios. They are read only when a row is first
     * constructed, so a later change does not reach rows already in sectionsByType.
     */
    var tileAspectRatio = 0.0
    var wideTileAspectRatio = 0.0
    val columnCount: Int by lazy { 3 }
    val rowCount: Int by lazy { 4 }
    val logTag: String? = HomeActivity::class.simpleName

    /**
     * Returns the row passed in for the type when there is one, otherwise constructs a new one.
     * FEATURED and ROW_10 to ROW_29 also reconfigure a reused row on every call. A null result
     * makes refreshSections drop the type from sectionsByType.
     */
    fun buildSection(
        sec: HomeSection,
        section: HomeRow?
    ): HomeRow? {
        return when (sec) {
            HomeSection.CONTINUE_SERIES -> {
                // CONTINUE_SERIES and WHATS_NEW build the same PromoRow and differ only in the
                // string argument.
                return section ?: PromoRow(
                    sec,
                    "sj",
                    this,
                    subscriptionViewModel,
                    this,
                    ::refreshContent,
                    ::promoClicked
                )
            }

            HomeSection.WHATS_NEW -> {
                return section ?: PromoRow(
                    sec,
                    "vm",
                    this,
                    subscriptionViewModel,
                    this,
                    ::refreshContent,
                    ::promoClicked
                )
            }

            HomeSection.LAST_PURCHASED -> {
                return section ?: SeriesRow(
                    sec,
                    ::refreshContent,
                    this,
                    storeViewModel,
                    this,
                    GenreSelectListener(this, 1)
                )
            }

            HomeSection.LAST_READ -> {
                // The LAST_READ row gets lastReadAction, so its callback goes through the
                // debounced scheduleRefresh instead of rebuilding at once.
                if (section != null) return section
                val rowTitle = getString(R.string.last_read_series)
                return SeriesRow(
                    sec,
                    storeViewModel,
                    this,
                    lastReadAction,
                    GenreSelectListener(this, 2),
                    rowCount,
                    wideTileAspectRatio,
                    rowTitle,
                    onHomeTabSeriesClick
                )
            }

            HomeSection.ON_SALE -> {
                if (section != null) return section
                val rowTitle = getString(R.string.store_sale)
                return MangaRow(
                    sec,
                    ::refreshContent,
                    storeViewModel,
                    this,
                    columnCount,
                    tileAspectRatio,
                    rowTitle,
                    ::mangaClicked,
                    '\u0000'
                )
            }

            HomeSection.NEW_ARRIVALS -> {
                if (section != null) return section
                val rowTitle = getString(R.string.store_new)
                return MangaRow(
                    sec,
                    ::refreshContent,
                    storeViewModel,
                    this,
                    columnCount,
                    tileAspectRatio,
                    rowTitle,
                    ::mangaClicked
                )
            }

            HomeSection.NEW_POKEMON -> {
                if (section != null) return section
                val rowTitle = getString(R.string.store_new_pokemon)
                return MangaRow(
                    sec,
                    ::refreshContent,
                    storeViewModel,
                    this,
                    columnCount,
                    tileAspectRatio,
                    rowTitle,
                    ::mangaClicked,
                    0.toByte()
                )
            }

            HomeSection.NEW_CHAPTERS -> {
                if (section != null) return section
                val rowTitle = getString(R.string.latest_free_chapters)
                val promoAction = getString(R.string.sj)
                // The row's promo action opens settings through onPromoClicked.
                return ChapterRow(
                    sec,
                    ::refreshContent,
                    storeViewModel,
                    this,
                    mangaViewModel,
                    rowCount,
                    wideTileAspectRatio,
                    rowTitle,
                    promoAction,
                    ::seriesClicked,
                    onPromoClicked,
                    GenreSelectListener(this, 2)
                )
            }

            HomeSection.FEATURED -> {
                // A missing or empty series id becomes the "__not_defined__" sentinel. Tracing
                // that case: a row already stored is hidden and returned, and with no stored row
                // the branch returns null, so refreshSections removes the type.
                val storedSeriesId = AppUtils.getStringPref(this, "featured_section_series_id")
                val featuredSeriesId =
                    if (storedSeriesId.isNullOrEmpty()) "__not_defined__" else storedSeriesId

                if (featuredSeriesId == "__not_defined__") {
                    section?.visible = false
                    return section
                } else {
                    // Only this branch stores rows under FEATURED, so the cast of a reused row
                    // holds.
                    var result = (section as FeaturedRow?) ?: FeaturedRow(
                        sec,
                        ::refreshContent,
                        this,
                        storeViewModel,
                        mangaViewModel,
                        this,
                        columnCount,
                        tileAspectRatio,
                        ::mangaClicked
                    )

                    val featuredTitle = AppUtils.getStringPref(this, "featured_section_title")
                    result.title = if (!featuredTitle.isNullOrEmpty()) featuredTitle else "__not_defined__"

                    // Both offsets are clamped to at least 0. For example, a stored start of -3
                    // becomes 0, and a missing end comes back as its default -1 and also becomes
                    // 0.
                    val offsetLeft = AppUtils.getIntPref("featured_chapter_offset_start", this, 0)
                    result.offsetStart = (if (offsetLeft < 0) 0 else offsetLeft)
                    val offsetRight = AppUtils.getIntPref("featured_chapter_offset_end", this, -1)
                    result.offsetEnd = (if (offsetRight < 0) 0 else offsetRight)
                    // This runs on every refresh, reused row included, so a changed series id
                    // preference reaches an existing row.
                    result.bindSeries(featuredSeriesId)

                    return result

                }
            }

            HomeSection.RECOMMENDATION_ENGINE -> {
                if (section != null) return section
                val rowTitle = getString(R.string.recommended_for_you)
                return SeriesRow(
                    sec,
                    ::refreshContent,
                    recommendedViewModel,
                    this,
                    ::seriesClicked,
                    GenreSelectListener(this, 2),
                    rowCount,
                    wideTileAspectRatio,
                    rowTitle
                )
            }

            // ROW_10 through ROW_29 map to storeRows indexes 0 through 19, with ROW_10 taking the
            // else branch. For example, ROW_15 reads index 5.
            HomeSection.ROW_10,
            HomeSection.ROW_11,
            HomeSection.ROW_12,
            HomeSection.ROW_13,
            HomeSection.ROW_14,
            HomeSection.ROW_15,
            HomeSection.ROW_16,
            HomeSection.ROW_17,
            HomeSection.ROW_18,
            HomeSection.ROW_19,
            HomeSection.ROW_20,
            HomeSection.ROW_21,
            HomeSection.ROW_22,
            HomeSection.ROW_23,
            HomeSection.ROW_24,
            HomeSection.ROW_25,
            HomeSection.ROW_26,
            HomeSection.ROW_27,
            HomeSection.ROW_28,
            HomeSection.ROW_29 -> {
                // The row is marked invalid when storeRows is null, when the entry is absent or
                // JSON null, when its "type" lacks "series_ids", or when anything in the try block
                // throws. An invalid type with no existing row returns null and is dropped.
                var result = section
                var sectionValid = true
                try {
                    val rows = storeRows
                    if (rows == null) {
                        sectionValid = false
                    } else {
                        val jsonRowIndex = when (sec) {
                            HomeSection.ROW_11 -> 1
                            HomeSection.ROW_12 -> 2
                            HomeSection.ROW_13 -> 3
                            HomeSection.ROW_14 -> 4
                            HomeSection.ROW_15 -> 5
                            HomeSection.ROW_16 -> 6
                            HomeSection.ROW_17 -> 7
                            HomeSection.ROW_18 -> 8
                            HomeSection.ROW_19 -> 9
                            HomeSection.ROW_20 -> 10
                            HomeSection.ROW_21 -> 11
                            HomeSection.ROW_22 -> 12
                            HomeSection.ROW_23 -> 13
                            HomeSection.ROW_24 -> 14
                            HomeSection.ROW_25 -> 15
                            HomeSection.ROW_26 -> 16
                            HomeSection.ROW_27 -> 17
                            HomeSection.ROW_28 -> 18
                            HomeSection.ROW_29 -> 19
                            else -> 0
                        }
                        // For an index past the end of the array, org.json's isNull returns true,
                        // so a short array hides the row instead of throwing. getJSONObject throws
                        // on a non-object entry, and the catch below handles it.
                        var row = if (!rows.isNull(jsonRowIndex)) rows.getJSONObject(jsonRowIndex) else null
                        if (row == null || !CommonUtils.jsonString("type", row).contains("series_ids")) {
                            sectionValid = false
                        } else {
                            val tagId = CommonUtils.jsonString("tag_id", row)
                            // tagId is read only when the row is first created, so a reused row
                            // keeps its original tag. Its title and series ids are refreshed on
                            // every call.
                            result = result ?: TagRow(
                                sec,
                                tagId,
                                ::refreshContent,
                                seriesRowViewModel,
                                this,
                                ::seriesClicked,
                                GenreSelectListener(this, 2),
                                rowCount,
                                wideTileAspectRatio
                            )

                            (result as TagRow).title = CommonUtils.jsonString("row_title", row)
                            val sids = row.getJSONArray("series_ids")
                            // Each element is converted with toString, so a numeric id like 42
                            // becomes "42".
                            result.setSeriesIds2(Array(sids.length()) { sids[it].toString() })
                        }
                    }
                } catch (ee: Exception) {
                    sectionValid = false
                }

                // Visibility is written even on a reused row, so a row whose JSON becomes invalid
                // stays in the map but is hidden.
                result?.visible = (sectionValid)
                return result
            }
        }
    }

    /**
     * Synchronized on the activity, so direct calls, handler posts and runOnUiThread posts never
     * run the rebuild at the same time.
     */
    @Synchronized fun refreshSections() {

        // This offline check acts only while launchState is 0 and then moves it to 2. The loading
        // dialog therefore is not shown again until something sets launchState back to 0.
        if (!AppUtils.isOnline(this) && AppUtils.launchState == 0) {
            ProgressDialogs.showLoading(this)
            AppUtils.launchState = 2
        }
        //populate store...
        storeViewModel.caughtUp.setCurrent(AppUtils.getIntPref("preference_caught_up", application.applicationContext, 2) != 0)
        //reconfigure store rows...
        val storeRowsJson = AppUtils.getStringPref(application.applicationContext, "extra_store_rows")
        if (!storeRowsJson.isNullOrBlank()) {
            try {
                // On a parse failure storeRows keeps its previous array, so the ROW_ branches keep
                // using the old layout.
                storeRows = JSONArray(storeRowsJson)
            } catch (ee: Exception) {
                ee.printStackTrace()
                Log.e(logTag, "Problem reading store row info...")
            }
        }

        // The loop covers only the current sectionTypes. A type that leaves that list keeps its
        // entry in sectionsByType and gets its old row back if it returns.
        sections.clear()
        for (section in storeViewModel.sectionTypes) {
            val dt = buildSection(section, sectionsByType[section])
            if (dt == null) {
                sectionsByType.remove(section)
            } else {
                sectionsByType.set(section, dt)
                sections.add(dt)
            }
        }

        //update the visible section list only when it changed...
        val visibleTypes = sections.filter { it.visible }.map { it.type }
        val visibleSections = storeViewModel.visibleSections
        // List equality compares element by element, so a refresh whose visible types are
        // unchanged does not notify the watcher set up in onCreate.
        if (visibleTypes != visibleSections.getCurrent()) {
            visibleSections.setCurrent(visibleTypes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so that it applies to the window the
        // activity creates.
        setTheme(R.style.HomeTheme);
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        EdgeToEdgeSupport.enable(this)

        val keyboardController = KeyboardController(window.decorView)
        val useLightNav =
            !(AppUtils.isNightMode(this))
        // One insets controller is chosen by API level: 35 and up, 30 and up, 26 and up, or the
        // base controller. Light system-bar appearance is applied whenever night mode is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InsetsControllerApi35(window, keyboardController)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerApi30(window, keyboardController)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            InsetsControllerApi26(window, keyboardController)
        } else {
            InsetsControllerBase(window, keyboardController)
        }.setLightAppearance(useLightNav)

        setContentView(binding.root)

        binding.ivBackground.setImageDrawable(ContextResources.getDrawable(this, R.drawable.wsj_home_background))

        val toolbar = findViewById<Toolbar>(R.id.tb_home_toolbar)
        var tbWindow = InsetsPaddingListener(7)
        ViewInsets.setOnApplyInsets(toolbar, tbWindow)

        var bnvWindow = InsetsPaddingListener(8)
        ViewInsets.setOnApplyInsets(binding.bottomNavigationHome, bnvWindow)

        setSupportActionBar(toolbar)
        // The home toolbar shows its own logo instead of the title.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // initialized guards this setup, so it runs once per use case instance. The activity and
        // the launching intent are stored on it. isConsentEnabled is checked again after the SDK
        // object is created, and the receiver is registered only if it still returns true. Without
        // consent, all three flags are applied as true.
        val consent = consentManagementUseCase as ConsentManagementUseCaseImpl
        val consentContext = consent.context
        if (!consent.initialized) {
            consent.activity = this
            consent.pendingIntent = intent
            if (consent.isConsentEnabled()) {
                consent.otSdk = OTPublishersHeadlessSDK(consentContext)
                if (consent.isConsentEnabled()) {
                    val receiver = ConsentReceiver(consent, 5)
                    consent.consentReceiver = receiver
                    val filter = IntentFilter("OTConsentUpdated")
                    // API 33 and later register through ReceiverRegistration.registerNotExported,
                    // while older versions use the plain registerReceiver. receiverRegistered
                    // records that a registration happened.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ReceiverRegistration.registerNotExported(consentContext, receiver, filter)
                    } else {
                        consentContext.registerReceiver(receiver, filter)
                    }
                    consent.receiverRegistered = true
                }
                consent.showConsent(this, 0)
            } else {
                consent.applyConsent(true, true, true)
            }
        }

        // Paired with billing.release in onDestroy.
        billing.start()

        // The splash and progress views are laid over the content at full size, since -1 is
        // MATCH_PARENT. hideSplash later removes the splash and hides the progress view.
        val splash = SplashView(this).apply {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        splashView = splash
        splash.setSplashDrawable(R.drawable.splash)
        val params = ViewGroup.LayoutParams(-1, -1)
        window.addContentView(splash, params)

        // The view is inflated with no parent, so the XML root's layout params are ignored and the
        // params above are used instead.
        progressView = layoutInflater.inflate(R.layout.splash_progress, null)
        window.addContentView(progressView, params)

        //initialize list
        refreshSections()
        // refreshSections has to run first so that the adapter gets the titles of the visible
        // rows. A null title becomes an empty string.
        adapter = HomeRowAdapter(this, sections.filter { it.visible }.map { it.title ?: "" }.toTypedArray(), GenreSelectListener(this, 0))
        binding.storeSwipeHeader.setOnRefreshListener ({ refreshContent() })
        listView = binding.storeMangaList
        swipeRefreshLayout = binding.storeSwipeHeader

        listView?.adapter = adapter
        // Inflated with attachToRoot false and then added as a list header. refreshAnnouncement
        // fills it in later and does nothing while it is null.
        announcementHeader = layoutInflater.inflate(R.layout.announcement_header, listView, false)
        if (announcementHeader != null) listView?.addHeaderView(announcementHeader)

        // Each list of visible section types published by refreshSections is handed to a new
        // GenreSelectListener.
        storeViewModel.visibleSections.watch(this) {
            GenreSelectListener(this, 3).invoke(it)
        }

        binding.bottomNavigationHome.apply {
            // The other items open their screens; true only for the home item, so choosing any
            // other item is not accepted as a selection here.
            setOnItemSelectedListener {
                CallbackHolder(0, this@HomeActivity, this@HomeActivity).onItemSelected(it)
                it.itemId == R.id.bott_navigation_home
            }
            menu.getItem(0).isEnabled = false
            selectedItemId = R.id.bott_navigation_home
        }

        // fetch the messaging token
        @Suppress("UNCHECKED_CAST")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this) as OnCompleteListener<String>)

        // When consent is not ready yet, a deep link at launch is not handled here but stored as
        // pendingIntent on the consent use case.
        if (intent.data != null) {
            val deepLinkConsent = consentManagementUseCase as ConsentManagementUseCaseImpl
            if (deepLinkConsent.ready) {
                deepLinkConsent.handleDeepLink(intent)
            } else {
                deepLinkConsent.pendingIntent = intent
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        return true
    }

    override fun onDestroy() {
        // Billing and consent are released and any progress dialog is dismissed before
        // super.onDestroy runs.
        billing.release()
        (consentManagementUseCase as ConsentManagementUseCaseImpl).release()
        ProgressDialogs.dismiss(this)
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Returning from the background triggers a debounced rebuild unless AppUtils reports
        // refreshing as paused.
        if(!AppUtils.isRefreshPaused(this))
            scheduleRefresh()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracking.trackScreen(this, "Home", null)
        // Purchases are refreshed every time the screen comes to the foreground.
        billing.refreshPurchases(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.home_account) {
            startActivity(Intent(this, SettingsActivity::class.java))
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replacing intent makes later getIntent calls, such as the consent pendingIntent path,
        // see the new intent.
        intent = newIntent
        newIntent.toString()
        newIntent.data.toString()
        val extras = newIntent.extras
        if (extras != null) {
            for (s in extras.keySet()) {
                s + " " + extras.get(s).toString()
            }
        }
        // Intents without data go to AppUtils.handleIntent. Intents with data take the same
        // consent-gated deep-link path as in onCreate.
        if (newIntent.data == null) {
            AppUtils.handleIntent(this, newIntent)
        } else {
            val consent = consentManagementUseCase as ConsentManagementUseCaseImpl
            if (consent.ready) {
                consent.handleDeepLink(newIntent)
            } else {
                consent.pendingIntent = newIntent
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Both receivers are registered together in onBillingMessage, so refreshReceiver being
        // non-null marks that pair. Clearing both fields lets the next billing message register
        // them again.
        if (this.refreshReceiver != null) {
            if (this.progressDismissReceiver != null) LazyModels.broadcasts(this).unregister(progressDismissReceiver!!)
            this.progressDismissReceiver = null
            if (this.refreshReceiver != null) LazyModels.broadcasts(this).unregister(refreshReceiver!!)
            this.refreshReceiver = null
        }
        ProgressDialogs.dismiss(this)

    }

    /**
     * Debounces rebuilds by removing any pending post before posting again. For example, calls at
     * 0 ms and 300 ms give a single refreshSections at 800 ms.
     */
    fun scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, 500L)
    }

    /**
     * A SERIES_PROGRESS tile with lastReadVolume of 0 or more opens manga detail at that volume.
     * Any other tile opens the series view for linkToSeriesId, falling back to id. For example, a
     * progress tile with volume -1 and chapter 3 opens the series view with the jump-to-last-read
     * flag set.
     */
    private fun seriesClicked(item: Series, seriesViewSource: Int, rowTitle: String?, rowType: SCROLLER_VIEW_TYPE) {
        val bundle = item.analyticsBundle()
        val sourceText = seriesViewSource.toString()
        analytics.logClick(sourceText, rowTitle?.uppercase(), "Home", "SeriesTile", bundle)
        if (rowType == SCROLLER_VIEW_TYPE.SERIES_PROGRESS &&
            item.lastReadVolume >= 0
        ) {
            val intent = Intent(this, MangaDetailActivity::class.java)
            intent.putExtra("MANGA_DETAIL_EXTRA_SERIES_ID", item.id)
            intent.putExtra("MANGA_DETAIL_EXTRA_MANGA_VOL", item.lastReadVolume)
            startActivity(intent)
        } else {
            val intent = Intent(this, SeriesViewLiveDataActivity::class.java)
            intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", item.linkToSeriesId ?: item.id)
            if (item.lastReadChapter >= 0 && rowType == SCROLLER_VIEW_TYPE.SERIES_PROGRESS)
                intent.putExtra("SERIES_VIEW_EXTRA_JUMP_TO_LAST_READ_CHAPTER", true)
            startActivity(intent)
        }
    }

    /**
     * The click is logged with position as its source text. An accessible manga starts reading
     * straight away. Otherwise the tile view gets mangaCommonId as its transitionName, and the
     * same name is passed to the scene transition so the detail screen can match the shared
     * element.
     */
    private fun mangaClicked(manga: Manga, sourceView: Int, view: View, position: Int, rowTitle: String?) {
        val bundle = manga.buildAnalyticsBundle(this)
        val sourceText = position.toString()
        analytics.logClick(sourceText, rowTitle?.uppercase(), "Home", "MangaTile", bundle)
        if (manga.isAccessible()) {
            ReadIntentService.startReading(this, manga)
        } else {
            val intent = Intent(this, MangaDetailActivity::class.java)
            intent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", manga.mangaCommonId)
            intent.putExtra("MANGA_DETAIL_EXTRA_SOURCE_VIEW", sourceView)
            view.transitionName = manga.mangaCommonId
            //manga activity
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                this,
                view,
                manga.mangaCommonId
            ).toBundle())
        }
    }

    override fun onBillingMessage(billingNotice: String?, virtualNotice: String?) {
        // The labeled run means return@deprecated leaves only this block, so the receiver
        // registration and refresh below still run.
        if (billingNotice == "deprecated") run deprecated@{
            // show message if its new since last start...
            val lastShownVersion =
                AppUtils.getIntPref("PREF_DEPRECATED_MSG_SHOWN_FOR_VERSION", this, -1)
            // The marker is rewritten on every deprecated message. The show-after timestamp is
            // reset to 0 only when a positive stored marker is below deprecatedAt.
            val deprecatedAt = 1
            AppUtils.putIntPref("PREF_DEPRECATED_MSG_SHOWN_FOR_VERSION", this, deprecatedAt)
            if (lastShownVersion > 0 && deprecatedAt > lastShownVersion) {
                // clear 'show once' timestamp
                AppUtils.putLongPref(0L, this, "PREF_SHOW_DEPRECATED_MSG_AFTER")
            }

            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            // -1 means the message is never shown and 0 means it is shown now. A positive value is
            // an epoch-millisecond time before which the message stays hidden.
            val showAfter = preferences.getLong("PREF_SHOW_DEPRECATED_MSG_AFTER", 0)
            if (showAfter < 0) return@deprecated

            if (showAfter > 0) {
                val showAfterDate = Date()
                showAfterDate.time = showAfter;
                val todayDate = Date()
                todayDate.time = System.currentTimeMillis()
                if (todayDate.before(showAfterDate)) {
                    return@deprecated
                }
            }

            val context = AppUtils.findActivity(this)
            if (context != null && !context.isFinishing) {
                // The dialog is skipped while another dialog is showing or the activity is
                // finishing. Pressing OK stores -1, so the message is not shown again.
                if (!CommonUtils.dialogShowing) context.runOnUiThread (
                    {
                        AlertDialog.Builder(this)
                            .setMessage(virtualNotice)
                            .setPositiveButton(android.R.string.ok, { dialog, s ->
                                // set 'show never' timestamp
                                AppUtils.putLongPref(-1L, this, "PREF_SHOW_DEPRECATED_MSG_AFTER")
                            })
                            .create().show()
                    }
                )
            }
        }
        // The dismiss receiver listens for "ProgressDialogDismissed". The refresh receiver listens
        // for "RefreshStore", "RefreshEntitled" and "subscription_info_updated" on the same local
        // broadcast instance that onStop unregisters from.
        if (refreshReceiver == null) {
            progressDismissReceiver =
                HomeBroadcastReceiver(
                    this, 0
            ).apply {
                LazyModels.broadcasts(this@HomeActivity).register(
                    this, IntentFilter("ProgressDialogDismissed")
                )
            }
            refreshReceiver =
                HomeBroadcastReceiver(
                    this, 1
            ).apply {
                LazyModels.broadcasts(this@HomeActivity).register(
                    this, IntentFilter("RefreshStore")
                )
                LazyModels.broadcasts(this@HomeActivity).register(
                    this, IntentFilter("RefreshEntitled")
                )
                LazyModels.broadcasts(this@HomeActivity).register(
                    this, IntentFilter("subscription_info_updated")
                )
            }
        }
        // When launchState is not 1, the device is online and the splash is already gone, a
        // waiting dialog is shown. In every other case where launchState is not 1, the method
        // returns quietly. Only launchState 1 reaches the rebuild.
        if (AppUtils.launchState != 1 && AppUtils.isOnline(this) && splashView == null) {
            ProgressDialogs.showWaiting(this)
            return
        }
        if (AppUtils.launchState != 1)
            return
        runOnUiThread (Runnable { refreshSections()})
    }

    /** Builds the store rows again; FusedSuspendTask kind 2 asks for it while the store isn't loaded. */
    fun initializePager() {
        refreshSections()
    }

    fun refreshContent() {
        //populate store...
        binding.storeSwipeHeader.isRefreshing = true
        // It is also passed to every row as its refresh callback. refreshFinished turns the
        // indicator off again at the end of this same call.
        refreshSections()
        refreshFinished(true)
    }

    /**
     * Takes the splash and its progress view off the window once the store has loaded.
     */
    fun hideSplash() {
        splashView?.dismiss()
        // Clearing the field matters because onBillingMessage treats a null splashView as the
        // splash being gone when deciding on the waiting dialog.
        splashView = null
        progressView?.visibility = View.GONE
    }

    private fun promoClicked(promo: Promo) {
        // The promo argument is not read; every promo opens settings.
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private val onPromoClicked: () -> Unit = {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    /**
     * Handed to the LAST_READ row, so its callbacks are debounced through the handler.
     */
    private val lastReadAction: () -> Unit = {
        scheduleRefresh()
    }

    private val onLastPurchaseClicked: (Series) -> Unit = { item ->
        val intent = Intent(this, SeriesViewLiveDataActivity::class.java)
        intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", item.linkToSeriesId ?: item.id)
        startActivity(intent)
    }

    private val onHomeTabSeriesClick: (Series, Int, String?, SCROLLER_VIEW_TYPE) -> Unit =
        { item, seriesViewSource, rowTitle, rowType ->
            seriesClicked(item, seriesViewSource, rowTitle, rowType)
        }

    // stops the pull-to-refresh indicator once a row has reloaded
    private val refreshFinished: (Boolean) -> Unit = {
        swipeRefreshLayout?.isRefreshing = false
    }

    private val refreshHandler: (Int) -> Unit = {
        scheduleRefresh()
    }

    private var refreshReceiver: HomeBroadcastReceiver? = null;
    private var progressDismissReceiver: HomeBroadcastReceiver? = null;

    /**
     * The same Runnable instance is used on every call, because removeCallbacks matches by
     * identity; a fresh lambda each time would not cancel the pending post.
     */
    private val refreshRunnable = Runnable {
        refreshSections()
    }
    /**
     * Bound to the main looper, so posted rebuilds run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = 0;
        @JvmField
        val initMarker: Int = 0
    }

    /**
     * An announcement needs text plus both colors. -1 is the missing marker for the colors, so a
     * stored color of -1, which is opaque white as an ARGB int, reads as missing.
     */
    fun refreshAnnouncement() {
        val view = announcementHeader ?: return
        val textView = view.findViewById<TextView>(R.id.announcement_text_view)
        val text = AppUtils.getStringPref(this,  "announcement_text")
        var announcement: Announcement? = null
        if (text != null) {
            val bgc = AppUtils.getIntPref("announcement_bg_color", this, -1)
            if (bgc != -1) {
                val tcc = AppUtils.getIntPref("announcement_text_color", this, -1)
                if (tcc != -1) {
                    val url = AppUtils.getStringPref(this, "announcement_url_string")
                    val validFrom = PreferenceManager.getDefaultSharedPreferences(this).getLong("announcement_valid_from", -1)
                    val validTo = PreferenceManager.getDefaultSharedPreferences(this).getLong("announcement_valid_to", -1)
                    val candidate = Announcement()
                    candidate.validFrom = validFrom
                    candidate.validTo = validTo
                    if (url != null) candidate.url = url
                    candidate.text = text
                    candidate.bgColor = bgc
                    candidate.textColor = tcc
                    val now: Long = System.currentTimeMillis() / 1000 // current time in seconds from epoch
                    // Both bounds are in epoch seconds, are inclusive, and mean no limit when -1.
                    // For example, validFrom 1000 and validTo 2000 show the text at 1500 and hide
                    // it at 2001.
                    if ((candidate.validFrom == -1L || now >= candidate.validFrom) &&
                        (candidate.validTo == -1L || now <= candidate.validTo)
                    ) {
                        announcement = candidate
                    }
                }
            }
        }

        if (announcement == null) {
            // Only the text view is hidden; the header itself stays in the list.
            textView.visibility = View.GONE
            return
        }
        textView.setBackgroundColor(announcement.bgColor)
        textView.setTextColor(announcement.textColor)
        // The stored text is parsed as HTML, so markup in the preference is rendered as styled
        // text.
        val result = Html.fromHtml(announcement.text)
        textView.text = result
        // A click hands the whole announcement, including its optional url, to
        // AnnouncementClickListener.
        textView.setOnClickListener(AnnouncementClickListener(announcement, this))
        textView.visibility = View.VISIBLE
    }

}
