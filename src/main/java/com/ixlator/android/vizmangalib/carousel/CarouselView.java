package com.ixlator.android.vizmangalib.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Horizontally paged image carousel. The page count is set from outside; imageListener fills the
 * image of each page as it is shown, and imageClickListener hears taps on a page.
 */
public class CarouselView extends FrameLayout {

    /** Fills the image of one page. */
    public interface ImageListener {
        void setImageForPosition(int position, ImageView imageView);
    }

    /** Hears a tap on one page. */
    public interface ImageClickListener {
        void onClick(int position);
    }

    private final ViewPager2 pager;
    private final PageAdapter adapter = new PageAdapter();
    private ImageListener imageListener;
    private ImageClickListener imageClickListener;
    private int pageCount;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
        adapter.notifyDataSetChanged();
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        adapter.notifyDataSetChanged();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item, false);
    }

    final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new PageHolder(image);
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            if (imageListener != null) {
                imageListener.setImageForPosition(position, image);
            }
            final int page = position;
            image.setOnClickListener(view -> {
                if (imageClickListener != null) {
                    imageClickListener.onClick(page);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }

    static final class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
