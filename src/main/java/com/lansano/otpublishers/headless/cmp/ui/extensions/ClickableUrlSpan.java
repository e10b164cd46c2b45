/*
 * Clickable text span that, when tapped, opens the URL of the wrapped URLSpan through
 * CmpUtils.openUrl, using the context given at construction instead of the clicked view's context.
 */
package com.lansano.otpublishers.headless.cmp.ui.extensions;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.lansano.otpublishers.headless.Internal.CmpUtils;

import unnamed.Checks;

public final class ClickableUrlSpan extends ClickableSpan {

    public final int kind;
    public final Context context;
    public final URLSpan span;

    public ClickableUrlSpan(final Context context, final URLSpan span, final int kind) {
        this.kind = kind;
        this.context = context;
        this.span = span;
    }

    @Override
    public final void onClick(final View view) {
        // Any kind value other than 0 opens the URL the same way and only leaves out the null
        // check on the view.
        switch (this.kind) {
            case 0: {
                // Only this variant checks the clicked view for null.
                Checks.checkNotNull(view, "view");
                final Context context = this.context;
                // The URL is read from the wrapped span on each click and not stored in this
                // object.
                final String url = this.span.getURL();
                CmpUtils.openUrl(context, url);
                return;
            }
            default: {
                final Context context = this.context;
                final String url = this.span.getURL();
                CmpUtils.openUrl(context, url);
                return;
            }
        }
    }
}
