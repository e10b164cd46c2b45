/*
 * Paging view whose touch handling can be switched off; TouchImageView.zoomTo turns paging off
 * while its image is zoomed and back on at scale 1.
 */
package com.ixlator.android.vizmangalib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.PagingView;

public class MangaViewPager extends PagingView {
    public boolean pagingEnabled = true;

    public MangaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The && short-circuits, so while paging is off the superclass never sees the event.
            return pagingEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
