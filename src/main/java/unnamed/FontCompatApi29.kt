/*
 * Builds a Typeface by loading every font it can, from content URIs or from resources, into one
 * FontFamily. It then picks the style named by the flag bits through a custom fallback builder.
 * Files that fail to load are skipped, and when none load the result is null.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import androidx.annotation.RequiresApi
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import java.io.IOException

/**
 * Builds typefaces from API 29 on: all files of a family go into one font family, and the system
 * picks the face that matches the style.
 */
@RequiresApi(29)
class FontCompatApi29 : FontCompatApi() {

    override fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, i: Int): Typeface? {
        var builder: FontFamily.Builder? = null
        for (info in fonts) {
            try {
                // A provider that gives no descriptor skips this font. The use block closes the
                // descriptor once the font is built.
                val descriptor = context.contentResolver.openFileDescriptor(info.uri, "r", null) ?: continue
                descriptor.use {
                    val font = Font.Builder(it)
                        .setWeight(info.weight)
                        .setSlant(if (info.isItalic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(info.ttcIndex)
                        .build()
                    // The first font that loads creates the family builder, and each later one is
                    // added to it.
                    if (builder == null) builder = FontFamily.Builder(font) else builder!!.addFont(font)
                }
            } catch (ignore: IOException) {
            }
        }
        // Null when every font was skipped or fonts was empty.
        val family = builder?.build() ?: return null
        return Typeface.CustomFallbackBuilder(family).setStyle(styleOf(i)).build()
    }

    override fun createFromResourceFile(context: Context, entry: FontFamilyFilesResourceEntry, resources: Resources, i: Int): Typeface? {
        var builder: FontFamily.Builder? = null
        for (file in entry.entries) {
            try {
                // Resource fonts also carry their variation settings, which the URI path does not
                // set.
                val font = Font.Builder(resources, file.resourceId)
                    .setWeight(file.weight)
                    .setSlant(if (file.isItalic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT)
                    .setTtcIndex(file.ttcIndex)
                    .setFontVariationSettings(file.variationSettings)
                    .build()
                if (builder == null) builder = FontFamily.Builder(font) else builder!!.addFont(font)
            } catch (ignore: IOException) {
            }
        }
        val family = builder?.build() ?: return null
        return Typeface.CustomFallbackBuilder(family).setStyle(styleOf(i)).build()
    }

    /**
     * Bit 0 picks bold weight and bit 1 italic slant. For example, i = 3 gives weight 700 italic
     * and i = 0 gives weight 400 upright.
     */
    private fun styleOf(i: Int): FontStyle {
        return FontStyle(
            if ((i and 1) == 0) FontStyle.FONT_WEIGHT_NORMAL else FontStyle.FONT_WEIGHT_BOLD,
            if ((i and 2) == 0) FontStyle.FONT_SLANT_UPRIGHT else FontStyle.FONT_SLANT_ITALIC
        )
    }
}
