/*
 * Runs the subscription screen, which holds two WebViews filled with HTML built at run time (a
 * status message and a membership-details block) and a subscribe button. onCreate sets up the
 * WebViews and observes the view model's product list. Each product delivery sets price and
 * showSubscribeButton and then calls renderSubscriptionStatus, and onResume calls it again.
 * renderSubscriptionStatus reads archive counters from AppConfig preferences and limits from
 * DownloadSettings, picks a MessageState from the logged-in user, subscriptionProvider and
 * subscriptionEndMillis, then rewrites both pages and shows or hides the button. ViewHolder caches
 * the four views, and every render depends on it.
 */
package com.ixlator.android.vizmangalib.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.AppConfig;
import com.ixlator.android.vizmangalib.datastore.MangaRecord;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

import unnamed.DownloadSettings;
import unnamed.SJViewModel;
import unnamed.SubscribeButtonClickListener;

public class SubscribeActivity extends BaseActivity {
  /**
   * Created in onCreate after the products observer is registered; renderSubscriptionStatus
   * dereferences it on every call.
   */
  public ViewHolder holder;

  /**
   * Reset to DEFAULT_MESSAGE at the start of each render, so it reflects only the latest login,
   * provider and end-time values.
   */
  public MessageState subscriptionState = MessageState.DEFAULT_MESSAGE;
  /**
   * Epoch milliseconds. With provider "no", 0 keeps DEFAULT_MESSAGE, a time after now gives
   * SUBSCRIBED_MESSAGE and an earlier one gives LAPSED_SUBSCRIPTION_MESSAGE.
   */
  public long subscriptionEndMillis;
  /**
   * Compared case-insensitively with "no" and with the Google Play id. Any other value counts as
   * subscribed once a user is logged in.
   */
  public String subscriptionProvider = "no";

  /**
   * Formatted with "MMMM d" when the end date falls in the current year, otherwise with "MMMM d,
   * yyyy".
   */
  public CharSequence formattedEndDate;

