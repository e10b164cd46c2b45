/*
 * Converts an HTML string into a styled Spanned through Android's Html.fromHtml, with flags 0.
 */
package com.lansano.otpublishers.headless.Internal.profile;

import android.text.Html;
import android.text.Spanned;

public abstract class ProfileHtml {
    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, 0);
    }
}
