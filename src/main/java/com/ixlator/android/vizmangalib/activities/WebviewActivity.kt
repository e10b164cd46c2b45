package com.ixlator.android.vizmangalib.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.viz.wsj.android.R
import unnamed.ApiConfig
import unnamed.PrefsUtils
import unnamed.WebNavigator

/**
 * Shows one web page under a toolbar: the page at the "url" extra, or the HTML in the "data" extra,
 * titled by the "title" extra. "light_mode" picks the page background for server pages.
 */
class WebviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_webview))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing title shows as an empty title, not null.
        title = intent.getStringExtra("title") ?: ""

        val webView = findViewById<WebView>(R.id.wv_webview)
        // The minimum font size comes from resources, so it can vary with the device
        // configuration.
        webView.settings.minimumFontSize = resources.getInteger(R.integer.webViewMinimumFontSize)
        // Without the extra the page is transparent and the activity's background shows through,
        // as for the about page; with it, true is white and false black.
        if (intent.hasExtra("light_mode")) {
            webView.setBackgroundColor(if (intent.getBooleanExtra("light_mode", true)) Color.WHITE else Color.BLACK)
        } else {
            webView.setBackgroundColor(Color.TRANSPARENT)
        }
        val data = intent.getStringExtra("data")
        val url = intent.getStringExtra("url")
        // Inline HTML wins over a URL when both are given.
        if (data != null) {
            // The base URL is the asset folder, so relative links and images in the HTML resolve
            // to bundled assets.
            webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null)
        } else if (url != null) {
            webView.loadUrl(url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val REQUEST_CODE = 0

        /**
         * uiMode's night bits (UI_MODE_NIGHT_MASK, 0x30) are compared with UI_MODE_NIGHT_YES
         * (0x20); a null resource or configuration counts as day.
         */
        private fun isNightMode(context: Context): Boolean =
            (context.resources?.configuration?.uiMode?.and(0x30)) == 0x20

        /** The privacy policy, as the register activity opens it (WebNavigator's page). */
        @JvmStatic
        fun openPrivacyPolicy(context: Context) = WebNavigator.openPrivacyPolicy(context)

        /** The terms of use, as the register activity opens them (WebNavigator's page). */
        @JvmStatic
        fun openTerms(context: Context) = WebNavigator.openTerms(context)

        /** The ratings page, in the variant that suits the current theme. */
        @JvmStatic
        fun showRatings(context: Context) {
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra(
                "url",
                if (isNightMode(context)) "file:///android_asset/settings_ratings.html"
                else "file:///android_asset/settings_ratings_dark.html"
            )
            intent.putExtra("title", "Ratings")
            context.startActivity(intent)
        }

        /** The copyright notices served by the backend for this device. */
        @JvmStatic
        fun showCopyrights(context: Context) {
            val intent = Intent(context, WebviewActivity::class.java)
            val url = "https://api.comicstore.example/manga/manga_copyright?device_id=" + PrefsUtils.getDeviceId(context)
            intent.putExtra("url", ApiConfig.resolve(url))
            intent.putExtra("title", "Copyrights")
            // The page background follows the theme: white by day, black at night.
            intent.putExtra("light_mode", !isNightMode(context))
            context.startActivity(intent)
        }

        /**
         * The copyright notices, as the settings list opens them: with tracking allowed or not,
         * the page is asked for with the device's id, the only id the app has.
         */
        @JvmStatic
        fun showCopyrights(context: Context, trackingEnabled: Boolean) {
            showCopyrights(context)
        }

        /** The privacy policy, in the variant that suits the current theme. */
        @JvmStatic
        fun showPrivacy(context: Context) {
            WebNavigator.openPrivacyPolicy(context)
        }

        /** The privacy policy, as the membership pages' links open it. */
        @JvmStatic
        fun showPrivacyPolicy(context: Context) {
            WebNavigator.openPrivacyPolicy(context)
        }

        /** The terms of use, as the membership pages' links open them. */
        @JvmStatic
        fun showTermsOfUse(context: Context) {
            WebNavigator.openTerms(context)
        }

        /** The about page with the app's name and the running version. */
        @JvmStatic
        fun showAbout(context: Context) {
            val textColor = if (isNightMode(context)) "#fff" else "#000"
            val version = try {
                // A null versionName shows as 0.0; a package that cannot be found shows as 1.0.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0.0"
            } catch (e: PackageManager.NameNotFoundException) {
                "1.0"
            }
            val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
            // The body is transparent and has no light_mode extra, so the activity's background
            // shows; the text colour is picked to contrast with the theme.
            val html = "<html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /></head>" +
                "<body style=\"background-color:transparent;color:$textColor;font-family:Helvetica,Arial,sans-serif;\">" +
                "<p style=\"font-size:1.1em;font-weight:bold;\">$appName</p>" +
                "<p style=\"font-size:0.9em;font-style:italic;\">Version $version</p></body></html>"
            val intent = Intent(context, WebviewActivity::class.java)
            // Inline HTML is loaded ahead of any URL, so this page needs no url extra.
            intent.putExtra("data", html)
            intent.putExtra("title", "About")
            context.startActivity(intent)
        }
    }
}
