/*
 * Takes one value and updates the views of a subscription fragment, always returning Unit. The
 * UI-state branch builds two HTML pages from string templates. It fills them with the fragment's
 * link and font colours, promo markup, the price, renewal text and chapter and download limits,
 * then loads each page into its own WebView. The branch also shows or hides containers and wires
 * the action button's click listener with an OfferClickListener code that depends on the
 * membership state. Every branch reads fragment.binding again before each view access and fails
 * through Checks.fail("binding") when it is null.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.text.StringsKt;

import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.carousel.CarouselView;
import com.ixlator.android.vizmangalib.subscribe.view.fragment.SJSubscriptionFragment;

import java.util.List;

/**
 * One Function1 implementation whose behaviour is picked by type: 1 renders the subscription
 * UI state, any other value (including 0) shows or hides the offer carousel from the promo offers.
 */
public final class SubscriptionOfferHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Only the value 1 has its own behaviour in invoke; case 0 and the default branch run
     * identical carousel code.
     */
    public final int type;
    /**
     * Supplies the binding, colours, promo markup, carousel adapter and Android context used by
     * invoke, so its view binding must exist whenever the handler runs.
     */
    public final SJSubscriptionFragment fragment;

    public SubscriptionOfferHandler(SJSubscriptionFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                // The argument must be an OfferResponse here; any other type fails with
                // ClassCastException.
                OfferResponse offerResponse = (OfferResponse) obj;
                SJSubscriptionFragment fragment = this.fragment;
                // The carousel entries live in the response's values map under
                // "offer_screen_carousel"; a stored value that is not a List fails this cast.
                List list = (List) offerResponse.values.get("offer_screen_carousel");
                List<Object> items = list;
                // A missing key and an empty list are handled alike: the carousel is set to GONE
                // (8) and the adapter keeps whatever items it had.
                if (items == null || items.isEmpty()) {
                    SubscriptionBinding binding = fragment.binding;
                    if (binding != null) {
                        ((CarouselView) binding.carousel).setVisibility(8);
                    } else {
                        Checks.fail("binding");
                        // throw null raises a NullPointerException, so execution never falls
                        // through to the view call if Checks.fail returns.
                        throw null;
                    }
                } else {
                    SubscriptionBinding binding = fragment.binding;
                    if (binding != null) {
                        ((CarouselView) binding.carousel).setVisibility(0);
                        // With no adapter the carousel is still made VISIBLE (0) but its items are
                        // left unchanged.
                        ClientHandle carouselAdapter = fragment.clientHandle;
                        if (carouselAdapter != null) {
                            carouselAdapter.setItems(list);
                        }
                    } else {
                        Checks.fail("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SubscriptionUiState uiState = (SubscriptionUiState) obj;
                // The UI state must be non-null before its fields are read.
                Checks.notNull(uiState);
                String buttonLabel = uiState.buttonLabel;
                SJSubscriptionFragment fragment = this.fragment;
                String promoHtml = fragment.promoHtml;
                String linkColor = fragment.linkColor;
                // Both colours are required before any view is touched, so a missing colour fails
                // without the member or details containers being shown.
                if (linkColor == null) {
                    Checks.fail("linkColor");
                    throw null;
                }
                String fontColor = fragment.fontColor;
                if (fontColor == null) {
                    Checks.fail("fontColor");
                    throw null;
                }
                // Opening markup shared by all three membership states: the CSS injects linkColor
                // for links and fontColor for body text, and the trailing div stays open for the
                // state-specific content appended below.
                StringBuffer html = new StringBuffer(TextBlocks.dedent(("\n            <html>\n              <head>\n                <meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />\n                <script type=\"text/javascript\">\n                  document.documentElement.style.webkitTapHighlightColor = \"rgba(0,0,0,0)\";\n                  document.documentElement.style.webkitTouchCallout = \"none\";\n                </script>\n                <style type=\"text/css\">\n                  a { color:" + linkColor + "; }\n                  .bold { font-weight:bold; }\n                  .font-xl { font-size:1.8em; }\n                  .font-lgr { font-size:1.45em; }\n                  .font-lg { font-size:1.3em; }\n                  .font-sm { font-size:0.8em; }\n                  .center-txt { text-align:center; }\n                  ul.check { list-style:none;margin-left:0; }\n                  ul.check li {\n                    margin-bottom:1em;\n                    padding-left: 1.6em;\n                    background-image: url(file:///android_asset/bullet_check-v1.png);\n                    background-repeat: no-repeat;\n                    background-position: left center;\n                    background-size: 1.25em;\n                  }\n                </style>\n              </head>\n              <body style=\"background-color:transparent;color:" + fontColor + ";font-family:Helvetica,Arial,sans-serif;margin:0;padding:0;\">\n                <div style=\"margin:1.3em 1em 0 1em;\">\n        ")));
                // 15 dp converted to pixels, used only as horizontal padding on the action button.
                int padding = PrefsUtils.dpToPx(fragment.requireContext(), 15);
                // A logged-in user decides which click listener the trial state installs.
                boolean hasMembership = PrefsUtils.getLoginUser(fragment.requireContext()) != null;
                SubscriptionBinding containerBinding = fragment.binding;
                if (containerBinding == null) {
                    Checks.fail("binding");
                    throw null;
                }
                ((LinearLayoutCompat) containerBinding.memberContainer).setVisibility(0);
                SubscriptionBinding detailsBinding = fragment.binding;
                if (detailsBinding == null) {
                    Checks.fail("binding");
                    throw null;
                }
                detailsBinding.detailsContainer.setVisibility(0);
                // A blank label leaves the button's existing text and padding untouched.
                if (!StringUtils.isBlank(buttonLabel)) {
                    SubscriptionBinding labelBinding = fragment.binding;
                    if (labelBinding == null) {
                        Checks.fail("binding");
                        throw null;
                    }
                    ((MaterialButton) labelBinding.actionButton).setText(buttonLabel);
                    SubscriptionBinding paddingBinding = fragment.binding;
                    if (paddingBinding == null) {
                        Checks.fail("binding");
                        throw null;
                    }
                    ((MaterialButton) paddingBinding.actionButton).setPadding(padding, 0, padding, 0);
                }
                // With no details, only the containers and button label change: no click listener
                // is set and neither WebView is loaded.
                SubscriptionDetails details = uiState.details;
                if (details != null) {
                    String period = details.period;
                    String endDate = details.endDate;
                    String store = details.store;
                    String price = details.price;
                    int chapterLimit = details.chapterLimit;
                    // Ordinal 0 builds the free-trial offer, 1 the renewal offer for a lapsed
                    // membership, and 2 the current-subscriber status. Any other ordinal throws
                    // NoWhenBranchMatchedException before either page is loaded.
                    int ordinal = details.type.ordinal();
                    if (ordinal == 0) {
                        // Guests get OfferClickListener code 0 and logged-in users code 1, so the
                        // same button leads to different flows.
                        if (!hasMembership) {
                            SubscriptionBinding trialClickBinding = fragment.binding;
                            if (trialClickBinding == null) {
                                Checks.fail("binding");
                                throw null;
                            }
                            ((MaterialButton) trialClickBinding.actionButton).setOnClickListener(new OfferClickListener(fragment, 0));
                        } else {
                            SubscriptionBinding memberClickBinding = fragment.binding;
                            if (memberClickBinding == null) {
                                Checks.fail("binding");
                                throw null;
                            }
                            ((MaterialButton) memberClickBinding.actionButton).setOnClickListener(new OfferClickListener(fragment, 1));
                        }
                        // Trial copy combines the headline, the promo markup and the monthly price
                        // after seven free days.
                        html.append(TextBlocks.dedent("\n                    <div class=\"center-txt font-xl bold\">Become a Member!</div>\n                    " + promoHtml + "\n                    <div class=\"center-txt font-lg bold\">\n                      7 days free, then ONLY " + price + "/mo*\n                    </div>\n                    <div class=\"font-sm\" style=\"margin:1.5em 4em 0.8em 2em;\">\n                      By subscribing, you agree to the Shonen Jump Membership Details below.\n                    </div>\n                "));
                    } else if (ordinal == 1) {
                        SubscriptionBinding renewClickBinding = fragment.binding;
                        if (renewClickBinding == null) {
                            Checks.fail("binding");
                            throw null;
                        }
                        ((MaterialButton) renewClickBinding.actionButton).setOnClickListener(new OfferClickListener(fragment, 2));
                        // The lapsed message is a string resource formatted with endDate, followed
                        // by the renewal heading, the promo markup and the price.
                        html.append(StringsKt.trimIndent(HashCombiner.builderOf5("\n                    <div class=\"center-txt\" style=\"padding-bottom:0.8em;\">\n                      ", fragment.getString(R.string.lapsed_subscription_message, endDate), "\n                    </div>\n                    <div class=\"center-txt font-xl bold\">Renew Your Membership</div>\n                    ", promoHtml, "\n                    <div class=\"center-txt font-lg bold\"\">\n                      ONLY ").append(price).append("/mo*\n                    </div>\n                    <div class=\"font-sm\" style=\"margin:1.5em 4em 0.8em 2em;\">\n                      By continuing to subscribe, you agree to the Shonen Jump Membership Details below.\n                    </div>\n                ").toString()));
                    } else if (ordinal == 2) {
                        SubscriptionBinding subscribedBinding = fragment.binding;
                        if (subscribedBinding == null) {
                            Checks.fail("binding");
                            throw null;
                        }
                        ((LinearLayoutCompat) subscribedBinding.memberContainer).setVisibility(8);
                        String renewalText;
                        // The store value is compared case-insensitively. "google_play_wsj" gets
                        // the auto-renew text plus a link to Play subscriptions, "no" gets an
                        // end-date message with endDate, and any other store gets the generic
                        // auto-renew text.
                        if (store.equalsIgnoreCase("google_play_wsj")) {
                            renewalText = fragment.getString(R.string.subscription_renews_auto_google_play) + " Manage renewal options in the <a href=\"https://play.google.com/store/account/subscriptions\">Google Play Store</a>.";
                        } else if (!store.equalsIgnoreCase("no")) {
                            renewalText = fragment.getString(R.string.subscription_renews_auto);
                            Checks.notNull(renewalText);
                        } else {
                            renewalText = fragment.getString(R.string.subscription_ends_on_prefix, endDate);
                            Checks.notNull(renewalText);
                        }
                        // Starts a list whose first item is the renewal line; the list stays open
                        // for optional limit items.
                        StringBuffer statusHtml = new StringBuffer(TextBlocks.dedent("\n                        <div class=\"center-txt font-lgr bold\">\n                          " + fragment.getString(R.string.subscriber_message) + "\n                        </div>\n                        <ul class=\"font-sm\" style=\"margin:0.8em 0 1em -0.5em;\">\n                          <li>" + renewalText + "</li>\n                    "));
                        // Limit items appear only for a positive chapterLimit with a known
                        // resetTime.
                        if (chapterLimit > 0 && details.resetTime != null) {
                            int remaining = details.remaining;
                            // With chapterLimit 10 and period "day": remaining 3 gives "You can
                            // unlock 3 more chapters in the current day.", remaining 10 drops "
                            // more", and remaining 0 gives the maximum-reached message. The second
                            // item reads "You've got about <resetTime> before the limit resets,
                            // and then you can unlock 10 more."
                            statusHtml.append(StringsKt.trimIndent(HashCombiner.builderOf5("\n                            <li>", remaining == 0 ? "Wow, you've unlocked the maximum allowed " + chapterLimit + " chapters in the last " + period + "!" : "You can unlock " + remaining + (remaining < chapterLimit ? " more" : "") + " chapters in the current " + period + ".", "</li>\n                        <li>You've got about ", details.resetTime, " before the limit resets, and then you can unlock ").append(chapterLimit).append(" more.</li>\n                        ").toString()));
                        }
                        // Closes the status list and appends it to the shared page.
                        html.append(statusHtml.append("</ul>"));
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    SubscriptionBinding offerBackgroundBinding = fragment.binding;
                    if (offerBackgroundBinding == null) {
                        Checks.fail("binding");
                        throw null;
                    }
                    ((WebView) offerBackgroundBinding.offerWebView).setBackgroundColor(0);
                    SubscriptionBinding offerLoadBinding = fragment.binding;
                    if (offerLoadBinding == null) {
                        Checks.fail("binding");
                        throw null;
                    }
                    ((WebView) offerLoadBinding.offerWebView).loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
                    // The fallback price applies only to the details page below, because the offer
                    // page has already been built and loaded.
                    if (price == null) {
                        price = "$2.99";
                    }
                    int downloadLimit = details.downloadLimit;
                    String retention = details.retention;
                    // For example, a chapterLimit of 5 gives "unlock up to 5 chapters every day
                    // from", while 0 or less gives the unlimited wording.
                    String unlockText = chapterLimit > 0 ? "unlock up to " + chapterLimit + " chapters every day from" : "unlock unlimited access to";
                    // The colours are read and checked again because the details page is a
                    // separate HTML document with its own style block.
                    String detailsLinkColor = fragment.linkColor;
                    if (detailsLinkColor == null) {
                        Checks.fail("linkColor");
                        throw null;
                    }
                    String detailsFontColor = fragment.fontColor;
                    if (detailsFontColor == null) {
                        Checks.fail("fontColor");
                        throw null;
                    }
                    // Details page header with the colours, the price per month, the unlock
                    // sentence and the fixed payment and auto-renew items; the list is left open
                    // for the download item.
                    String detailsHeader = StringsKt.trimIndent(HashCombiner.builderOf5("\n            <html>\n              <head>\n                <meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />\n                <script type=\"text/javascript\">\n                  document.documentElement.style.webkitTapHighlightColor = \"rgba(0,0,0,0)\";\n                  document.documentElement.style.webkitTouchCallout = \"none\";\n                </script>\n                <style type=\"text/css\">\n                  a { color:", detailsLinkColor, "; }\n                  .bold { font-weight:bold; }\n                  .font-sm { font-size:0.8em; }\n                </style>\n              </head>\n              <body style=\"background-color:transparent;color:", detailsFontColor, ";font-family:Helvetica,Arial,sans-serif;margin:0;padding:0;\">\n                <div style=\"margin:1em 1em 0 1em;\">\n                  <span class=\"bold\">Membership Details</span>\n                  <ul class=\"font-sm\" style=\"margin-left:-0.5em;\">\n                    <li>For only <strong>").append(price).append("/month</strong>, ").append(unlockText).append(" the Shonen Jump digital vault of over 20,000 manga chapters!</li>\n                    <li>Payment will be charged to your Google Play account at confirmation of purchase.</li>\n                    <li>This membership will automatically renew every month, subject to local restrictions, unless auto-renew is turned off prior to the end of the current period.</li>\n        ").toString());
                    StringBuffer detailsHtml = new StringBuffer(detailsHeader);
                    // The download item is opened here and closed by the retention text, so it
                    // always exists even when no download limit sentence is added.
                    detailsHtml.append("<li>");
                    // A downloadLimit of zero or less omits the count sentence, leaving only the
                    // retention and manual-removal text in the item.
                    if (downloadLimit > 0) {
                        detailsHtml.append(TextBlocks.dedent("\n                  You can have up to " + downloadLimit + " Shonen Jump chapters downloaded on your device at any one time.\n            "));
                    }
                    detailsHtml.append(TextBlocks.dedent("\n              Downloaded chapters are automatically removed after " + retention + ".\n              To manually remove a chapter, simply tap the green ✓ check mark.\n            </li>\n        "));
                    // Closes the list and page; the app's own package name is inserted into the
                    // Play detail-page link, followed by the trial notice and the privacy and
                    // terms links.
                    detailsHtml.append(StringsKt.trimIndent("\n                    <li>To turn off auto-renewal, go to the Google Play Store app, tap Menu &gt; My Apps, and manage your Shonen Jump subscription under\n                      <a href=\"https://play.google.com/store/account/subscriptions\"><strong>Subscriptions</strong></a>\n                      or directly from the app's\n                      <a href=\"https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName() + "\"><strong>detail page</strong></a>.\n                      Or, if you subscribed using a different payment method, please visit your\n                      <a href=\"https://www.mangastore.example/account/manage_membership\">mangastore.example account page</a>\n                      for additional cancellation information.\n                    </li>\n                    <li>\n                      <i>Limited to 1 trial per user. Free trial may not be available in all territories, subject to local restrictions.</i>\n                    </li>\n                  </ul>\n                </div>\n                <div style=\"margin:0 1em;\">\n                  View our <a href=\"http://privacy_policy\"><strong>Privacy Policy</strong></a>\n                  and <a href=\"http://terms_of_use\"><strong>Terms of Use</strong></a> pages\n                  by clicking the respective links.<br><br>\n                </div>\n              </body>\n            </html>\n        "));
                    String detailsPage = detailsHtml.toString();
                    // Asserts the built page string is non-null before loading it.
                    Checks.checkExpressionValue(detailsPage, "toString(...)");
                    SubscriptionBinding detailsBackgroundBinding = fragment.binding;
                    if (detailsBackgroundBinding == null) {
                        Checks.fail("binding");
                        throw null;
                    }
                    ((WebView) detailsBackgroundBinding.detailsWebView).setBackgroundColor(0);
                    SubscriptionBinding detailsLoadBinding = fragment.binding;
                    if (detailsLoadBinding != null) {
                        ((WebView) detailsLoadBinding.detailsWebView).loadDataWithBaseURL(null, detailsPage, "text/html", "UTF-8", null);
                    } else {
                        Checks.fail("binding");
                        throw null;
                    }
                }
                // Function1 must return a value; Unit signals completion whether or not details
                // were present.
                return Unit.INSTANCE;
            }
            default: {
                // Same carousel handling as case 0, reached for every type other than 0 and 1.
                OfferResponse offerResponse = (OfferResponse) obj;
                SJSubscriptionFragment fragment = this.fragment;
                List list = (List) offerResponse.values.get("offer_screen_carousel");
                List<Object> items = list;
                // Missing or empty carousel data hides the carousel; otherwise it is shown and the
                // adapter, if present, receives the list.
                if (items == null || items.isEmpty()) {
                    SubscriptionBinding binding = fragment.binding;
                    if (binding != null) {
                        ((CarouselView) binding.carousel).setVisibility(8);
                    } else {
                        Checks.fail("binding");
                        throw null;
                    }
                } else {
                    SubscriptionBinding binding = fragment.binding;
                    if (binding != null) {
                        ((CarouselView) binding.carousel).setVisibility(0);
                        ClientHandle carouselAdapter = fragment.clientHandle;
                        if (carouselAdapter != null) {
                            carouselAdapter.setItems(list);
                        }
                    } else {
                        Checks.fail("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
