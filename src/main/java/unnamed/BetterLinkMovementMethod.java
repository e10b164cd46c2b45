/*
 * A LinkMovementMethod that tracks one touch gesture over ClickableSpans in a TextView. On down,
 * it records the span under the finger and highlights it with a background span and selection. On
 * move, the highlight follows the finger. On up, it fires a click only if the finger is still on
 * the span that was pressed. The click goes to the optional listener, which matches known URLs for
 * a login fragment, a register activity or a register fragment, and otherwise falls back to the
 * span's own onClick. One instance can be shared by many views through bind, so its gesture fields
 * are shared too.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.account.login.view.fragment.LoginFragment;
import com.ixlator.android.vizmangalib.account.register.view.fragment.RegisterFragment;
import com.ixlator.android.vizmangalib.account.register.view.activity.RegisterActivity;
import com.ixlator.android.vizmangalib.activities.WebviewActivity;

public final class BetterLinkMovementMethod extends LinkMovementMethod {
    /**
     * When null, clicks go straight to the span.
     */
    public ComponentFactory2 listener;
    /**
     * It is cleared on up and cancel. While it is set, up fires no click and move leaves the
     * highlight alone.
     */
    public boolean dragging;
    /**
     * Guards highlightSpan and removeHighlight so that each only acts on a state change.
     */
    public boolean isHighlighting;
    /**
     * The hash of the last view seen, used to detect a switch to another view.
     */
    public int lastViewHash;
    /**
     * The span under the finger at ACTION_DOWN. It is compared on up to decide whether to click.
     */
    public ClickableSpan pressedSpan;
    /**
     * Reused on every event to hold the touched line's bounds, instead of allocating a new
     * rectangle each time.
     */
    public final RectF touchRect = new RectF();

    /** The listener, under the name the register activity sets it by. */
    public final ComponentFactory2 getOnLinkClickListener() {
        return this.listener;
    }

    public final void setOnLinkClickListener(ComponentFactory2 listener) {
        this.listener = listener;
    }

    /**
     * All the given views share one instance, so their gesture state is shared. An empty call
     * still returns an unbound instance.
     */
    public static final BetterLinkMovementMethod bind(TextView... views) {
        BetterLinkMovementMethod movementMethod = new BetterLinkMovementMethod();
        int count = views.length;

        for(int index = 0; index < count; ++index) {
            TextView view = views[index];
            view.setMovementMethod(movementMethod);
        }

        return movementMethod;
    }

    /**
     * The highlight span is stored as a view tag so that removeHighlight can find it and remove it
     * from the text later.
     */
    public final void highlightSpan(TextView view, ClickableSpan span, Spannable text) {
        if (!this.isHighlighting) {
            this.isHighlighting = true;
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            BackgroundColorSpan highlight = new BackgroundColorSpan(view.getHighlightColor());
            text.setSpan(highlight, spanStart, spanEnd, 18);
            view.setTag(R.id.bettermovementmethod_highlight_background_span, highlight);
            Selection.setSelection(text, spanStart, spanEnd);
        }
    }

    /**
     * This assumes the view's text is Spannable and still carries the tagged highlight.
     */
    public final void removeHighlight(TextView view) {
        if (this.isHighlighting) {
            this.isHighlighting = false;
            Spannable text = (Spannable)view.getText();
            BackgroundColorSpan highlight = (BackgroundColorSpan)view.getTag(R.id.bettermovementmethod_highlight_background_span);
            text.removeSpan(highlight);
            Selection.removeSelection(text);
        }
    }

    /**
     * Returns whether the gesture began on a link, which the view uses as the consumed result.
     * Cancel and any other action return false.
     */
    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Auto-linking is turned off only when the event comes from a different view than the last
        // one, so repeated events on the same view skip it.
        if (this.lastViewHash != widget.hashCode()) {
            this.lastViewHash = widget.hashCode();
            widget.setAutoLinkMask(0);
        }

        // The touch point is moved into layout coordinates by removing padding and adding scroll.
        // For example, x=50 with left padding 10 and scrollX 0 gives 40.
        int x = (int)event.getX();
        int y = (int)event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, (float)x);
        float lineLeft = layout.getLineLeft(line);
        // The rectangle spans the touched line from its left edge to the end of its text.
        RectF rect = this.touchRect;
        rect.left = lineLeft;
        rect.top = (float)layout.getLineTop(line);
        float lineWidth = layout.getLineWidth(line);
        rect.right = rect.left + lineWidth;
        rect.bottom = (float)layout.getLineBottom(line);
        ClickableSpan touchedSpan = null;
        if (this.touchRect.contains((float)x, (float)y)) {
            // The first ClickableSpan at the offset wins.
            Object[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            int count = spans.length;

            for(int index = 0; index < count; ++index) {
                Object span = spans[index];
                if (span instanceof ClickableSpan) {
                    touchedSpan = (ClickableSpan)span;
                    break;
                }
            }
        }

        // Action 0 is ACTION_DOWN, the only point where the pressed span is recorded.
        if (event.getAction() == 0) {
            this.pressedSpan = touchedSpan;
        }

        ClickableSpan pressed = this.pressedSpan;
        boolean touchStartedOverLink;
        if (pressed != null) {
            touchStartedOverLink = true;
        } else {
            touchStartedOverLink = false;
        }

        switch(event.getAction()) {
            // Down highlights the span only if one is under the finger.
            case 0:
                if (touchedSpan != null) {
                    this.highlightSpan(widget, touchedSpan, buffer);
                }

                return touchStartedOverLink;
            // ACTION_UP.
            case 1:
                // A click needs the finger to lift over the same span it pressed. Lifting over
                // another link, or off the link, fires nothing.
                if (!this.dragging && touchStartedOverLink && touchedSpan == this.pressedSpan) {
                    Spanned text = (Spanned)widget.getText();
                    String url;
                    if (touchedSpan instanceof URLSpan) {
                        url = ((URLSpan)touchedSpan).getURL();
                    } else {
                        url = text.subSequence(text.getSpanStart(touchedSpan), text.getSpanEnd(touchedSpan)).toString();
                    }

                    ComponentFactory2 listener = this.listener;
                    if (listener == null) {
                        touchedSpan.onClick(widget);
                    } else {
                        // the listener consumes the urls it knows; any other url goes to the span itself
                        boolean handled = true;
                        Object target = listener.target;
                        // listener.kind selects the screen type that target is cast to. Kind 21 is
                        // the login fragment, 12 is the register activity, and any other kind is
                        // the register fragment.
                        switch (listener.kind) {
                            case 21: {
                                LoginFragment fragment = (LoginFragment)target;
                                Checks.checkNotNullParameter(url, "url");
                                // Create and forgot are the two URLs this branch consumes.
                                if (url.equals("http://create")) {
                                    fragment.getViewModel().onAction(OpenRegisterEvent.INSTANCE);
                                    break;
                                }

                                if (url.equals("http://forgot")) {
                                    // Builds a reset-password dialog with an email field. Submit
                                    // is wired to a DialogClickHandler holding the field and the
                                    // fragment, and cancel to a dismiss listener.
                                    View dialogView = LayoutInflater.from(fragment.requireContext())
                                            .inflate(R.layout.dialog_submit_email_view, null);
                                    ((TextView)dialogView.findViewById(R.id.desc_text))
                                            .setText(R.string.reset_pwd_label);
                                    EditText emailInput = (EditText)dialogView.findViewById(R.id.enter_email);
                                    ProgressDialog progressDialog = DialogHolder.progressDialog;
                                    FragmentActivity activity = fragment.requireActivity();
                                    String positiveText = fragment.getString(R.string.reset_pwd);
                                    DialogClickHandler onSubmit = new DialogClickHandler(1, emailInput, fragment);
                                    DialogDismissListener onCancel = new DialogDismissListener(6);
                                    String title = fragment.getString(R.string.reset_pwd);
                                    DialogBuilder builder = new DialogBuilder(activity);
                                    builder.setPositiveButton(positiveText, onSubmit);
                                    DialogParams params = (DialogParams)builder.params;
                                    params.negativeButtonText = "cancel";
                                    params.negativeButtonListener = onCancel;
                                    params.title = title;
                                    params.view = dialogView;
                                    builder.show();
                                    break;
                                }

                                // No URL matched, so the span's own click runs below.
                                handled = false;
                                break;
                            }
                            case 12: {
                                // The register activity's terms, privacy and log-in links; log in
                                // goes back to the screen that opened the form.
                                RegisterActivity activity = (RegisterActivity)target;
                                // The three URLs are compared exactly, so any difference in case
                                // or a trailing slash falls through to the span.
                                if (url.equals("http://terms_of_use")) {
                                    activity.showTerms(widget);
                                    break;
                                }

                                if (url.equals("http://privacy_policy")) {
                                    activity.showPrivacyPolicy(widget);
                                    break;
                                }

                                if (url.equals("http://log_in")) {
                                    activity.finish();
                                    break;
                                }

                                handled = false;
                                break;
                            }
                            default: {
                                // Both fragment branches check url for null first and fail at once
                                // if it is null.
                                RegisterFragment fragment = (RegisterFragment)target;
                                Checks.checkNotNullParameter(url, "url");
                                // Terms and privacy open the matching web page from the fragment's
                                // context.
                                if (url.equals("http://terms_of_use")) {
                                    int requestCode = WebviewActivity.REQUEST_CODE;
                                    WebLinks.openTermsOfUse(fragment.requireContext());
                                    break;
                                }

                                if (url.equals("http://privacy_policy")) {
                                    int requestCode = WebviewActivity.REQUEST_CODE;
                                    WebLinks.openPrivacyPolicy(fragment.requireContext());
                                    break;
                                }

                                if (url.equals("http://log_in")) {
                                    // Log-in is handed to the fragment's view model as an event.
                                    fragment.getViewModel().onAction(OpenLoginEvent.INSTANCE);
                                    break;
                                }

                                handled = false;
                                break;
                            }
                        }

                        // handled starts true, so the span's click runs only when a branch cleared
                        // it.
                        if (!handled) {
                            touchedSpan.onClick(widget);
                        }
                    }
                }

                // The gesture state and highlight are reset on every up, whether or not a click
                // fired.
                this.dragging = false;
                this.pressedSpan = null;
                this.removeHighlight(widget);
                return touchStartedOverLink;
            // ACTION_MOVE: the highlight tracks the finger, and moving off the link removes it.
            case 2:
                if (!this.dragging) {
                    if (touchedSpan != null) {
                        this.highlightSpan(widget, touchedSpan, buffer);
                    } else {
                        this.removeHighlight(widget);
                    }
                }

                return touchStartedOverLink;
            // ACTION_CANCEL resets the same state as up but never clicks.
            case 3:
                this.dragging = false;
                this.pressedSpan = null;
                this.removeHighlight(widget);
                return false;
            default:
                return false;
        }
    }
}
