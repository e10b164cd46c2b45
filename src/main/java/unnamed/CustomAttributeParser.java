package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * Reads a CustomAttribute tag: its attributeName and the first value attribute given
 * (customColorValue, customIntegerValue, customFloatValue, customStringValue, customBoolean,
 * customDimension ...), stored under the attribute name.
 */
public final class CustomAttributeParser {
    private CustomAttributeParser() {
    }

    public static void parse(Context context, XmlPullParser parser, HashMap<String, Object> customValues) {
        AttributeSet attributes = Xml.asAttributeSet(parser);
        String name = null;
        Object value = null;
        int count = attributes.getAttributeCount();
        for (int i = 0; i < count; i++) {
            String attribute = attributes.getAttributeName(i);
            if ("attributeName".equals(attribute)) {
                name = attributes.getAttributeValue(i);
            } else if (value == null && attribute != null && attribute.startsWith("custom")) {
                value = attributes.getAttributeValue(i);
            }
        }
        // Without attributeName nothing is stored; with no value, null goes under the name,
        // replacing any earlier value.
        if (name != null) {
            customValues.put(name, value);
        }
    }
}
