package unnamed;

/**
 * The menu (the tabs of the TV preference center) as "pcUIData.menu" describes it: its colours,
 * focused and active colours.
 */
public class MenuUiProperty {
    /**
     * Fixed at construction, unlike the colours, which are set later and may be null.
     */
    public final int visibility;
    public String color;
    public String textColor;
    public String focusColor;
    public String focusTextColor;
    public String activeColor;
    public String activeTextColor;

    /** visibility is a View visibility; 8 (GONE) until the configuration shows the menu. */
    public MenuUiProperty(int visibility) {
        this.visibility = visibility;
    }

    /* The TV lists read the menu colours under these names. */

    public String getBackgroundColor() {
        // The getters only rename fields. Nothing is parsed or converted, so null stays null.
        return color;
    }

    public String getFocusedBackgroundColor() {
        return focusColor;
    }

    public String getFocusedTextColor() {
        return focusTextColor;
    }

    /** The colours of the selected (active) entry. */
    public String getSelectedBackgroundColor() {
        return activeColor;
    }

    public String getSelectedTextColor() {
        return activeTextColor;
    }
}
