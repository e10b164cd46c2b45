package com.lansano.otpublishers.headless.cmp.ui.tv.datautils;

import unnamed.UiEventData;

/**
 * Data shared by the TV consent screens: the state the TV container started in (0 the banner,
 * 1 the preference center), and the closing UI event that the close controls hand on when they
 * end the consent screens.
 */
public final class TvDataUtils {
    private static final TvDataUtils INSTANCE = new TvDataUtils();

    /** The state the TV container started in: 0 the banner, any other value the preference center. */
    public volatile int startState;

    private TvDataUtils() {
    }

    public static TvDataUtils getInstance() {
        return INSTANCE;
    }

    /** The UI event that reports the consent screens closed (event 17), filled in by the closer. */
    public static UiEventData defaultData() {
        return new UiEventData(17, 1);
    }

    public static UiEventData getDefault() {
        return defaultData();
    }

    public static UiEventData getEmptyOTUIProperty() {
        return defaultData();
    }
}
