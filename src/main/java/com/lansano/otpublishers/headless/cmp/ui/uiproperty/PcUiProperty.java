package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The TV SDK list as the preference center data describes it ("pcUIData"): its title (the SDK
 * list label), background, the purpose filter's icon and texts, and the text shown when a filter
 * leaves no SDK.
 */
public class PcUiProperty {
    public String title;
    public String backgroundColor;
    /** The purpose filter icon; its visibility is a View visibility. */
    public BackButtonProperty filterIconProperty = new BackButtonProperty();
    public EmptyState emptyStateProperty = new EmptyState();
    public FilterUiProperties filterProperty = new FilterUiProperties();

    /** What the list shows when a filter leaves no entry. */
    public static class EmptyState {
        /**
         * Null unless set; the list then has no empty-state text.
         */
        public String emptyText;
    }
}
