package unnamed;

/**
 * A text element of the consent part's screens as its UI configuration describes it: the text
 * and its colour, alignment and font size (each null when the configuration sets none).
 */
public final class PropertyValue {
    public String text;
    public String textColor;
    public String textAlignment;
    /**
     * Kept as text, not a number; null when the configuration sets none.
     */
    public String fontSize;
}
