package unnamed;

import com.google.android.material.tabs.TabLayout;

public interface MangaSource extends BaseSource, TabLayout.OnTabSelectedListener
{
    /* A tab listener on this package's Tab: material's tabs are handed on as such (Tab.of). */

    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);

    void onTabReselected(Tab tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        onTabSelected(Tab.of(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        onTabUnselected(Tab.of(tab));
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        onTabReselected(Tab.of(tab));
    }

    @Override
    default Object base() {
        return this;
    }
}
