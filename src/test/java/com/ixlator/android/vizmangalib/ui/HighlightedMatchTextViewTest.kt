/*
 * Checks highlightMatch on a hit and on a miss. On a hit it returns true, keeps the text and
 * covers the match with exactly one red ForegroundColorSpan, whatever the query's case. On a miss
 * it returns false and adds no such span.
 */
package com.ixlator.android.vizmangalib.ui

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search results mark the part of a title that matches the query (browse and search). */
@RunWith(RobolectricTestRunner::class)
class HighlightedMatchTextViewTest {
    private val view = HighlightedMatchTextView(
        RuntimeEnvironment.getApplication(),
        Robolectric.buildAttributeSet().build()
    )

    @Test
    fun marksTheMatchInRedWhateverItsCase() {
        assertTrue(view.highlightMatch("One Piece", "PIECE", true))
        val text = view.text as Spanned
        assertEquals("One Piece", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, span.foregroundColor)
        // "One " has four characters, so the span must run from 4 to 9, the five letters of Piece.
        assertEquals("Piece", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
    }

    @Test
    fun leavesTheTextPlainWithoutAMatch() {
        assertFalse(view.highlightMatch("Naruto", "bleach", true))
        assertEquals("Naruto", view.text.toString())
        // as? Spanned gives null for plain text, and isNullOrEmpty accepts that as well as a
        // Spanned with no spans; 6 is the length of Naruto.
        assertTrue((view.text as? Spanned)?.getSpans(0, 6, ForegroundColorSpan::class.java).isNullOrEmpty())
    }
}
