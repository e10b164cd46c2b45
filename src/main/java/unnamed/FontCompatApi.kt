package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo

/**
 * Builds typefaces from downloaded or bundled font files before API 29: the best matching file is
 * copied to a temporary file and loaded from there.
 */
open class FontCompatApi : WebNavigator() {

    override fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, i: Int): Typeface? {
        // An empty font list gives no typeface rather than an exception.
        if (fonts.isEmpty()) {
            return null
        }
        val font = chooseFont(fonts, i) ?: return null
        val stream = context.contentResolver.openInputStream(font.uri) ?: return null
        // use closes the stream even when creating the typeface fails.
        return stream.use { createFromInputStream(context, it) }
    }

    override fun createFromResourceFile(context: Context, entry: FontFamilyFilesResourceEntry, resources: Resources, i: Int): Typeface? {
        // Bit 0 asks for bold, bit 1 for italic; the entry nearest in weight, then slant, wins.
        val weight = if ((i and 1) == 0) 400 else 700
        val italic = (i and 2) != 0
        // Weight distance is doubled so slant only breaks ties: asking 400 upright, a 400 italic
        // entry scores 1, a 500 upright one 200.
        val best = entry.entries.minByOrNull { Math.abs(it.weight - weight) * 2 + if (it.isItalic == italic) 0 else 1 }
            ?: return null
        return createFromResources(context, resources, best.resourceId, best.fileName, i)
    }

    /** Moves the pen of the path to (x, y) without drawing. */
    override fun moveTo(path: PathBuilder, x: Float, y: Float) {
        // pivotX and pivotY hold the current pen point.
        path.pivotX = x
        path.pivotY = y
    }
}
