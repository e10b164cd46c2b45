/*
 * Shows a subscription screen made of an ad carousel and two WebViews whose HTML is rebuilt from
 * the subscription view model's state. onCreate binds the layout, asks the carousel view model to
 * load items, and registers observers on both view models. Each subscription state emission
 * produces a status page and a membership-details page, both colored for the current night mode.
 * The action button is set up for the subscription status. While the activity is resumed, a local
 * broadcast receiver turns update broadcasts into a Refresh action on the subscription view model.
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
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.activities.WebviewActivity
import com.ixlator.android.vizmangalib.carousel.viewmodel.AdCarouselViewModel
import com.ixlator.android.vizmangalib.subscribe.viewmodel.SubscribeViewModel
import javax.inject.Inject
import unnamed.AdCarouselAction
import unnamed.AndroidResources
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.BaseAppActivity
import unnamed.CarouselAdapter
import unnamed.CarouselDataSource
import unnamed.LocalBroadcaster
import unnamed.SubscribeAction
import unnamed.SubscribeViewBinding

class SubscribeActivity : BaseAppActivity() {

    lateinit var binding : SubscribeViewBinding

    var carouselDataSource : CarouselDataSource? = null

    @Inject
    lateinit var androidResources : AndroidResources

    /**
     * Assigned in onCreate before the carousel observer is registered, so the safe call inside
     * that observer finds it set.
     */
    var carouselAdapter : CarouselAdapter? = null

    private val subscribeViewModel : SubscribeViewModel by viewModels()

    private val adCarouselViewModel : AdCarouselViewModel by viewModels()

    /**
     * Shared benefits fragment used in the lapsed and not-subscribed pages. Its "check" and
     * "font-lg" classes only take effect inside the status page, whose header defines those
     * styles.
     */
    val benefitsHtml = """
                <div style="margin:0 2em 0.5em -0.5em;">
                  <ul class="check font-lg">
                    <li>Unlock 15,000+ chapters in the Shonen Jump vault!</li>
                    <li>Access every chapter of your favorite series and more!</li>
                    <li>New series added regularly!</li>
                  </ul>
                </div>""".trimIndent()

    /**
     * Sends the toolbar Up arrow through the back dispatcher, so Up behaves the same as system
     * Back. Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscribeViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscribeViewModel.attach(this)

        // The non-null assertion throws if the theme provides no action bar. The calls that follow
        // use safe calls instead.
        supportActionBar!!.title = getString(R.string.settings_title_sj)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        carouselAdapter = CarouselAdapter(this, binding.ccCarouselView)

        carouselAdapter!!.setCarouselWidget(null)

        // Requests the carousel items for the offer screen. What it loads is decided by
        // AdCarouselViewModel.
        adCarouselViewModel.onAction(AdCarouselAction.Load("offer_screen"))

        // An empty item list hides the carousel with GONE, so it takes up no layout space. A
        // non-empty list shows the carousel and passes the items to the adapter.
        adCarouselViewModel.state.observe(this) {
            when {
                it.items.isNotEmpty() -> {
                    binding.ccCarouselView.visibility = View.VISIBLE
                    carouselAdapter?.setUserCarousels(it.items)
                }
                else -> {
                    binding.ccCarouselView.visibility = View.GONE
                }
            }
        }

        // The status WebView gets JavaScript for the inline tap-highlight script, and a minimum
        // font size read from resources.
        with (binding.wvSubStatusMessage) {
            settings.javaScriptEnabled = true
            settings.minimumFontSize = this@SubscribeActivity.resources.getInteger(R.integer.webViewMinimumFontSize)
        }

        with (binding.wvSubDetails) {
            // Only the details WebView gets this client, so only its link taps go through the
            // routing below.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(v: WebView, url: String): Boolean {
                    when {
                        // These two fake hosts match the footer links built into the details HTML.
                        // They open in-app screens instead of the network, so the prefixes here
                        // and in that markup must stay in sync.
                        url.startsWith("http://privacy_policy") -> {
                            WebviewActivity.showPrivacyPolicy(v.context)
                        }
                        url.startsWith("http://terms_of_use") -> {
                            WebviewActivity.showTermsOfUse(v.context)
                        }
                        else -> {
                            // Any other link, such as the account or store URLs, is handed to the
                            // system through an ACTION_VIEW intent.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                    }
                    // Returning true on every URL means the WebView itself never navigates away
                    // from the generated page.
                    return true
                }
            }

            settings.javaScriptEnabled = true
            settings.minimumFontSize = this@SubscribeActivity.resources.getInteger(R.integer.webViewMinimumFontSize)
        }

        // Both colors are assigned before the observer that puts them into the HTML is registered.
        // They are lateinit, so reading one before it is assigned would throw.
        val nightMode = AppUtils.isNightMode(this)
        fontColor = androidResources.getFontColor(nightMode)
        linkColor = androidResources.getLinkColor(nightMode)

        // Every emission rebuilds both pages from scratch. The status header declares the styles,
        // including the check-bullet image, that the status branches below depend on.
        subscribeViewModel.state.observe(this) { state ->
            var htmlText = """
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
                      ul.check { list-style:none;margin-left:0; }
                      ul.check li {
                        margin-bottom:1em;
                        padding-left: 1.6em;
                        background-image: url(file:///android_asset/bullet_check-v1.png);
                        background-repeat: no-repeat;
                        background-position: left center;
                        background-size: 1.25em;
                      }
                    </style>
                  </head>
                  <body style="background-color:transparent;color:$fontColor;font-family:Helvetica,Arial,sans-serif;margin:0;padding:0;">
                    <div style="margin:1.3em 1em 0 1em;">
            """.trimIndent()

            // The branches below append their HTML after this shared head and opening body.
            val sb = StringBuffer(htmlText)

            // A user counts as logged in when AppUtils returns a current user. Only the
            // not-subscribed branch uses this, to choose the button label.
            val loggedIn = AppUtils.getCurrentUser(this) != null
            // The button padding is 15 dp converted to pixels, so it looks the same size on
            // different screen densities.
            val padding = AppUtils.dpToPx(this, 15)

            val subscriptionData = state.subscription
            // With no subscription data, neither WebView is reloaded and the button is left as it
            // was.
            if (subscriptionData != null) {

                // The branch is chosen by the enum constant's position, not its name, so
                // reordering the status enum silently changes which page is shown. Ordinals other
                // than 0, 1 and 2 load only the shared header.
                when (subscriptionData.status.ordinal) {

                    2 -> { // active subscription
                        // The active state hides the whole button container, so there is no action
                        // to take.
                        binding.clSubButtonContainer.visibility = View.GONE
                        binding.tvButtonSub.visibility = View.GONE

                        val subText = when {
                            // Both checks ignore case. For example, "GOOGLE_PLAY_WSJ" gives the
                            // store-managed text, "yes" gives the plain auto-renew text, and "No"
                            // shows the end date.
                            subscriptionData.autoRenew.equals("google_play_wsj", true) ->
                                getString(R.string.subscription_renews_auto_google_play) + " Manage renewal options in the <a href=\"https://play.google.com/store/account/subscriptions\">Google Play Store</a>."

                            !subscriptionData.autoRenew.equals("no", true) ->
                                getString(R.string.subscription_renews_auto)
                            else ->
                                getString(R.string.subscription_ends_on_prefix, subscriptionData.endDate)
                        }

                        htmlText = """
                            <div class="center-txt font-lgr bold">
                              ${getString(R.string.subscriber_message)}
                            </div>
                            <ul class="font-sm" style="margin:0.8em 0 1em -0.5em;">
                              <li>$subText</li>
                        """.trimIndent()

                        sb.append(htmlText)

                        // Limit details appear only when a reset time is present. Without it, the
                        // list holds just the renewal line.
                        val throttleTxt = subscriptionData.timeUntilReset
                        if (throttleTxt != null) {

                            // The " more" suffix only appears when some unlocks have been used.
                            // Example: with maxUnlocks 100 and remainingUnlocks 40, the text reads
                            // "40 more"; at 100 it reads "100"; at 0 it shows the maximum-reached
                            // sentence.
                            val additionalTxt = if (subscriptionData.remainingUnlocks == 0) {
                                "Wow, you've unlocked the maximum allowed ${subscriptionData.maxUnlocks} chapters in the last ${subscriptionData.unlockPeriod}!"
                            } else {
                                "You can unlock ${subscriptionData.remainingUnlocks}${if (subscriptionData.remainingUnlocks < subscriptionData.maxUnlocks) " more" else ""} chapters in the current ${subscriptionData.unlockPeriod}."
                            }

                            htmlText = """
                            <li>$additionalTxt</li>
                        <li>You've got about $throttleTxt before the limit resets, and then you can unlock ${subscriptionData.maxUnlocks} more.</li>
                        """.trimIndent()

                            sb.append(htmlText)
                        }

                        // Closes the list on both paths, whether or not limit lines were added.
                        sb.append("</ul>")
                    }
                    1 -> { // lapsed subscription
                        // The lapsed state reuses the same button, so the label, visibility and
                        // padding are all reset here.
                        binding.subButton.text = "REACTIVATE"
                        binding.clSubButtonContainer.visibility = View.VISIBLE
                        binding.subButton.setPadding(padding, 0, padding, 0)
                        // Each emission replaces the click listener. The lapsed and not-subscribed
                        // states both send the same Subscribe action.
                        binding.subButton.setOnClickListener {
                            subscribeViewModel.onAction(SubscribeAction.Subscribe)
                        }

                        htmlText = """
                    <div class="center-txt" style="padding-bottom:0.8em;">
                      ${getString(R.string.lapsed_subscription_message, null)}
                    </div>
                    <div class="center-txt font-xl bold">Renew Your Membership</div>
                    $benefitsHtml
                    <div class="center-txt font-lg bold"">
                      ONLY ${subscriptionData.price}/mo*
                    </div>
                    <div class="font-sm" style="margin:1.5em 4em 0.8em 2em;">
                      By continuing to subscribe, you agree to the Shonen Jump Membership Details below.
                    </div>
                """.trimIndent()

                        sb.append(htmlText)
                    }

                    0 -> { // not subscribed
                        binding.subButton.setPadding(padding, 0, padding, 0)

                        // Only the label changes with login state. The click still sends
                        // Subscribe, and the view model handles the rest.
                        binding.subButton.text = when {

                            loggedIn -> {
                                "SUBSCRIBE"
                            }

                            else -> {
                                "Log in to Subscribe"
                            }

                        }

                        binding.clSubButtonContainer.visibility = View.VISIBLE

                        binding.subButton.setOnClickListener {
                            subscribeViewModel.onAction(SubscribeAction.Subscribe)
                        }

                        htmlText = """
                    <div class="center-txt font-xl bold">Become a Member!</div>
                    $benefitsHtml
                    <div class="center-txt font-lg bold">
                      7 days free, then ONLY ${subscriptionData.price}/mo*
                    </div>
                    <div class="font-sm" style="margin:1.5em 4em 0.8em 2em;">
                      By subscribing, you agree to the Shonen Jump Membership Details below.
                    </div>
                """.trimIndent()

                        sb.append(htmlText)
                    }
                }

                // A transparent background lets the activity's background show through the page's
                // transparent body.
                binding.wvSubStatusMessage.setBackgroundColor(Color.TRANSPARENT)
                // The page is loaded from an in-memory string with no base URL. The content is
                // replaced on every state emission.
                binding.wvSubStatusMessage.loadDataWithBaseURL(null, sb.toString(),
                    "text/html", "UTF-8", null)

                // Render WebView subscription-details content
                val price = subscriptionData.price ?: "$1.99"
                // Read from the same subscription object that drove the status page, so both pages
                // reflect one state.
                val maxDownloads = subscriptionData.maxDownloads
                val downloadExpirationTxt = subscriptionData.downloadExpiration

                // This limit text is fixed and does not use the subscription's maxUnlocks or
                // unlockPeriod.
                val throttleTxt = "up to 100 chapters every day"

                htmlText = """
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
                              <span class="bold">Membership Details</span>
                              <ul class="font-sm" style="margin-left:-0.5em;">
                                <li>For only <strong>$price/month</strong>, unlock ${throttleTxt}  from the Shonen Jump digital vault of 15,000+ manga chapters!</li>
                                <li>Payment will be charged to your Google Play account at confirmation of purchase.</li>
                                <li>This membership will automatically renew every month, subject to local restrictions, unless auto-renew is turned off prior to the end of the current period.</li>
                    """.trimIndent()

                val detailsHTML = StringBuffer(htmlText)

                // The downloads bullet is added only for a positive limit. A limit of zero or less
                // leaves it out.
                if (maxDownloads > 0) {
                    htmlText = """
                            <li>
                              You can have up to $maxDownloads Shonen Jump chapters downloaded on your device at any one time.
                              "Downloaded chapters are automatically removed after $downloadExpirationTxt.
                              To manually remove a chapter, simply tap the green ✓ check mark.
                            </li>
                        """.trimIndent()

                    detailsHTML.append(htmlText)
                }

                // The closing bullets and footer are always appended. The package name makes the
                // store link point to this app, and the two fake-host links are caught by the
                // client above.
                htmlText = """
                            <li>To turn off auto-renewal, go to the Google Play Store app, tap Menu &gt; My Apps, and manage your Shonen Jump subscription under
                              <a href="https://play.google.com/store/account/subscriptions"><strong>Subscriptions</strong></a>
                              or directly from the app's
                              <a href="https://play.google.com/store/apps/details?id=${this@SubscribeActivity.packageName}"><strong>detail page</strong></a>.
                              Or, if you subscribed using a different payment method, please visit your
                              <a href="https://www.publisher.example/account/manage_membership">publisher.example account page</a>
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
                    </html>
                    """.trimIndent()

                detailsHTML.append(htmlText)

                binding.wvSubDetails.setBackgroundColor(Color.TRANSPARENT)
                // The details page is loaded the same way as the status page, after its list and
                // footer are complete.
                binding.wvSubDetails.loadDataWithBaseURL(null, detailsHTML.toString(), "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * Pairs with the registration in onResume, so the receiver is registered only while the
     * activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcaster.getInstance(this).unregisterReceiver(subscriptionReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The action string must match exactly what the sender broadcasts through
        // LocalBroadcaster.
        val intentFilter = IntentFilter("subscription_info_updated")
        LocalBroadcaster.getInstance(this).registerReceiver(subscriptionReceiver, intentFilter)
        // refreshOnResume runs after registration, so an update broadcast that arrives during the
        // refresh still reaches the receiver.
        refreshOnResume()
    }

    /**
     * The intent's contents are ignored. Any matching broadcast just sends a Refresh action to the
     * subscription view model.
     */
    val subscriptionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            subscribeViewModel.onAction(SubscribeAction.Refresh)
        }
    }

    /**
     * These hold the font and link colors chosen in onCreate for the current night mode. They are
     * inserted into the CSS of both pages.
     */
    lateinit var fontColor : String
    lateinit var linkColor : String
}
