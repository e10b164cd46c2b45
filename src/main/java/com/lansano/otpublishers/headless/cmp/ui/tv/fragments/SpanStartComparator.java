/*
 * Orders ClickableSpan objects by the offset where each one starts in a single Spannable. Mode 0
 * compares the starts in argument order, and any other mode swaps them to reverse that order. Both
 * arguments are cast to ClickableSpan and looked up in that Spannable, so they must be spans of
 * it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.text.Spannable;
import android.text.style.ClickableSpan;

import java.util.Comparator;

import unnamed.IntComparison;

public final class SpanStartComparator implements Comparator {
    public final int mode;
    public final Spannable spannable;

    public SpanStartComparator(Spannable spannable, int i) {
        this.mode = i;
        this.spannable = spannable;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ClickableSpan clickableSpan = (ClickableSpan) obj;
                ClickableSpan clickableSpan2 = (ClickableSpan) obj2;
                Spannable spannable = this.spannable;
                return IntComparison.compare(spannable.getSpanStart(clickableSpan), spannable.getSpanStart(clickableSpan2));
            default:
                ClickableSpan clickableSpan3 = (ClickableSpan) obj2;
                Spannable spannable2 = this.spannable;
                // The starts are passed in the opposite order to mode 0: for spans starting at 3
                // and 10 this compares 10 with 3, which inverts whatever ordering mode 0 gives.
                return IntComparison.compare(spannable2.getSpanStart(clickableSpan3), spannable2.getSpanStart((ClickableSpan) obj));
        }
    }
}
