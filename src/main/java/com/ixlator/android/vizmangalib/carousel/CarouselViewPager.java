package com.ixlator.android.vizmangalib.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import unnamed.FixedDurationScroller;
import unnamed.ImageClickListener;
import unnamed.PagingView;

/**
 * A custom ViewPager whose height matches the tallest of its pages, measured against the pager's inner width.
 * This makes it dynamic for child views that have differing heights. The transition between pages uses a
 * fixed scroll duration, and a tap on a page is reported to the {@link ImageClickListener}.
 */
public class CarouselViewPager extends PagingView {
    /**
     * A tap whose horizontal travel between down and up stays under this many pixels counts as a
     * click, not a swipe.
     */
    public final float clickSlop = 5.0f;

    public ImageClickListener imageClickListener;
    public FixedDurationScroller scroller;

    public float touchDownX = 0;

    private boolean movedPastSlop = false;

    public CarouselViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Hack to set a custom duration on the scroller
        try {
            // The field names are looked up by reflection, so renaming them in PagingView makes
            // this throw. The exception is swallowed, which leaves the stock scroller in place and
            // scroller null.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);
            // This reuses PagingView's static interpolator, so only the duration changes and the
            // easing stays the same.
            scroller = new FixedDurationScroller(getContext(), (Interpolator) sInterpolator.get(null));
            scroller.duration = 600;
            mScroller.set(this, scroller);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is kind of hacky, but it works for our purposes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured against the width inside the padding, never negative, and keep the
        // parent's width mode.
        int w = MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()), MeasureSpec.getMode(widthMeasureSpec));
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A height spec of 0 is UNSPECIFIED with size 0, so each child reports its natural
            // height.
            child.measure(w, 0);
            int newH = child.getMeasuredHeight();
            if (newH > h) h = newH;
        }
        // If every child measured 0, or there are no children, the incoming height spec is kept.
        // Otherwise the pager is forced to the tallest child's height.
        super.onMeasure(widthMeasureSpec, h != 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                movedPastSlop = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - touchDownX) >= clickSlop) {
                    movedPastSlop = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                float currentX = ev.getX();
                // A release near the start point still goes to super so any drag is ended; it
                // counts as a click only if the gesture never moved past the slop.
                if (Math.abs(touchDownX - currentX) < clickSlop) {
                    if (!movedPastSlop && imageClickListener != null) {
                        imageClickListener.onItemClick(getCurrentItem());
                    }
                    return super.onTouchEvent(ev);
                }
                // Only a swipe release resets the down position. After a click it keeps its value
                // until the next ACTION_DOWN.
                touchDownX = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A setter for the internal {@link ImageClickListener}. This is needed so external places have a way to set an
     * onClick listener for the carousel.
     *
     * @param imageClickListener To handle image clicks.
     */
    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * @param velocity in milliseconds.
     */
    public void setTransitionVelocity(int velocity) {
        // This sets the scroll duration, not a speed. It throws NullPointerException if the
        // reflective setup in the constructor failed.
        scroller.duration = velocity;
    }
}
