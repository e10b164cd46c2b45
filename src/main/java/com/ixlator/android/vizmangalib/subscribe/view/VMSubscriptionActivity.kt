/*
 * Shows the subscription offer or status screen. It renders HTML built from the subscription view
 * model's state into three WebViews, alongside an ad carousel fed by a second view model. On each
 * state emission the screen picks a header and button by the subscription status, then reloads the
 * status, details and disclaimer pages. Taps on links inside the pages go through WebViewClients
 * that map fake http hosts to in-app screens and send every other URL to an external viewer. A
 * local broadcast receiver is live only between onResume and onPause, and it asks the view model
 * to refresh, which re-renders the pages.
 */
package com.ixlator.android.vizmangalib.subscribe.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.activities.WebviewActivity
import com.ixlator.android.vizmangalib.carousel.viewmodel.AdCarouselViewModel
import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity
import com.ixlator.android.vizmangalib.subscribe.viewmodel.SubscribeViewModel

import unnamed.ActivityVmSubscriptionBinding
import unnamed.AdEvent
import unnamed.AndroidResources
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.BaseAppActivity
import unnamed.CarouselAdapter
import unnamed.ReactivateClickListener
import unnamed.SubscribeAction
import unnamed.SubscribeClickListener
import unnamed.SubscribeState

/**
 * Lifecycle owner for the subscription screen: onCreate wires the observers once, and later
 * view-model emissions drive every re-render.
 */
class VMSubscriptionActivity : BaseAppActivity() {
    lateinit var binding: ActivityVmSubscriptionBinding
    lateinit var androidResources: AndroidResources
    val subscribeViewModel by viewModels<SubscribeViewModel>()

    /**
     * These are set once in onCreate from the current theme and then put into the CSS of every
     * page that is built later.
     */
    lateinit var fontColor: String
    lateinit var linkColor: String

    /**
     * It is nullable only because it is created in onCreate, and the carousel observer reaches it
     * through a safe call.
     */
    var carouselAdapter: CarouselAdapter? = null
    private val adCarouselViewModel by viewModels<AdCarouselViewModel>()

    // List of subscription benefits shown in the subscribe and renew headers
    val benefitsHtml = """
        <div style="margin:0 2em 0.5em -0.5em;">
          <ul class="check font-lg">
            <li>Over 10,000 chapters</li>
            <li>Legendary creators</li>
            <li>New series added regularly</li>
            <li>From romance to horror, there's something for every fan</li>
          </ul>
        </div>
    """.trimIndent()

