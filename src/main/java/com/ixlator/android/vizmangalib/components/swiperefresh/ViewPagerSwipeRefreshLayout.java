/*
 * Keeps pull-to-refresh from taking gestures that turn sideways. onInterceptTouchEvent records the
 * down point, then on each move compares horizontal travel with the touch slop and with vertical
 * travel. Once a gesture is judged sideways, interception is declined for the rest of that
 * gesture, so the child keeps the events; other events go to SwipeRefreshLayout's own handling.
 */
package com.ixlator.android.vizmangalib.components.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the home store that leaves mostly sideways drags (the horizontal scrollers
 * and pagers inside its list) to the child instead of starting a refresh.
 */
public class ViewPagerSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean sideways;

    public ViewPagerSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ViewPagerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                // For example, with touchSlop 8, a move of dx 12 and dy 5 marks the gesture
                // sideways, while dx 12 and dy 20 goes on to the refresh logic.
                if (sideways || (dx > touchSlop && dx > Math.abs(event.getY() - downY))) {
                    sideways = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
