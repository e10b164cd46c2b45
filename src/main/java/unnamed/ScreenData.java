package unnamed;

import java.util.Map;

/**
 * The content of a home screen, by section name (for example "home_screen_carousel").
 */
public final class ScreenData {
    /**
     * A raw map: keys are section names, and the values are not typed here.
     */
    public final Map pages;

    public ScreenData(Map pages) {
        this.pages = pages;
    }
}