    /**
     * The toolbar Up arrow goes through the back dispatcher, so it acts the same as a system back
     * press, including any registered back callbacks.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated and set as the content view first, because every later step
        // reaches its views through it.
        binding = ActivityVmSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscribeViewModel.attach(this)


        // The !! assumes the activity theme supplies an action bar; without one this line throws
        // before the safe calls below are reached.
        supportActionBar!!.setTitle(getString(R.string.settings_title_viz))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The adapter is created and bound with null before any items exist, and the carousel
        // observer fills it later through setItems.
        carouselAdapter = CarouselAdapter(this, binding.ccCarouselView).also {
            it.bind(null)
        }

        // A screen-view event tagged "offer_screen" is sent to the ad view model each time the
        // activity is created.
        adCarouselViewModel.onAction(AdEvent.ScreenView(screenName = "offer_screen"))

        // An empty item list hides the carousel completely (GONE, so it takes no space), and a
        // non-empty list shows it and replaces the adapter's items.
        adCarouselViewModel.carouselState.observe(this) { state ->
            if(state.items.isNotEmpty()) {
                binding.ccCarouselView.visibility = View.VISIBLE
                carouselAdapter?.setItems(state.items)
            } else {
                binding.ccCarouselView.visibility = View.GONE
            }
        }

        // The WebView is looked up by id here instead of through the binding, and JavaScript is
        // turned on for it along with a minimum font size from resources.
        val webView = binding.root.findViewById<WebView>(R.id.wv_sub_status_message)
        val ws = webView.settings
        ws.javaScriptEnabled = true
        ws.minimumFontSize = resources.getInteger(R.integer.webViewMinimumFontSize)

        // The details page links to the fake hosts privacy_policy, terms_of_use and browse, which
        // this client sends to in-app screens. Any other URL, such as the Play subscriptions link,
        // opens through ACTION_VIEW. Each branch returns true, so the WebView itself never
        // navigates away from the generated page.
        binding.subDetailsWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(v: WebView, url: String) : Boolean {
                if (url.startsWith("http://privacy_policy")) {
                    WebviewActivity.showPrivacyPolicy(v.context)
                    return true
                } else if (url.startsWith("http://terms_of_use")) {
                    WebviewActivity.showTermsOfUse(v.context)
                    return true
                } else if (url.startsWith("http://browse")) {
                    // Browse is opened with the extra that asks the series list for its browse
                    // context.
                    val intent = Intent(this@VMSubscriptionActivity, BrowseActivity::class.java)
                    intent.putExtra("SERIES_LIST_EXTRA_CONTEXT", "SERIES_LIST_EXTRA_CONTEXT_BROWSE")
                    startActivity(intent)
                    return true
                } else {
                    /* load the page in an external browser */
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
            }
        }

        // The disclaimer page has just one in-app link, browse. Every other URL is sent out
        // through ACTION_VIEW, and returning true keeps the page in place.
        binding.noteDetailsWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(v: WebView, url: String) : Boolean {
                if (url.startsWith("http://browse")) {
                    val intent = Intent(this@VMSubscriptionActivity, BrowseActivity::class.java)
                    intent.putExtra("SERIES_LIST_EXTRA_CONTEXT", "SERIES_LIST_EXTRA_CONTEXT_BROWSE")
                    startActivity(intent)
                    return true
                } else {
                    /* load the page in an external browser */
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
            }
        }

        // set our font and link colors
        val isDark = AppUtils.isDarkTheme(this@VMSubscriptionActivity)
        // androidResources must be set before this point, since reading a lateinit property before
        // it is set throws.
        fontColor = androidResources.getFontColor(isDark)
        linkColor = androidResources.getLinkColor(isDark)

        // Observe and respond to the view state changing
        subscribeViewModel.state.observe(this) { state: SubscribeState ->
            // Build the HTML
            val htmlBody = StringBuffer("""
            <html>
              <head>
                <meta http-equiv="content-type" content="text/html; charset=utf-8" />
                <script type="text/javascript">
                  document.documentElement.style.webkitTapHighlightColor = "rgba(0,0,0,0)";
                  document.documentElement.style.webkitTouchCallout = "none";
                </script>
                <style type="text/css">
                  a { color:$linkColor; }
                  .bold { font-weight:bold; }
                  .font-xl { font-size:1.8em; }
                  .font-lgr { font-size:1.45em; }
                  .font-lg { font-size:1.3em; }
                  .font-sm { font-size:0.8em; }
                  .center-txt { text-align:center; }
                  ul li {
                    margin-bottom:0.5em;
                  }
                </style>
              </head>
              <body style="background-color:transparent;color:$fontColor;font-family:Helvetica,Arial,sans-serif;margin:0;padding:0;">
                <div style="margin:0 1em 0 1em;">
        """.trimIndent())
            // Being logged in means getCurrentUser returns non-null. It only changes the button
            // label in the not-subscribed case, and the same click listener is attached either
            // way.
            var loginStatus = AppUtils.getCurrentUser(this) != null

            // When subscriptionInfo is null nothing is built or loaded, so all three WebViews keep
            // whatever content they already show.
            state.subscriptionInfo?.let { subInfo ->
                when (subInfo.status.ordinal) {
                    // The status is matched by its enum ordinal, so reordering the enum's
                    // constants would change which branch runs. No branch handles an ordinal
                    // outside 0 to 2, and those states get no header and keep the button as it
                    // was.
                    0 -> { // not subscribed
                        if (!loginStatus) {
                            binding.subButton.setText("Log in to Subscribe")
                        } else {
                            binding.subButton.setText("Subscribe")
                        }
                        // In both the 0 and 1 branches the listener is made with flag 5; the
                        // flag's meaning lies inside the listener classes.
                        binding.subButton.setOnClickListener(SubscribeClickListener(
                                flag = 5,
                                act = this)
                        )
                        htmlBody.append("""
                    <div class="center-txt font-xl bold">Manga's Premier Library</div>
                    $benefitsHtml
                    <div class="center-txt font-lg bold">
                      7 days free, then ONLY ${subInfo.price}/mo*
                    </div>
                    <div class="font-sm center-txt" style="margin:1.5em 4em 0.8em 2em;">
                      By subscribing, you agree to the Panelbook Subscription Details below. 
                    </div>
                """.trimIndent())
                    }
                    // The renew header reuses the shared benefits list and shows the price with no
                    // trial text.
                    1 -> { // lapsed subscription that can be reactivated
                        binding.subButton.setText("Reactivate")
                        binding.subButton.setOnClickListener(ReactivateClickListener(
                                flag = 5,
                                act = this)
                        )
                        htmlBody.append("""
                    <div class="center-txt font-xl bold">Renew Your Subscription!</div>
                    $benefitsHtml
                    <div class="center-txt font-lg bold"">
                      Only ${subInfo.price}/mo*
                    </div>
                    <div class="font-sm center-txt" style="margin:1.5em 4em 0.8em 2em;">
                      By subscribing, you agree to the Panelbook Subscription Details below. 
                    </div>
                    """.trimIndent()
                        )
                    }
                    // Active subscribers get no button, so the whole container is hidden instead
                    // of the button alone.
                    2 -> { // active subscriber
                        binding.subButtonContainer.visibility = View.GONE
                        // Only an isAutoRenew of "no" (any case) shows the end date.
                        // "google_play_wsj", "YES", or any other value, including an empty string,
                        // shows the renew message. For example, "No" gives the ends-on text with
                        // endDate filled in, and "yes" gives the renew text.
                        val subscriberStr =
                                if (subInfo.isAutoRenew.equals("google_play_wsj", ignoreCase = true)) {
                                    getString(R.string.viz_subscriber_renew_message)
                                } else if (!subInfo.isAutoRenew.equals("no", ignoreCase = true)) {
                                    getString(R.string.viz_subscriber_renew_message)
                                } else {
                                    getString(R.string.viz_subscription_ends_on_prefix, subInfo.endDate)
                                }
                        val sb = StringBuffer("""
                        <div class="center-txt font-lgr bold">
                          ${getString(R.string.viz_subscriber)}
                        </div>
                        <ul class="font-sm" style="margin:0.8em 0 1em -0.5em;">
                          <li>$subscriberStr</li>
                    """.trimIndent())

                        // A null resetTime means no usage-limit lines at all, and the list holds
                        // just the renewal item.
                        val resetTime = subInfo.resetTime
                        if (resetTime != null) {
                            // A chaptersUsed of 0 gives the "maximum allowed" message. With 3 used
                            // and a limit of 100 it reads "You can access 3 more chapters". When
                            // chaptersUsed equals or passes the limit, the word "more" is dropped.
                            sb.append("""
                            <li>${if (subInfo.chaptersUsed == 0) "Wow, you've unlocked the maximum allowed ${subInfo.chapterLimit} chapters in the last ${subInfo.limitPeriod}!" else "You can access ${subInfo.chaptersUsed}${if (subInfo.chaptersUsed < subInfo.chapterLimit) " more" else ""} chapters in the current ${subInfo.limitPeriod}."}</li>
                        <li>You've got about $resetTime before the limit resets, and then you can access ${subInfo.chapterLimit} more.</li>
                        """.trimIndent())
                        }

                        // The closing tag is appended to sb before sb is appended to the page
                        // body, so the list is always closed before the page goes on.
                        htmlBody.append(sb.append("</ul>"))
                    }
                }

                // These are copied to locals so they can go straight into the details template.
                // The details page is built the same way for every status.
                val price = subInfo.price
                val maxDownloads = subInfo.maxDownloads
                val downloadExpiry = subInfo.downloadExpiry

                // This page is separate from the status page and has its own head and styles. It
                // shares the theme colors but not the larger font classes.
                val detailsBody = StringBuffer("""
            <html>
              <head>
                <meta http-equiv="content-type" content="text/html; charset=utf-8" />
                <script type="text/javascript">
                  document.documentElement.style.webkitTapHighlightColor = "rgba(0,0,0,0)";
                  document.documentElement.style.webkitTouchCallout = "none";
                </script>
                <style type="text/css">
                  a { color:$linkColor; }
                  .bold { font-weight:bold; }
                  .font-sm { font-size:0.8em; }
                </style>
              </head>
              <body style="background-color:transparent;color:$fontColor;font-family:Helvetica,Arial,sans-serif;margin:0;padding:0;">
                <div style="margin:1em 1em 0 1em;">
                  <span class="bold">Subscription Details</span>
                  <ul class="font-sm" style="margin-left:-0.5em;">
                    <li>For only <strong>$price/month</strong>, unlock up to 100 chapters every day from the Panelbook library of 10,000+ manga chapters!</li>
                    <li>Payment will be charged to your Google Play account at confirmation of purchase.</li>
                    <li>This subscription will automatically renew every month, subject to local restrictions, unless auto-renew is turned off prior to the end of the current period.</li>
        """.trimIndent())

                // The download paragraph appears only for a positive maxDownloads. Zero or a
                // negative value leaves it out, along with the mention of downloadExpiry.
                if (maxDownloads > 0) {
                    detailsBody.append("""
                <li>
                  You can have up to $maxDownloads Panelbook chapters downloaded on your device at any one time.
                  Downloaded chapters are automatically removed after $downloadExpiry.
                  To manually remove a chapter, simply tap the green ✓ check mark. Or
                  tap Account, then tap Manage Downloads to bulk delete.
                </li>
            """.trimIndent())
                }
                // This closes the list, div, body and html that detailsBody opened. The Privacy
                // Policy and Terms of Use links use the fake hosts that the details client
                // catches.
                detailsBody.append("""
                        <li>To turn off auto-renewal, open the Google Play Store app, tap the profile icon at top right, tap Payments & Subscriptions, tap <a href="https://play.google.com/store/account/subscriptions">Subscriptions.</a>
                          Or, if you subscribed using a different payment method, please visit your
                          <a href="https://www.panelbook.example/account/manage_membership">panelbook.example account page</a>
                          for additional cancellation information.
                        </li>
                        <li>
                          <i>Limited to 1 trial per user. Free trial may not be available in all territories, subject to local restrictions.</i>
                        </li>
                      </ul>
                    </div>
                    <div style="margin:0 1em;">
                      View our <a href="http://privacy_policy"><strong>Privacy Policy</strong></a>
                      and <a href="http://terms_of_use"><strong>Terms of Use</strong></a> pages
                      by clicking the respective links.<br><br>
                    </div>
                  </body>
                </html>""".trimIndent()
                )

                // A transparent WebView background together with the body's transparent background
                // lets the activity's own background show through the page.
                binding.subStatusWebView.setBackgroundColor(Color.TRANSPARENT)
                // With a null base URL there is no real origin. The fake http links work only
                // because the clients above intercept them before any load is tried.
                binding.subStatusWebView.loadDataWithBaseURL(
                    null,
                    htmlBody.toString(),
                    "text/html",
                    "UTF-8",
                    null
                )

                // Missing series disclaimer
                binding.noteDetailsWebView.setBackgroundColor(Color.TRANSPARENT)

                // This disclaimer does not depend on the subscription state except for the two
                // colors, yet it is rebuilt and reloaded on every emission where subscriptionInfo
                // is non-null.
                val noteDetailsHtml = """
        <html>
              <head>
              <style type="text/css">
                  a { color:$linkColor; }
                  .bold { font-weight:bold; }
                  .font-sm { font-size:0.8em; }
                </style>
              </head>
              <body>
              <div style="margin:1em 0.8em 0 0.8em; font-size:0.8em;color:$fontColor" >
              <b style="font-size:1.1em;">Some series with volumes available for purchase are not included in the Panelbook subscription</b>
              <br />
              To see which series are included, visit the <a href="http://browse"><strong>Browse</strong></a> screen.
              <br></br>
              Also, the following series included in your Panelbook subscription are missing chapters 
              (we’re working to backfill these gaps): <i>Call of the Night, Case Closed, Fly Me to the Moon, 
              Frieren: Beyond Journey’s End, How Do We Relationship?, Insomniacs After School, 
              I Want to End This Love Game, Komi Can’t Communicate, Mao, 
              Sleepy Princess in the Demon Castle.</i>
              </div>  
              </body>
          </html>
    """.trimIndent()
                // It is loaded into noteDetailsWebView, whose client sends the browse link to
                // BrowseActivity.
                binding.noteDetailsWebView.loadDataWithBaseURL(
                        null,
                        noteDetailsHtml,
                        "text/html",
                        "UTF-8",
                        null
                )


                // Subscription Details webview
                binding.subDetailsWebView.setBackgroundColor(Color.TRANSPARENT)
                // The details page is loaded last, so the three pages are refreshed one after
                // another on each emission.
                binding.subDetailsWebView.loadDataWithBaseURL(
                    null,
                    detailsBody.toString(),
                    "text/html",
                    "UTF-8",
                    null
                )
        }
        }

    }

    /**
     * A broadcast with any payload only triggers a Refresh action. The new state then comes back
     * through the state observer set up in onCreate.
     */
    private val subscriptionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            subscribeViewModel.onAction(SubscribeAction.Refresh)
        }
    }

    /**
     * Unregistering in onPause pairs with registering in onResume, so the receiver is never
     * registered twice and gets no broadcasts while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(subscriptionReceiver)
    }

    /**
     * The receiver listens only for the "subscription_info_updated" action. Each resume also calls
     * refreshData, so data is requested again when the user comes back to the screen.
     */
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("subscription_info_updated")
        LocalBroadcastManager.getInstance(this).registerReceiver(subscriptionReceiver, filter)

        refreshData()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
