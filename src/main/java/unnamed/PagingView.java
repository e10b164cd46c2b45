package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager that the carousel (CarouselViewPager) pages with: androidx's ViewPager. */
public class PagingView extends ViewPager {
    public PagingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
