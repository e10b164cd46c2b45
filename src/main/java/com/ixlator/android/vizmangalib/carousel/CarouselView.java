package com.ixlator.android.vizmangalib.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import unnamed.ImageClickListener;
import unnamed.ThumbnailLoader;

/**
 * Horizontally paged image carousel on the app's CarouselViewPager. The page count is set from
 * outside; the image listener fills the image of each page as it is made, and the click listener
 * hears taps on the page shown.
 */
public class CarouselView extends FrameLayout {

    private final CarouselViewPager pager;
    private final PageAdapter adapter = new PageAdapter();
    private ThumbnailLoader imageListener;
    private int pageCount;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager is built in code without attributes and fills the frame both ways, so it
        // always takes the carousel's full size.
        pager = new CarouselViewPager(context, null);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImageListener(ThumbnailLoader imageListener) {
        this.imageListener = imageListener;
        // A new listener refills every page, because getItemPosition answers POSITION_NONE and
        // every page is rebuilt after this call.
        adapter.notifyDataSetChanged();
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        pager.setImageClickListener(imageClickListener);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        // ViewPager throws when getCount differs from the count it last saw, so every change of
        // the count must be followed by notifyDataSetChanged.
        this.pageCount = pageCount;
        adapter.notifyDataSetChanged();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        // The pager jumps with no scroll animation. ViewPager clamps an item outside the range to
        // the first or last page.
        pager.setCurrentItem(item, false);
    }

    /** One image per page, filled by the image listener. */
    final class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            // CENTER_CROP fills the whole page and crops what overflows, instead of leaving bars
            // around the image.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // With no listener the page is left empty. Setting a listener later rebuilds the pages
            // and fills them.
            if (imageListener != null) {
                imageListener.loadThumbnail(position, image);
            }
            // The page object is the view itself, and it must be in the container before it is
            // returned.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity is enough, as instantiateItem returns the ImageView itself as the page
            // object.
            return view == object;
        }

        /** Pages are made again after a change, as their images may have changed. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
