package unnamed;

/**
 * The theme of the permission consent prompt (the age gate pre-prompt): background, logo, title,
 * description and its two buttons.
 */
public class ConsentTheme {
    public String backgroundColor;
    public String show;
    public boolean showLogo;
    /**
     * These are kept as Object, so callers cast them to the type they expect.
     */
    public Object logoUrl;
    public Object title;
    public Object description;
    public Object primaryButton;
    public Object secondaryButton;
}
