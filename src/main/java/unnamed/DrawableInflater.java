/*
 * Provides thin static wrappers over platform drawable calls. They inflate an existing Drawable
 * from XML with a theme, read a TypedArray's changing-configuration mask, and create a Drawable
 * from the current XML element through createFromXmlInner. XML and I/O exceptions propagate to the
 * caller unchanged.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Pass-throughs for drawable inflation from XML. */
public abstract class DrawableInflater {
    public static void inflateDrawable(Drawable drawable, Resources resources, XmlPullParser pullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(resources, pullParser, attributeSet, theme);
    }

    public static int getConfigChanges(TypedArray typedArray) {
        return typedArray.getChangingConfigurations();
    }

    public static Drawable createDrawableFromXml(Resources resources, XmlPullParser pullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(resources, pullParser, attributeSet, theme);
    }
}
