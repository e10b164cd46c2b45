/*
 * Moves focus to the first visible RecyclerView item while the user scrolls, so accessibility
 * focus stays with the list content. onScrollStateChanged sets the scrolling flag and onScrolled
 * reads it. It acts only when neither the list nor a child has focus and the layout manager is a
 * LinearLayoutManager. Downward scrolls always refocus; upward scrolls refocus unless the
 * AccessibilityManager reports it is disabled.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom RecyclerView scroll listener, to manage focus state for a11y navigation.
 */
public final class FocusAfterScrollListener extends RecyclerView.OnScrollListener {
  /**
   * True while dragging or settling, false once the list is idle; onScrolled reads it to ignore
   * offsets that arrive with no scroll in progress.
   */
  public boolean scrolling;

  @Override public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
    // 0 is the idle scroll state.
    this.scrolling = newState != 0;
  }

  @Override
  public final void onScrolled(final RecyclerView rv, final int dx, final int dy) {
    // If the list or one of its children already has focus, that focus is left where it is.
    if (scrolling && !rv.hasFocus()) {
      // Other layout managers don't offer findFirstVisibleItemPosition, so the listener does
      // nothing for them.
      final LinearLayoutManager manager = rv.getLayoutManager() instanceof LinearLayoutManager m ? m : null;

      if (manager != null) {
        // A dy of 0, such as a horizontal-only scroll, matches neither branch and changes nothing.
        if (dy > 0) {
          final int position = manager.findFirstVisibleItemPosition();
          // -1 is RecyclerView.NO_POSITION, which is returned when no item is visible, for example
          // in an empty list.
          final Number pos = position != -1 ? position : null;
          if (pos != null) {
            // findViewByPosition may return null for a position with no laid-out view, hence the
            // check.
            final View view = manager.findViewByPosition(pos.intValue());
            if (view != null) { view.requestFocus(); }
          }
        } else if (dy < 0) {
          final Object service = rv.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
          final AccessibilityManager accessibilityManager = service instanceof AccessibilityManager am ? am : null;
          // If the service is not an AccessibilityManager, the code still refocuses; only a
          // manager that reports disabled stops it.
          if (accessibilityManager != null && !accessibilityManager.isEnabled()) { return; }
          final int position = manager.findFirstVisibleItemPosition();
          final Number pos = position != -1 ? position : null;
          if (pos != null) {
            final View view = manager.findViewByPosition(pos.intValue());
            if (view != null) { view.requestFocus(); }
          }
        }
      }
    }
  }
}
