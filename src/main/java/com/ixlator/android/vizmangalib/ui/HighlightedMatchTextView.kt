/*
 * Highlights the first case-insensitive occurrence of a query in a TextView by wrapping it in a
 * red font tag and rendering the result with Html.fromHtml. highlightMatch stores the text, the
 * query and the match bounds. onLayout then reads these to see whether the match falls past
 * maxLines. If it does, onLayout calls highlightMatch again with a trimmed, ellipsized string and
 * resetPassCount false, and layoutPassCount caps this re-slicing at three passes.
 */
package com.ixlator.android.vizmangalib.ui

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class HighlightedMatchTextView(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    private var fullText: String? = null
    private var searchTerm: String? = null
    /**
     * -1 means no match, which makes onLayout do nothing.
     */
    private var matchStart: Int = -1
    private var matchEnd: Int = -1
    /**
     * Starts at -1, so the first increment in onLayout yields 0.
     */
    private var layoutPassCount: Int = -1

    fun highlightMatch(
        text: String?,
        query: String?,
        resetPassCount: Boolean
    ): Boolean {
        var sliced = false
        // Callers pass true for new text; onLayout passes false so its own re-slices keep
        // counting.
        if (resetPassCount) layoutPassCount = -1

        matchStart = -1
        matchEnd = -1
        fullText = text
        searchTerm = query

        if (text != null && text.isNotEmpty()) {
            // Non-empty text needs a non-null query, or the !! throws.
            matchStart = text.lowercase(Locale.ROOT)
                .indexOf(query!!.lowercase(Locale.ROOT))

            if (matchStart > -1) {
                matchEnd = matchStart + query.length
                // Taken from the original text, so it keeps that casing.
                val matchText = text.substring(matchStart, matchEnd)

                // the match is searched literally, not as a regular expression
                val pattern = Pattern.compile(Pattern.quote(matchText))
                // replaceAll wraps every occurrence with exactly this casing. For "Cat cat" and
                // query "cat", the match is "Cat", so only the first word turns red.
                // quoteReplacement keeps $ and \ literal.
                val value =
                    pattern.matcher(text).replaceAll(Matcher.quoteReplacement("<font color='red'>" + matchText + "</font>"))
                this.text = Html.fromHtml(value)
                sliced = true
            }
        }
        // Null, empty or unmatched text is shown plain and the method returns false.
        if (!sliced) this.text = text
        return sliced
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // shift the visible window so that the match stays on screen, at most three passes
        if (++layoutPassCount < 3 && maxLines > 0 && matchStart > -1) {
            val lastVisibleTextIndex = layout.getLineEnd(maxLines - 1)
            if (lastVisibleTextIndex < matchEnd - 2) {

                // Example: fullText length 100 and lastVisibleTextIndex 60 give 100 < 110, so
                // sliceIndex is 100-60+10=50 and the view shows "…" plus the text from index 50.
                if (fullText!!.length < (lastVisibleTextIndex * 2) - 10) {

                    val sliceIndex = fullText!!.length - lastVisibleTextIndex + 10
                    highlightMatch("…" + fullText!!.substring(sliceIndex), searchTerm, false)
                } else {

                    // Example: lastVisibleTextIndex 80 and maxLines 2 give 40 characters per line.
                    // A 10-character match gives (40-10)/2-2=13, so a match at 150 slices from
                    // 137.
                    val variance =
                        (((lastVisibleTextIndex / maxLines) - (matchEnd - matchStart)) / 2) - 2
                    val sliceIndex = matchStart - variance
                    highlightMatch("…" + fullText!!.substring(sliceIndex), searchTerm, false)
                }
            } else if (lastVisibleTextIndex < fullText!!.length - 2) {
                highlightMatch(fullText!!.substring(0, lastVisibleTextIndex - 2) + "…", searchTerm, false)
            }
        }
    }
}
