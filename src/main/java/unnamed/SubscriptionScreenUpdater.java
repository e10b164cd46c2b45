/*
 * Updates the views of a subscription fragment from a callback, with the mode fixed at
 * construction deciding how invoke reads its argument. Mode 0 takes a SubscriptionUiState: it
 * shows the offer views, sets the button label, renders the state's markdown into a TextView
 * through the fragment's markwon object, and builds header, note and details HTML pages for three
 * WebViews. Every other mode takes an OfferResponse and shows or hides the carousel depending on
 * its carousel list. binding, linkColor, fontColor and markwon are null-checked on each read and
 * throw through Checks.throwUninitialized, so the fragment must have set them before invoke runs.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.carousel.CarouselView;
import com.ixlator.android.vizmangalib.subscribe.view.fragment.VMSubscriptionFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;

public final class SubscriptionScreenUpdater implements DatabaseTask {

    /**
     * Fixed at construction: 0 selects the branch that renders a SubscriptionUiState, and every
     * other value selects the carousel branch, since case 1 and default run the same code.
     */
    public final int mode;
    /**
     * Views, color strings and helpers are read from this fragment each time they are needed
     * rather than cached here.
     */
    public final VMSubscriptionFragment fragment;

    public SubscriptionScreenUpdater(final VMSubscriptionFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Casts obj to the type the mode expects, so a mismatched argument throws ClassCastException;
     * a call that completes returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(final Object obj) {
        final Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                final SubscriptionUiState state = (SubscriptionUiState)obj;
                Checks.checkNotNull(state);
                // substitutions is spliced unescaped into the headline HTML of details types 0 and
                // 1.
                final String sub = this.fragment.substitutions;
                final String text = state.buttonText;
                final String linkColor = this.fragment.linkColor;
                // linkColor and fontColor are interpolated directly into the CSS; each read of a
                // null value throws, and both are read again before each later page is built.
                if (linkColor == null) {
                    Checks.throwUninitialized("linkColor");
                    throw null;
                }
                final String fontColor = this.fragment.fontColor;
                if (fontColor == null) {
                    Checks.throwUninitialized("fontColor");
                    throw null;
                }
                // Opens the header page with link color, text classes and a transparent body in
                // fontColor; the details switch appends its headline markup to this buffer, and
                // the buffer is loaded only when details is non-null.
                final StringBuffer append = new StringBuffer(TextTemplates.trimIndent("\n            <html>\n              <head>\n                <meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />\n                <script type=\"text/javascript\">\n                  document.documentElement.style.webkitTapHighlightColor = \"rgba(0,0,0,0)\";\n                  document.documentElement.style.webkitTouchCallout = \"none\";\n                </script>\n                <style type=\"text/css\">\n                  a { color:" + linkColor + "; }\n                  .bold { font-weight:bold; }\n                  .font-xl { font-size:1.8em; }\n                  .font-lgr { font-size:1.45em; }\n                  .font-lg { font-size:1.3em; }\n                  .font-sm { font-size:0.8em; }\n                  .center-txt { text-align:center; }\n                  ul li {\n                    margin-bottom:0.5em;\n                  }\n                </style>\n              </head>\n              <body style=\"background-color:transparent;color:" + fontColor + ";font-family:Helvetica,Arial,sans-serif;margin:0;padding:0;\">\n                <div style=\"margin:0 1em 0 1em;\">\n        "));
                // True when PrefsUtils.lookup finds something for the fragment's context; only
                // details type 0 uses it, to pick listener variant 1 instead of 0.
                final boolean hasEntry = PrefsUtils.lookup(this.fragment.requireContext()) != null;
                // 15 converted by PrefsUtils.toPixels, used only as the button's left and right
                // padding.
                final int padding = PrefsUtils.toPixels(this.fragment.requireContext(), 15);
                final FragmentSubscriptionBinding binding = this.fragment.binding;
                // binding is re-read from the fragment and null-checked before every use below; a
                // null binding throws through Checks.throwUninitialized.
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                final LinearLayoutCompat container = (LinearLayoutCompat)binding.offerContainer;
                // 0 is View.VISIBLE: the offer container and content view are shown before any
                // data-dependent step, even when details later turns out null.
                container.setVisibility(0);
                final FragmentSubscriptionBinding binding2 = this.fragment.binding;
                if (binding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                binding2.contentView.setVisibility(0);
                // A blank buttonText leaves the button's existing label and padding unchanged.
                if (!StringUtils.isBlank(text)) {
                    final FragmentSubscriptionBinding binding3 = this.fragment.binding;
                    if (binding3 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((MaterialButton)binding3.subscribeButton).setText(text);
                    final FragmentSubscriptionBinding binding4 = this.fragment.binding;
                    if (binding4 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((MaterialButton)binding4.subscribeButton).setPadding(padding, 0, padding, 0);
                }
                // markwon must be set; below, its d, b and c members are cast to the plugin list,
                // a TypeRegistry and a SharedState.
                final wj markwon = this.fragment.markwon;
                if (markwon == null) {
                    Checks.throwUninitialized("markwon");
                    throw null;
                }
                final FragmentSubscriptionBinding binding5 = this.fragment.binding;
                if (binding5 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // Receives the rendered markdown; its paint is also used to measure leading-margin
                // spans.
                final TextView target = binding5.markdownText;
                final String markdown = state.text;
                // This list is walked several times below; each walk only calls getClass, which
                // throws NullPointerException on a null element and otherwise has no effect.
                final List plugins = (List)markwon.d;
                for (final MarkdownPlugin markdownPlugin : (List<MarkdownPlugin>)plugins) {
                    markdownPlugin.getClass();
                }
                final TypeRegistry registry = (TypeRegistry)markwon.b;
                if (markdown == null) {
                    throw new NullPointerException("input must not be null");
                }
                final Object defaultTypes = MarkdownParser.defaultBlockTypes;
                // Built from the registry's block types, visitor and inline types; lines are fed
                // in below, and the result is read back from its document, blocks, references and
                // root node.
                final MarkdownParser markdownParser = new MarkdownParser((ArrayList)registry.blockTypes, (MarkdownVisitor)registry.visitor, (ArrayList)registry.inlineTypes);
                // Feed the parser one line at a time; "\r\n" counts as a single line break.
                int n = 0;
                while (true) {
                    final int length = markdown.length();
                    int i = n;
                    while (true) {
                        // Scan forward from n for the next '\n' or '\r'; reaching the end sets i
                        // to -1, which ends the outer loop.
                        if (i >= length) {
                            i = -1;
                            break;
                        }
                        final char char1 = markdown.charAt(i);
                        if (char1 == '\n' || char1 == '\r') {
                            break;
                        }
                        i++;
                    }
                    if (i == -1) {
                        break;
                    }
                    // Passes the text between n and the break, without the break character itself.
                    markdownParser.parseLine(markdown.substring(n, i));
                    n = i + 1;
                    // A '\r' directly followed by '\n' is skipped as a pair: for "a\r\nb", i is 1,
                    // so n becomes 3 and the next line starts at "b". A lone '\r' or '\n' advances
                    // n by one.
                    if (n < markdown.length() && markdown.charAt(i) == '\r' && markdown.charAt(n) == '\n') {
                        i += 2;
                        n = i;
                    }
                }
                // Parses whatever follows the last break. n == 0 means no break was found, so
                // "abc" is parsed whole; text ending in a break, such as "a\n", leaves n equal to
                // the length and adds no empty line; empty input parses nothing.
                if (markdown.length() > 0 && (n == 0 || n < markdown.length())) {
                    markdownParser.parseLine(markdown.substring(n));
                }
                // Called once after the last line and before any block or reference is read from
                // the parser.
                markdownParser.finalizeBlocks(markdownParser.document);
                final Object defaultHolder = CacheHolder.DEFAULT;
                // Wraps the blocks and references collected by the parser for the render context.
                final CacheHolder context = new CacheHolder(11, markdownParser.blocks, markdownParser.references, false);
                markdownParser.options.getClass();
                final RenderContext renderContext = new RenderContext(context);
                // Every visitor plugin registered on the parser is applied to the same render
                // context, in list order.
                final Iterator iterator3 = markdownParser.visitors.iterator();
                while (iterator3.hasNext()) {
                    ((MarkdownVisitorPlugin)iterator3.next()).apply(renderContext);
                }
                // The parser's root node is the node handed to the renderer below.
                final BlockNode documentNode = (BlockNode)markdownParser.parserState.rootNode;
                final Iterator iterator5 = ((ArrayList)registry.pending).iterator();
                // Rendering continues only when registry.pending is empty; any element makes the
                // method throw the exception built by HashCombiner.newClassCast.
                if (iterator5.hasNext()) {
                    throw HashCombiner.newClassCast(iterator5);
                }
                for (final MarkdownPlugin markdownPlugin2 : (List<MarkdownPlugin>)plugins) {
                    markdownPlugin2.getClass();
                }
                // The span factories and the lazy value come from markwon's shared state, so they
                // are reused across calls.
                final SharedState shared = (SharedState)markwon.c;
                final SpanFactoryRegistry factories = (SpanFactoryRegistry)shared.spanFactories;
                final Lazy lazy = (Lazy)shared.lazy;
                // A fresh renderer is assembled on each call from new registries and a new span
                // builder, the shared lazy value, and a read-only view, not a copy, of the shared
                // factory map.
                final SpanFactoryRegistry registry2 = new SpanFactoryRegistry(3);
                final o44 blockHandler = new o44(7);
                final er4 spannableBuilder = new er4();
                final Map factoryMap = Collections.unmodifiableMap(factories.factories);
                final TypeRegistry typeRegistry = new TypeRegistry(lazy, registry2, spannableBuilder, factoryMap, blockHandler);
                // Walks the document and fills spannableBuilder, which is read back through
                // typeRegistry.visitor.
                typeRegistry.render(documentNode);
                for (final MarkdownPlugin markdownPlugin3 : (List<MarkdownPlugin>)plugins) {
                    markdownPlugin3.getClass();
                }
                final er4 spannableBuilder2 = (er4)typeRegistry.visitor;
                final StringBuilder output = spannableBuilder2.a;
                // The rendered text becomes a SpannableEditor; each recorded span is then attached
                // with its own start, end and flags, in the deque's iteration order.
                SpannableStringBuilder span = new SpannableEditor(output);
                for (final SpanRecord spanRecord : (ArrayDeque<SpanRecord>)spannableBuilder2.b) {
                    span.setSpan(spanRecord.span, spanRecord.start, spanRecord.end, spanRecord.flags);
                }
                // If rendering produced no text but the markdown was not empty, the raw markdown
                // is shown without spans instead.
                if (TextUtils.isEmpty(span) && !TextUtils.isEmpty(markdown)) {
                    span = new SpannableStringBuilder(markdown);
                }
                // Runs once per plugin; with no plugins, no margin is measured and no
                // RemovableSpan is added.
                for (final MarkdownPlugin markdownPlugin4 : (List<MarkdownPlugin>)plugins) {
                    markdownPlugin4.getClass();
                    final TextLeadingMarginSpan[] array = span.getSpans(0, span.length(), TextLeadingMarginSpan.class);
                    if (array != null) {
                        final Paint paint = target.getPaint();
                        for (final TextLeadingMarginSpan marginSpan : array) {
                            // Width rounded to the nearest pixel: 12.4 gives (int) 12.9 = 12, and
                            // 12.5 gives 13.
                            marginSpan.measuredWidth = (int)(paint.measureText(marginSpan.text) + 0.5F);
                        }
                    }
                    // Existing RemovableSpans are removed before a new one is added, so after any
                    // number of plugin passes exactly one covers the text.
                    final RemovableSpan[] array2 = span.getSpans(0, span.length(), RemovableSpan.class);
                    if (array2 != null) {
                        for (final RemovableSpan removable : array2) {
                            span.removeSpan(removable);
                        }
                    }
                    final RemovableSpan removableSpan = new RemovableSpan();
                    new WeakReference<>(target);
                    // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so the span extends over text
                    // inserted at either end.
                    span.setSpan(removableSpan, 0, span.length(), 18);
                }
                // Set as a spannable buffer after the margin widths and the RemovableSpan have
                // been applied.
                target.setText(span, TextView.BufferType.SPANNABLE);
                for (final MarkdownPlugin markdownPlugin5 : (List<MarkdownPlugin>)plugins) {
                    markdownPlugin5.getClass();
                    // Installs LinkMovementMethod only when the view has none, so an existing
                    // movement method is kept; with no plugins, none is set.
                    if (target.getMovementMethod() == null) {
                        target.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                final SubscriptionDetails details = state.details;
                // A null details leaves all three WebViews unloaded; the markdown text and button
                // changes above still apply.
                if (details != null) {
                    final String period = details.period;
                    final String paymentSource = details.paymentSource;
                    final String price = details.price;
                    final int chapterLimit = details.chapterLimit;
                    // An ordinal other than 0, 1 or 2 throws IllegalStateErrorException(0) before
                    // anything is appended to the header.
                    switch (details.type.ordinal()) {
                        default: {
                            throw new IllegalStateErrorException(0);
                        }
                        case 0: {
                            // Listener variant 1 when the PrefsUtils lookup found something,
                            // otherwise variant 0.
                            if (hasEntry) {
                                final FragmentSubscriptionBinding binding6 = this.fragment.binding;
                                if (binding6 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                ((MaterialButton)binding6.subscribeButton).setOnClickListener(new SubscribeClickListener(this.fragment, 1));
                            }
                            else {
                                final FragmentSubscriptionBinding binding7 = this.fragment.binding;
                                if (binding7 == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                ((MaterialButton)binding7.subscribeButton).setOnClickListener(new SubscribeClickListener(this.fragment, 0));
                            }
                            // Adds the free-trial headline, with sub and price inserted unescaped.
                            append.append(TextTemplates.trimIndent("\n                    <div class=\"center-txt font-xl bold\">Manga's Premier Library</div>\n                    " + sub + "\n                    <div class=\"center-txt font-lg bold\">\n                      7 days free, then ONLY " + price + "/mo*\n                    </div>\n                    <div class=\"font-sm center-txt\" style=\"margin:1.5em 4em 0.8em 2em;\">\n                      By subscribing, you agree to the Acme Comics Subscription Details below. \n                    </div>\n                "));
                            break;
                        }
                        case 1: {
                            // Renewal offer: listener variant 2 regardless of hasEntry.
                            final FragmentSubscriptionBinding binding8 = this.fragment.binding;
                            if (binding8 == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((MaterialButton)binding8.subscribeButton).setOnClickListener(new SubscribeClickListener(this.fragment, 2));
                            // Adds the renewal headline, again inserting sub and price.
                            append.append(TextTemplates.trimIndent("\n                    <div class=\"center-txt font-xl bold\">Renew Your Subscription!</div>\n                    " + sub + "\n                    <div class=\"center-txt font-lg bold\"\">\n                      Only " + price + "/mo*\n                    </div>\n                    <div class=\"font-sm center-txt\" style=\"margin:1.5em 4em 0.8em 2em;\">\n                      By subscribing, you agree to the Acme Comics Subscription Details below. \n                    </div>\n                    "));
                            break;
                        }
                        case 2: {
                            // Existing-subscriber case: the offer container shown earlier is
                            // hidden again, since 8 is View.GONE.
                            final FragmentSubscriptionBinding binding9 = this.fragment.binding;
                            if (binding9 == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            ((LinearLayoutCompat)binding9.offerContainer).setVisibility(8);
                            String s;
                            // paymentSource must be non-null here. Only "no", ignoring case,
                            // selects the ends-on message with details.endDate; every other value,
                            // including the first constant compared, gets the renew message.
                            if (paymentSource.equalsIgnoreCase("google_play_wsj")) {
                                s = this.fragment.getString(R.string.viz_subscriber_renew_message);
                            }
                            else if (paymentSource.equalsIgnoreCase("no")) {
                                s = this.fragment.getString(R.string.viz_subscription_ends_on_prefix, details.endDate);
                            }
                            else {
                                s = this.fragment.getString(R.string.viz_subscriber_renew_message);
                            }
                            Checks.checkNotNull(s);
                            // Starts the subscriber block: a title and an open list whose first
                            // item is s; further items are appended below, and the list is closed
                            // after them.
                            final StringBuffer sb = new StringBuffer(TextTemplates.trimIndent("\n                        <div class=\"center-txt font-lgr bold\">\n                          " + this.fragment.getString(R.string.viz_subscriber) + "\n                        </div>\n                        <ul class=\"font-sm\" style=\"margin:0.8em 0 1em -0.5em;\">\n                          <li>" + s + "</li>\n                    "));
                            // Chapter items are added only when there is a positive limit and a
                            // reset date.
                            if (chapterLimit > 0) {
                                final String resetDate = details.resetDate;
                                if (resetDate != null) {
                                    final int chaptersUsed = details.chaptersUsed;
                                    String s2;
                                    // chaptersUsed 0 gives the limit-reached sentence. Otherwise,
                                    // chaptersUsed 3 with chapterLimit 5 reads "You can access 3
                                    // more chapters…", while chaptersUsed 5 with limit 5 leaves
                                    // out " more".
                                    if (chaptersUsed == 0) {
                                        s2 = "Wow, you've unlocked the maximum allowed " + chapterLimit + " chapters in the last " + period + '!';
                                    }
                                    else {
                                        s2 = "You can access " + chaptersUsed + ((chaptersUsed < chapterLimit) ? " more" : "") + " chapters in the current " + period + '.';
                                    }
                                    // Appends two list items built from s2, resetDate and
                                    // chapterLimit.
                                    sb.append(TextTemplates.trimIndent(HashCombiner.builderOf5("\n                            <li>", s2, "</li>\n                        <li>You've got about ", resetDate, " before the limit resets, and then you can access ").append(chapterLimit).append(" more.</li>\n                        ").toString()));
                                }
                            }
                            sb.append("</ul>");
                            // The closed subscriber list goes into the header buffer, not into a
                            // page of its own.
                            append.append(sb);
                            break;
                        }
                    }
                    String readPhrase;
                    // A positive limit gets its phrase from PluralFormatter with chapterLimit;
                    // zero or a negative value gives the unlimited wording.
                    if (chapterLimit > 0) {
                        readPhrase = PluralFormatter.format(chapterLimit, "read up to ", " chapters every day");
                    }
                    else {
                        readPhrase = "read unlimited chapters";
                    }
                    // Both values are used only in the details page built below.
                    final int downloadLimit = details.downloadLimit;
                    final String downloadExpiry = details.downloadExpiry;
                    final String linkColor2 = this.fragment.linkColor;
                    if (linkColor2 == null) {
                        Checks.throwUninitialized("linkColor");
                        throw null;
                    }
                    final String fontColor2 = this.fragment.fontColor;
                    if (fontColor2 == null) {
                        Checks.throwUninitialized("fontColor");
                        throw null;
                    }
                    // Opens the details page with the same color handling as the header, and a
                    // list whose first item carries price and readPhrase; the remaining items are
                    // appended below.
                    final StringBuffer sb2 = new StringBuffer(TextTemplates.trimIndent(HashCombiner.builderOf5("\n            <html>\n              <head>\n                <meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />\n                <script type=\"text/javascript\">\n                  document.documentElement.style.webkitTapHighlightColor = \"rgba(0,0,0,0)\";\n                  document.documentElement.style.webkitTouchCallout = \"none\";\n                </script>\n                <style type=\"text/css\">\n                  a { color:", linkColor2, "; }\n                  .bold { font-weight:bold; }\n                  .font-sm { font-size:0.8em; }\n                </style>\n              </head>\n              <body style=\"background-color:transparent;color:", fontColor2, ";font-family:Helvetica,Arial,sans-serif;margin:0;padding:0;\">\n                <div style=\"margin:1em 1em 0 1em;\">\n                  <span class=\"bold\">Subscription Details</span>\n                  <ul class=\"font-sm\" style=\"margin-left:-0.5em;\">\n                    <li>For only <strong>").append(price).append("/month</strong>, ").append(readPhrase).append(" from the Acme Comics library of 10,000+ manga chapters!</li>\n                    <li>Payment will be charged to your Google Play account at confirmation of purchase.</li>\n                    <li>This subscription will automatically renew every month, subject to local restrictions, unless auto-renew is turned off prior to the end of the current period.</li>\n        ").toString()));
                    // Opens one list item that the next appended text closes; the download-limit
                    // sentence is included only when downloadLimit is positive, while the expiry
                    // sentence is always included.
                    sb2.append("<li>");
                    if (downloadLimit > 0) {
                        sb2.append(TextTemplates.trimIndent("\n                  You can have up to " + downloadLimit + " Acme Comics chapters downloaded on your device at any one time.\n            "));
                    }
                    // downloadExpiry is inserted as it is; the rest of this text closes the list,
                    // div, body and html of the details page.
                    sb2.append(TextTemplates.trimIndent("\n              Downloaded chapters are automatically removed after " + downloadExpiry + ".\n              To manually remove a chapter, simply tap the green \u2713 check mark. Or\n              tap Account, then tap Manage Downloads to bulk delete.\n            </li>\n        ")).append("        <li>To turn off auto-renewal, open the Google Play Store app, tap the profile icon at top right, tap Payments & Subscriptions, tap <a href=\"https://play.google.com/store/account/subscriptions\">Subscriptions.</a>\n          Or, if you subscribed using a different payment method, please visit your\n          <a href=\"https://www.publisher.example/account/manage_membership\">publisher.example account page</a>\n          for additional cancellation information.\n        </li>\n        <li>\n          <i>Limited to 1 trial per user. Free trial may not be available in all territories, subject to local restrictions.</i>\n        </li>\n      </ul>\n    </div>\n    <div style=\"margin:0 1em;\">\n      View our <a href=\"http://privacy_policy\"><strong>Privacy Policy</strong></a>\n      and <a href=\"http://terms_of_use\"><strong>Terms of Use</strong></a> pages\n      by clicking the respective links.<br><br>\n    </div>\n  </body>\n</html>");
                    // Each WebView background is set to 0, a fully transparent color, so the
                    // fragment's background shows behind the page's transparent body.
                    final FragmentSubscriptionBinding binding10 = this.fragment.binding;
                    if (binding10 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((WebView)binding10.headerWebView).setBackgroundColor(0);
                    // Loaded with no base URL and no history URL; the buffer holds the page opened
                    // above plus the headline or subscriber markup from the details switch.
                    final FragmentSubscriptionBinding binding11 = this.fragment.binding;
                    if (binding11 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((WebView)binding11.headerWebView).loadDataWithBaseURL((String)null, append.toString(), "text/html", "UTF-8", (String)null);
                    final FragmentSubscriptionBinding binding12 = this.fragment.binding;
                    if (binding12 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((WebView)binding12.noteWebView).setBackgroundColor(0);
                    final FragmentSubscriptionBinding binding13 = this.fragment.binding;
                    if (binding13 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // The note page is fixed text; only linkColor and fontColor vary.
                    final WebView webView = (WebView)binding13.noteWebView;
                    final String linkColor3 = this.fragment.linkColor;
                    if (linkColor3 == null) {
                        Checks.throwUninitialized("linkColor");
                        throw null;
                    }
                    final String fontColor3 = this.fragment.fontColor;
                    if (fontColor3 == null) {
                        Checks.throwUninitialized("fontColor");
                        throw null;
                    }
                    webView.loadDataWithBaseURL((String)null, TextTemplates.trimIndent("\n        <html>\n              <head>\n              <style type=\"text/css\">\n                  a { color:" + linkColor3 + "; }\n                  .bold { font-weight:bold; }\n                  .font-sm { font-size:0.8em; }\n                </style>\n              </head>\n              <body>\n              <div style=\"margin:1em 0.8em 0 0.8em; font-size:0.8em;color:" + fontColor3 + "\" >\n              <b style=\"font-size:1.1em;\">Some series with volumes available for purchase are not included in the Acme Comics subscription</b>\n              <br />\n              To see which series are included, visit the <a href=\"http://browse\"><strong>Browse</strong></a> screen.\n              </div>  \n              </body>\n          </html>\n    "), "text/html", "UTF-8", (String)null);
                    final FragmentSubscriptionBinding binding14 = this.fragment.binding;
                    if (binding14 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((WebView)binding14.detailsWebView).setBackgroundColor(0);
                    // The details page is loaded last, after the header and the note.
                    final FragmentSubscriptionBinding binding15 = this.fragment.binding;
                    if (binding15 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((WebView)binding15.detailsWebView).loadDataWithBaseURL((String)null, sb2.toString(), "text/html", "UTF-8", (String)null);
                }
                return unit;
            }
            case 1: {
                // The data entry under "offer_screen_carousel" is cast to List; a value of any
                // other type throws ClassCastException.
                final List carouselItems = (List)((OfferResponse)obj).data.get("offer_screen_carousel");
                // A null or empty list hides the carousel (8 is View.GONE); otherwise the carousel
                // is shown and the items are handed to carouselController.
                if (carouselItems != null && !carouselItems.isEmpty()) {
                    final FragmentSubscriptionBinding binding16 = this.fragment.binding;
                    if (binding16 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((CarouselView)binding16.carousel).setVisibility(0);
                    final CarouselAdapter2 carouselController = this.fragment.carouselController;
                    // A null controller leaves the carousel visible but without new items.
                    if (carouselController != null) {
                        carouselController.setItems(carouselItems);
                    }
                }
                else {
                    final FragmentSubscriptionBinding binding17 = this.fragment.binding;
                    if (binding17 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((CarouselView)binding17.carousel).setVisibility(8);
                }
                return unit;
            }
            default: {
                // Same as case 1: every mode other than 0 and 1 lands here.
                final List carouselItems = (List)((OfferResponse)obj).data.get("offer_screen_carousel");
                if (carouselItems != null && !carouselItems.isEmpty()) {
                    final FragmentSubscriptionBinding binding18 = this.fragment.binding;
                    if (binding18 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((CarouselView)binding18.carousel).setVisibility(0);
                    final CarouselAdapter2 carouselController2 = this.fragment.carouselController;
                    if (carouselController2 != null) {
                        carouselController2.setItems(carouselItems);
                    }
                }
                else {
                    final FragmentSubscriptionBinding binding19 = this.fragment.binding;
                    if (binding19 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((CarouselView)binding19.carousel).setVisibility(8);
                }
                return unit;
            }
        }
    }
}
