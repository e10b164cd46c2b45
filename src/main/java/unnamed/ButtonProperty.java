package unnamed;

/**
 * The colours of a TV list's rows (the vendor list's rows, tv/adapters/a and b): as they stand,
 * while a row has the focus and once its details are entered. Taken from the configuration's menu
 * (MenuUiProperty); an empty colour leaves the row's colour as it is.
 */
public class ButtonProperty {
    public String defaultTextColor;
    public String defaultBackgroundColor;
    public String focusedTextColor;
    public String focusedBackgroundColor;
    public String selectedTextColor;
    public String selectedBackgroundColor;

    /**
     * The menu's six colours are copied once; later changes to menu are not seen here, and the
     * fields stay public and writable.
     */
    public ButtonProperty(MenuUiProperty menu) {
        defaultTextColor = menu.textColor;
        defaultBackgroundColor = menu.color;
        focusedTextColor = menu.focusTextColor;
        focusedBackgroundColor = menu.focusColor;
        selectedTextColor = menu.activeTextColor;
        selectedBackgroundColor = menu.activeColor;
    }
}
