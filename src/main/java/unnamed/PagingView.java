package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager that the carousel (CarouselViewPager) pages with: androidx's ViewPager. Its pages
 * (adapter) and current page (currentItem) are kept where its accessibility reads them.
 */
public class PagingView extends ViewPager {
    public PagerAdapterBase adapter;
    public int currentItem;

    public PagingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps currentItem in step whenever another page is selected.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }
        });
    }

    @Override
    public void setAdapter(androidx.viewpager.widget.PagerAdapter pages) {
        super.setAdapter(pages);
        // A null adapter clears the wrapper, so any code that reads adapter must allow for null.
        adapter = pages == null ? null : new PagerAdapterBase(pages);
        // Read again here so that currentItem matches after every change of adapter.
        currentItem = getCurrentItem();
    }
}