  /**
   * Display price including its currency sign, set by the products observer and written into both
   * HTML pages.
   */
  public String price;
  public String lastMessage;
  /**
   * Stays false until the product list arrives, so a render from onResume before then leaves the
   * button hidden.
   */
  public boolean showSubscribeButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.subscribe_view);

    getLayoutInflater();

    K().v(getString(R.string.settings_title_sj));

    // ViewModelProvider scopes the view model to this activity, so it survives configuration
    // changes.
    SJViewModel viewModel = new ViewModelProvider(this).get(SJViewModel.class);
    viewModel.getSubscriptionProducts().f(this, productsJson -> {
      try {
        JSONArray products = new JSONArray(productsJson);
        // Only an array of exactly one product uses that product's Price. Zero or several
        // products, or any parse error, fall back to "$4.99" with the button shown.
        if (products.length() == 1) {
          JSONObject product = products.getJSONObject(0);
          boolean isFree = product.getBoolean("Free");
          price = product.getString("Price");
          showSubscribeButton = true;
          // A blank Price hides the button and substitutes a fixed price chosen by Free: "$0.00"
          // when true, "$5.99" otherwise.
          if (price.trim().isEmpty()) {
            showSubscribeButton = false;
            price = "$" + (isFree ? "0.00" : "5.99");
          }
        } else {
          price = "$4.99";
          showSubscribeButton = true;
        }
      } catch (Exception e) {
        price = "$4.99";
        showSubscribeButton = true;
      }
      renderSubscriptionStatus();
    });

    getString(R.string.subscription_series);
    View view = findViewById(android.R.id.content);
    holder = new ViewHolder(view);

    WebSettings settings = holder.subscriptionStatusMessage.getSettings();
    // JavaScript is enabled because each generated page starts with an inline script that turns
    // off the tap highlight and touch callout.
    settings.setJavaScriptEnabled(true);
    settings.setMinimumFontSize(getResources().getInteger(R.integer.webViewMinimumFontSize));

    // Only the details WebView gets this client, and returning true stops it from loading any link
    // itself. The two http pseudo-hosts written into the details HTML open in-app pages, and any
    // other URL, such as the Play Store links, goes out as an ACTION_VIEW intent.
    holder.subscriptionDetails.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView v, String url) {
        if (url.startsWith("http://privacy_policy")) {
          WebviewActivity.WebviewLauncher.openPrivacyPolicy(v.getContext());
        } else if (url.startsWith("http://terms_of_use")) {
          WebviewActivity.WebviewLauncher.openTermsOfUse(v.getContext());
        } else {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(intent);
        }
        return true;
      }
    });
    WebSettings settings2 = holder.subscriptionDetails.getSettings();
    settings2.setJavaScriptEnabled(true);
    settings2.setMinimumFontSize(getResources().getInteger(R.integer.webViewMinimumFontSize));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-rendering on each resume rereads the login state and stored archive counters that may
    // have changed while the screen was hidden.
    renderSubscriptionStatus();
  }

  /**
   * Resets visibility and state before building, so it can run any number of times: from onResume
   * and from each product delivery.
   */
  public final void renderSubscriptionStatus() {
    // Night mode gives white text with "#FFF000" links, day mode gives black text with "#FF6633"
    // links. bgColor is used only as the link color.
    int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    String color = nightModeFlags == Configuration.UI_MODE_NIGHT_YES ? "#FFF" : "#000";
    String bgColor = nightModeFlags == Configuration.UI_MODE_NIGHT_YES ? "#FFF000" : "#FF6633";

    holder.subscriptionStatusMessage.setVisibility(View.VISIBLE);
    // Hidden first so the button reappears only when the checks at the end of this method allow
    // it.
    holder.subscribeButtonContainer.setVisibility(View.GONE);
    final int defaultSubscriptionArchiveLimit = -1;
    final long defaultSubscriptionArchiveExpiry = -1L;
    // Both values default to -1 when absent. That skips the "up to" wording and leaves the expiry
    // text null.
    int chapterArchiveLimit = AppConfig.getIntPreference(this, SUBSCRIPTION_ARCHIVE_LIMIT_FIELD,
        defaultSubscriptionArchiveLimit);
    long chapterArchiveExpirySeconds = AppConfig.getLongPreference(this, SUBSCRIPTION_ARCHIVE_EXPIRY_SECONDS_FIELD,
        defaultSubscriptionArchiveExpiry);
    String chapterArchiveExpiryFormatted = null;

    // Seconds become days by rounding: 604800 gives 7 and reads "7 days". 86400 gives 1, and any
    // rounded result of 1 or less reads "day".
    if (chapterArchiveExpirySeconds > 0) {
      long expiryDays = Math.round(chapterArchiveExpirySeconds / 60.0
          / 60.0 / 24);
      chapterArchiveExpiryFormatted = expiryDays > 1 ? expiryDays + " days" : "day";
    }

    int downloadArchiveLimit = DownloadSettings.Companion.getDownloadLimit(this);
    long downloadArchiveExpiry = DownloadSettings.Companion.getDownloadExpirySeconds(this);
    String downloadArchiveExpiryFormatted = null;
    // Same conversion, but only exactly 1 reads "day". For example, 3600 seconds rounds to 0 and
    // reads "0 days".
    if (downloadArchiveExpiry > 0) {
      long expiryDays = Math.round(downloadArchiveExpiry / 60.0 / 60.0 /
          24);
      downloadArchiveExpiryFormatted = expiryDays != 1 ? expiryDays + " days" : "day";
    }

    int chapterArchiveLimitRemaining = AppConfig.getIntPreference(this, SUBSCRIPTION_ARCHIVE_LIMIT_REMAINING_FIELD,
        defaultSubscriptionArchiveLimit);
    Long expiryEpochSeconds = AppConfig.getLongPreference(this, SUBSCRIPTION_ARCHIVE_LIMIT_EXPIRY_EPOCH_SECONDS_FIELD,
        -1L);
    Date expiryDate = null;
    if (expiryEpochSeconds != null) {
      // The preference holds epoch seconds, and Date needs milliseconds. A stored -1 becomes -1000
      // ms.
      long epochMilliseconds = expiryEpochSeconds * 1000;
      expiryDate = new Date();
      expiryDate.setTime(epochMilliseconds);
    }

    String chapterArchiveTimeUntilReset = null;
    if (expiryDate != null) {
      // The resulting text fills the "You've got about ..." line in the subscribed list.
      String dateFormat = MangaRecord.dateFormatter.formatTimeUntil(expiryDate, true, this);
      chapterArchiveTimeUntilReset = dateFormat;
    }

    String limitDescription = " chapters";
    // For example, a limit of 10 with "7 days" gives " up to 10 chapters every 7 days", which
    // follows "unlock " in the details page.
    if (chapterArchiveLimit > 0) {
      limitDescription = " up to " + chapterArchiveLimit + " chapters every " +
          chapterArchiveExpiryFormatted;
    }

    subscriptionState = MessageState.DEFAULT_MESSAGE;
    // Without a logged-in user the state stays DEFAULT_MESSAGE, whatever the provider or end time.
    if (AppConfig.getLoggedInUser(this) != null) {
      long currentTime = System.currentTimeMillis();
      Date subscriptionEnd = new Date(subscriptionEndMillis);
      Date currentDate = new Date();

      String dateFormat = "MMMM d, yyyy";
      formattedEndDate = DateFormat.format(dateFormat, subscriptionEnd);
      String currentYear = DateFormat.format("yyyy", currentDate).toString();
      String endDateYear = DateFormat.format("yyyy", subscriptionEnd).toString();
      // Year strings are compared so the year is dropped only for end dates in the current
      // calendar year.
      if (currentYear.equals(endDateYear)) {
        dateFormat = "MMMM d";
        formattedEndDate = DateFormat.format(dateFormat, subscriptionEnd);
      }

      // For provider "no" the end time decides the state. Any other provider is treated as
      // subscribed regardless of the end time.
      if ("no".equalsIgnoreCase(subscriptionProvider)) {
        if (subscriptionEndMillis != 0) {
          if (subscriptionEndMillis > currentTime) {
            subscriptionState = MessageState.SUBSCRIBED_MESSAGE;
          } else {
            subscriptionState = MessageState.LAPSED_SUBSCRIPTION_MESSAGE;
          }
        }
      } else {
        subscriptionState = MessageState.SUBSCRIBED_MESSAGE;
      }
    }

    StringBuffer html = new StringBuffer("<html><head>");
    // Anchor color and body text color come from the night-mode choice. The check-list class draws
    // its bullet from the app's bundled assets.
    html.append("            <meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />\n            <script type=\"text/javascript\">\n                document.documentElement.style.webkitTapHighlightColor = \"rgba(0,0,0,0)\";\n                document.documentElement.style.webkitTouchCallout = \"none\";\n            </script>\n            <style type=\"text/css\">\n                a { color:" + bgColor + "; }\n                .bold { font-weight:bold; }\n                .font-xl { font-size:1.8em; }\n                .font-lgr { font-size:1.45em; }\n                .font-lg { font-size:1.3em; }\n                .font-sm { font-size:0.8em; }\n                .center-txt { text-align:center; }\n                ul.check { list-style:none;margin-left:0; }\n                ul.check li {\n                    margin-bottom:1em;\n                    padding-left: 1.6em;\n                    background-image: url(file:///android_asset/bullet_check-v1.png);\n                    background-repeat: no-repeat;\n                    background-position: left center;\n                    background-size: 1.25em;\n                }\n            </style>\n        </head><body style=\"background-color:transparent;color:" + color + ";font-family:Helvetica,Arial,sans-serif;margin:0;padding:0;\">\n    ");
    html.append("<div style=\"margin:1.3em 1em 0 1em;\">\n");
    switch (subscriptionState) {
      case SUBSCRIBED_MESSAGE:
        String subscriptionStateMessage;
        // The Google Play provider gets an auto-renew note with a link to Play subscriptions, "no"
        // gets the end-date sentence, and any other provider gets the plain auto-renew string.
        if (IN_APP_PURCHASE_PROVIDER_GOOGLE_WSJ_ID.equalsIgnoreCase(subscriptionProvider)) {
          subscriptionStateMessage =
              getString(R.string.subscription_renews_auto_google_play)
                  + " Manage renewal options in the <a href=\"https://play.google.com/store/account/subscriptions\">Google Play Store</a>.";
        } else if ("no".equalsIgnoreCase(subscriptionProvider)) {
          subscriptionStateMessage = getString(R.string.subscription_ends_on_prefix, formattedEndDate);
        } else {
          subscriptionStateMessage = getString(R.string.subscription_renews_auto);
        }
        html.append(
            "                    <div class=\"center-txt font-lgr bold\">\n                      " +
                getString(R.string.subscriber_message) + "\n" +
                "                    </div>\n" +
                "                    <ul class=\"font-sm\" style=\"margin:0.8em 0 1em -0.5em;\">\n" +
                "                      <li>" + subscriptionStateMessage + "</li>\n");
        // Archive lines appear only when a reset time was computed. With a limit of 10 and 4
        // remaining, the line reads "You can unlock 4 more chapters in the current 7 days."; with
        // 10 remaining "more" is dropped, and with 0 remaining the maximum-reached sentence is
        // used.
        if (chapterArchiveTimeUntilReset != null) {
          html.append(
              "                        <li>"
                  + (chapterArchiveLimitRemaining == 0 ? "Wow, you've unlocked the maximum allowed " + chapterArchiveLimit + " chapters in the last " + chapterArchiveExpiryFormatted + "!"
                  :
                  "You can unlock "
                      + chapterArchiveLimitRemaining
                      + (chapterArchiveLimitRemaining < chapterArchiveLimit ? " more" : "")
                      + " chapters in the current "
                      + chapterArchiveExpiryFormatted
                      + ".") // You can unlock more chapters still
                  + "</li>\n" + "                        <li>You've got about "
                  + chapterArchiveTimeUntilReset + " before the limit resets, and then you can unlock "
                  + chapterArchiveLimit + " more.</li>\n" + "                    ");
        }
        html.append("</ul>");
        break;
      case LAPSED_SUBSCRIPTION_MESSAGE:
        // The lapsed block puts formattedEndDate into the string resource, then the feature list
        // and "ONLY <price>/mo*".
        html.append(
            "                    <div class=\"center-txt\" style=\"padding-bottom:0.8em;\">\n                      " +
                getString(R.string.lapsed_subscription_message, formattedEndDate)
                + "\n                    </div>\n                    <div class=\"center-txt font-xl bold\">Renew Your Membership</div>\n                    "
                + RESUBSCRIBE_INTENT_HTML + "\n" + "                    <div class=\"center-txt font-lg bold\"\">\n" + "                      ONLY " + price + "/mo*\n" + "                    </div>\n" + "                    <div class=\"font-sm\" style=\"margin:1.5em 4em 0.8em 2em;\">\n                      By continuing to subscribe, you agree to the Shonen Jump Membership Details below.\n                    </div>\n                ");
        break;
      case DEFAULT_MESSAGE:
      default:
        // Also covers logged-out users: a trial offer with the current price.
        html.append(
            "                    <div class=\"center-txt font-xl bold\">Become a Member!</div>\n                    "
                + RESUBSCRIBE_INTENT_HTML + "\n" + "                    <div class=\"center-txt font-lg bold\">\n" + "                      7 days free, then ONLY " + price + "/mo*\n                    " + "</div>\n" + "                    <div class=\"font-sm\" style=\"margin:1.5em 4em 0.8em 2em;\">\n                      By subscribing, you agree to the Shonen Jump Membership Details below.\n                    </div>\n                ");
    }
    html.append("</div>");
    html.append("</body></html>");
    // Color 0 is fully transparent, so together with the transparent body the layout behind the
    // WebView shows through.
    holder.subscriptionStatusMessage.setBackgroundColor(0);
    holder.subscriptionStatusMessage.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    // The button is offered only for lapsed and default states, and only when the product data
    // allows it. Lapsed users see "REACTIVATE", everyone else "SUBSCRIBE".
    if (subscriptionState != MessageState.SUBSCRIBED_MESSAGE) {
      // Converts 15 dp to pixels for the button's left and right padding.
      int btnInsetPx = AppConfig.dpToPx(this, 15);
      if (showSubscribeButton) {
        holder.subscribeButton.setText(subscriptionState == MessageState.LAPSED_SUBSCRIPTION_MESSAGE ? "REACTIVATE" : "SUBSCRIBE");
        holder.subscribeButton.setPadding(btnInsetPx, 0, btnInsetPx, 0);
        holder.subscribeButton.setOnClickListener(new SubscribeButtonClickListener(this));
        holder.subscribeButtonContainer.setVisibility(View.VISIBLE);
      }
    }

    // The details page repeats the price and the limitDescription wording and uses the same color
    // scheme as the status page.
    StringBuffer subDetails = new StringBuffer(
        "<html><head>\n" +
            "            <meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />\n" +
            "            <script type=\"text/javascript\">\n" +
            "                document.documentElement.style.webkitTapHighlightColor = \"rgba(0,0,0,0)\";\n" +
            "                document.documentElement.style.webkitTouchCallout = \"none\";\n" +
            "            </script>\n" +
            "            <style type=\"text/css\">\n" +
            "                a { color:" + bgColor + "; }\n" +
            "                .bold { font-weight:bold; }\n" +
            "                .font-sm { font-size:0.8em; }\n" +
            "            </style>\n" +
            "        </head>\n" +
            "        <body style=\"background-color:transparent;color:" + color + ";font-family:Helvetica,Arial,sans-serif;margin:0;padding:0;\">\n" +
            "            <div style=\"margin:1em 1em 0 1em;\">\n" +
            "                <span class=\"bold\">Membership Details</span>\n" +
            "                <ul class=\"font-sm\" style=\"margin-left:-0.5em;\">\n" +
            "                    <li>For only <strong>" + price + "/month</strong>, unlock " + limitDescription + "  from the Shonen Jump digital vault of 15,000+ manga chapters!</li>\n" +
            "                    <li>Payment will be charged to your Google Play account at confirmation of purchase.</li>\n" +
            "                    <li>This membership will automatically renew every month, subject to local restrictions, unless auto-renew is turned off prior to the end of the current period.</li>\n" +
            "        ");
    // The download item is added only for a positive limit, and its removal period comes from
    // downloadArchiveExpiryFormatted.
    if (downloadArchiveLimit > 0) {
      subDetails.append(
          "            <li>\n" +
              "                You can have up to " + downloadArchiveLimit + " Shonen Jump chapters downloaded on your device at any one time.\n"
              + "                \"Downloaded chapters are automatically removed after "
              + downloadArchiveExpiryFormatted + ".\n" + "                To manually remove a chapter, simply tap the green ✓ check mark.\n" + "            </li>\n");
    }
    // The privacy and terms anchors use the pseudo-hosts handled by the WebViewClient from
    // onCreate. The detail-page link is built from this app's package name.
    subDetails.append(
        "            <li>To turn off auto-renewal, go to the Google Play Store app, tap Menu &gt; My Apps, and manage your Shonen Jump subscription under\n" +
            "                    <a href=\"https://play.google.com/store/account/subscriptions\"><strong>Subscriptions</strong></a>\n" +
            "                    or directly from the app's\n" + "                    <a href=\"https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\"><strong>detail page</strong></a>.\n" + "                    Or, if you subscribed using a different payment method, please visit your\n" +
            "                    <a href=\"https://www.mangastore.example/account/manage_membership\">mangastore.example account page</a>\n" +
            "                    for additional cancellation information.\n" + "            </li>\n" + "            <li>\n" + "                <i>Limited to 1 trial per user. Free trial may not be available in all territories, subject to local restrictions.</i>\n" + "            </li>\n" + "                </ul>\n" + "            </div>\n" + "            <div style=\"margin:0 1em;\">\n" + "                View our <a href=\"http://privacy_policy\"><strong>Privacy Policy</strong></a>\n" + "                and <a href=\"http://terms_of_use\"><strong>Terms of Use</strong></a> pages\n" + "                by clicking the respective links." +
            "<br><br>" + "            </div>\n" + "        </body></html>\n        "
    );
    holder.subscriptionDetails.setBackgroundColor(0);
    holder.subscriptionDetails.loadDataWithBaseURL(null, subDetails.toString(), "text/html", "UTF-8", null);
  }

  public static final int DEFAULT_STATE = 0;
  private static final String IN_APP_PURCHASE_PROVIDER_GOOGLE_WSJ_ID = "google_play_wsj";
  /**
   * Preference keys read through AppConfig when building the archive limit, reset period,
   * remaining count and next reset time.
   */
  private static final String SUBSCRIPTION_ARCHIVE_LIMIT_FIELD = "chapter_archive_limit";
  private static final String SUBSCRIPTION_ARCHIVE_EXPIRY_SECONDS_FIELD = "chapter_archive_reset_seconds";
  private static final String SUBSCRIPTION_ARCHIVE_LIMIT_REMAINING_FIELD = "chapter_archive_remaining";
  private static final String SUBSCRIPTION_ARCHIVE_LIMIT_EXPIRY_EPOCH_SECONDS_FIELD = "chapter_archive_next_reset_time";
  /**
   * Feature list shared by the lapsed and default blocks. It relies on the "check" list style
   * defined in the status page stylesheet.
   */
  private static final String RESUBSCRIBE_INTENT_HTML = "<div style=\"margin:0 2em 0.5em -0.5em;\">\n  <ul class=\"check font-lg\">\n    <li>Unlock 15,000+ chapters in the Shonen Jump vault!</li>\n    <li>Access every chapter of your favorite series and more!</li>\n    <li>New series added regularly!</li>\n  </ul>\n</div>";

  /**
   * Chosen by renderSubscriptionStatus. It selects the status HTML block and decides whether the
   * subscribe button may show.
   */
  public enum MessageState {
    DEFAULT_MESSAGE,
    LAPSED_SUBSCRIPTION_MESSAGE,
    SUBSCRIBED_MESSAGE
  }

  /**
   * Built once in onCreate from the activity's content view, looking up the two WebViews and the
   * button views by layout id.
   */
  public static final class ViewHolder {
    public WebView subscriptionStatusMessage,
        subscriptionDetails;

    public View subscribeButtonContainer;
    public MaterialButton subscribeButton;

    public ViewHolder(View contentView) {
      subscriptionStatusMessage = contentView.findViewById(R.id.subscriptionStatusMessage);
      subscriptionDetails = contentView.findViewById(R.id.subscriptionDetails);
      subscribeButtonContainer = contentView.findViewById(R.id.subscribeButtonContainer);
      subscribeButton = contentView.findViewById(R.id.subscribeButton);
    }
  }
}
