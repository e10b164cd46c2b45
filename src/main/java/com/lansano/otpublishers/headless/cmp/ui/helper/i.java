/*
 * Tag handler for HTML-to-text conversion that writes list markers: each li gets a new line, a tab
 * and a bullet under ul, or a running number and a period otherwise. It keeps the last list type
 * and an item counter across calls.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public final class i implements Html.TagHandler {
    public int c = 1;
    public String b;
    /**
     * True when the next li call should write a marker; it flips on each li call because the
     * opening flag is never consulted.
     */
    public boolean a = true;

    @Override
    public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("ul".equals(tag)) {
            b = "UL";
        } else if ("ol".equals(tag)) {
            b = "OL";
        }

        // Each li is reported twice (open and close); only every other call writes a marker.
        if ("li".equals(tag)) {
            if ("UL".equals(b)) {
                if (a) {
                    output.append("\n\t\u2022");
                    a = false;
                } else {
                    a = true;
                }
            } else {
                // With b still null or set by ol, items are numbered: the first writes a new line,
                // a tab and "1. ", then moves c to 2.
                if (a) {
                    output.append("\n\t").append(String.valueOf(c)).append(". ");
                    a = false;
                    c++;
                } else {
                    a = true;
                }
            }
        }
    }
}
