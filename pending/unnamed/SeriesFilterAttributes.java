/*
 * Reads a view's XML attributes into public fields. applyAttributes obtains the SERIES_FILTER
 * styled attributes and walks only the attributes that are set. It translates each styleable index
 * through ATTRIBUTE_KEYS into a case number and stores the parsed value in the matching field.
 * Fields not named in the XML keep their prior values, because most reads pass the current field
 * as the default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class SeriesFilterAttributes
{
    /**
     * Maps a styleable index to the case number used in applyAttributes; for example, index 3
     * selects case 1, which sets scale. An index missing from the map yields 0, which matches no
     * case, so that attribute is ignored.
     */
    public static final SparseIntArray ATTRIBUTE_KEYS = new SparseIntArray();
    public float    alpha;
    public String   resourcePath;
    public int      maxWidth;
    public int      minWidth;
    public int      maxLines;
    public float    scale;
    public float    rotation;
    public int      orientation;
    public int      resourceId;

    static
    {
        ATTRIBUTE_KEYS.append(3, 1);
        ATTRIBUTE_KEYS.append(5, 2);
        ATTRIBUTE_KEYS.append(9, 3);
        ATTRIBUTE_KEYS.append(2, 4);
        ATTRIBUTE_KEYS.append(1, 5);
        ATTRIBUTE_KEYS.append(0, 6);
        ATTRIBUTE_KEYS.append(4, 7);
        ATTRIBUTE_KEYS.append(8, 8);
        ATTRIBUTE_KEYS.append(7, 9);
        ATTRIBUTE_KEYS.append(6, 10);
    }

    public final void applyAttributes(Context ctx, AttributeSet attrs)
    {
        TypedArray viewAttrs = ctx.obtainStyledAttributes(attrs, StyleableArrays.SERIES_FILTER);

        // getIndexCount counts only attributes given in the XML or style, so the loop never visits
        // unset ones.
        int n = viewAttrs.getIndexCount();
        for (int i = 0; i < n; i++)
        {
            int attr = viewAttrs.getIndex(i);
            switch (SeriesFilterAttributes.ATTRIBUTE_KEYS.get(attr))
            {
                case 1:
                    this.scale = viewAttrs.getFloat(attr, this.scale);

                    break;
                case 2:
                    this.maxLines = viewAttrs.getInt(attr, this.maxLines);

                    break;
                case 3:
                    TypedValue type = viewAttrs.peekValue(attr);
                    if (type.type == 3)
                    {
                        String textStyleStr = viewAttrs.getString(attr);
                    }
                    else
                    {
                        String textStyleStr = AttributeNames.VALUES[viewAttrs.getInteger(attr, 0)];
                    }
                    break;
                case 4:
                    int textStyle = viewAttrs.getInt(attr, 0);

                    break;
                case 5:
                    this.minWidth = ResourceIds.lookupId(viewAttrs, attr, this.minWidth);

                    break;
                case 6:
                    this.maxWidth = viewAttrs.getInteger(attr, this.maxWidth);

                    break;
                case 7:
                    this.alpha = viewAttrs.getFloat(attr, this.alpha);
                    break;
                case 8:
                    this.orientation = viewAttrs.getInteger(attr, this.orientation);
                    break;
                case 9:
                    this.rotation = viewAttrs.getFloat(attr, this.rotation);
                    break;
                case 10:
                    // A reference value (TypedValue.TYPE_REFERENCE, 1) is stored directly in
                    // resourceId. A string value (TYPE_STRING, 3) is kept in resourcePath; when it
                    // has a slash after its first character, as in "a/b", it is also resolved with
                    // getResourceId. A string starting with "/" is only stored. In both lookups -1
                    // is the fallback when no resource id is found.
                    TypedValue tv = viewAttrs.peekValue(attr);
                    if (tv.type == 1)
                    {
                        this.resourceId = viewAttrs.getResourceId(attr, -1);
                    }
                    else
                    {
                        if (tv.type == 3)
                        {
                            this.resourcePath = viewAttrs.getString(attr);
                            if (this.resourcePath.indexOf("/") > 0)
                            {
                                this.resourceId = viewAttrs.getResourceId(attr, -1);
                            }
                        }
                        else
                        {
                            viewAttrs.getInteger(attr, this.resourceId);
                        }
                    }
            }
        }
        // Returns the TypedArray to the framework; no reads from viewAttrs may follow.
        viewAttrs.recycle();
    }
}
