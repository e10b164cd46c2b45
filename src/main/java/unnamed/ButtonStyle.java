package unnamed;

/** The text and background colours of a focused list row. */
public final class ButtonStyle {
    public final Object textColor;
    public final Object backgroundColor;

    /**
     * Both colours are typed Object; nothing here checks what kind of colour is passed.
     */
    public ButtonStyle(Object textColor, Object backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}
