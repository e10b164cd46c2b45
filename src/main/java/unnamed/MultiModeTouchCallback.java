/*
 * A shared class whose mode, fixed by the constructor, decides what its target, attemptCount and
 * dragging fields mean. Mode 0 backs a drag-to-reorder list: it raises and moves the dragged item,
 * scales auto-scroll at the edges, and on drop writes new sort times for the moved series and any
 * neighbours it had to spread apart. Mode 1 drives an action bar view's visibility from the
 * attach, detach and release callbacks. Mode 2 only prints its options, attempt count and retry
 * flag in toString, and modes 3 and 4 only hold values.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class MultiModeTouchCallback implements ViewAnimationListener {
    /**
     * Ranges from 0 to 4; among the methods, only toString reads it.
     */
    public final int mode;
    /**
     * In mode 0 this caches the maximum scroll step, with -1 meaning not loaded yet; in mode 1 it
     * is the visibility applied on release; in modes 2 and 4 it is the attempt count.
     */
    public int attemptCount;
    public Object target;
    public boolean dragging;

    public MultiModeTouchCallback(DragListener listener) {
        this.mode = 0;
        Checks.checkParameter(listener, "listener");
        // The -1 makes interpolateOutOfBoundsScroll load the dimension on its first call.
        this.attemptCount = -1;
        this.target = listener;
        this.dragging = true;
    }

    public static int mirrorDirections(int flags, int axis) {
        // Only the bits inside the mask move; all other bits are kept as they are.
        int mask = flags & 789516;
        if (mask == 0) {
            return flags;
        }
        int notMirrored = flags & ~mask;
        if (axis == 0) {
            // On axis 0 the masked bits move up two places, so a masked bit of value 4 becomes 16.
            return notMirrored | (mask << 2);
        } else {
            // On the other axis the masked bits move up one place; those that land outside the
            // mask stay there, and those that land back inside move up two more, so 4 ends at 32
            // while 8 ends at 16.
            int rotated = mask << 1;
            // -789517 is the bitwise complement of 789516.
            notMirrored |= -789517 & rotated;
            return notMirrored | (789516 & rotated) << 2;
        }
    }

    public static int unmirrorDirections(int flags, int axis) {
        // 3158064 is 789516 shifted left by two, so this mask covers where the axis-0 shift in
        // mirrorDirections lands, and shifting right by two moves those bits back.
        int mask = flags & 3158064;
        if (mask == 0) {
            return flags;
        }
        int notMirrored = flags & ~mask;
        if (axis == 0) {
            return notMirrored | (mask >> 2);
        } else {
            // Same split as mirrorDirections, but shifting right instead of left.
            int rotated = mask >> 1;
            notMirrored |= -3158065 & rotated;
            return notMirrored | (3158064 & rotated) >> 2;
        }
    }

    @Override
    public final void onAttach() {
        // While dragging is true, onRelease leaves the visibility alone.
        this.dragging = true;
    }

    public static void drawChildTranslation(RecyclerView recyclerView, RecyclerViewHolder viewHolder, float dX, float dY, boolean active) {
        // The saved-elevation tag marks an item that has already been raised, so the sibling scan
        // runs once per drag rather than on every frame.
        if (active && viewHolder.itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap weakHashMap = ViewUtils.animatorMap;
            float elevation = ElevationHelper.getElevation(viewHolder.itemView);
            int childCount = recyclerView.getChildCount();
            float max = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != viewHolder.itemView) {
                    WeakHashMap weakHashMap2 = ViewUtils.animatorMap;
                    float childElevation = ElevationHelper.getElevation(child);
                    if (childElevation > max) {
                        max = childElevation;
                    }
                }
            }
            // Raising the item to one above the highest sibling draws it on top; with siblings at
            // 2 and 4 it gets 5.
            ElevationHelper.setElevation(viewHolder.itemView, max + 1.0f);
            // The original elevation is stored so that clearView can put it back.
            viewHolder.itemView.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(elevation));
        }
        viewHolder.itemView.setTranslationX(dX);
        viewHolder.itemView.setTranslationY(dY);
    }

    @Override
    public final void onDetach() {
        ((ActionBarContextView) this.target).setVisibility(View.VISIBLE);
        this.dragging = false;
    }

    public MultiModeTouchCallback(ActionBarContextView actionBarContextView) {
        this.mode = 1;
        this.target = actionBarContextView;
        this.dragging = false;
    }

    /**
     * Shapes the overshoot share in interpolateOutOfBoundsScroll.
     */
    public static final QuinticInterpolator ACCELERATE_INTERPOLATOR = new QuinticInterpolator(1);

    /**
     * Shapes the elapsed-time share in interpolateOutOfBoundsScroll.
     */
    public static final QuinticInterpolator DECELERATE_INTERPOLATOR = new QuinticInterpolator(0);

    @Override
    public final void onRelease() {
        if (this.dragging) {
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.target;
        // Applies the stored visibility, which is 0 (View.VISIBLE) in mode 1 unless attemptCount
        // was changed.
        actionBarContextView.setVisibility(this.attemptCount);
    }

    public void clearView(RecyclerView recyclerView, RecyclerViewHolder viewHolder) {
        Checks.checkParameter(recyclerView, "recyclerView");
        Checks.checkParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        Object previousElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        // Only a Float tag, as written by drawChildTranslation, is restored; the tag is cleared
        // either way.
        if (previousElevation instanceof Float) {
            float elevation = ((Number) previousElevation).floatValue();
            WeakHashMap weakHashMap = ViewUtils.animatorMap;
            ElevationHelper.setElevation(itemView, elevation);
        }
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
        SeriesOrderAdapter adapter = (SeriesOrderAdapter) this.target;
        adapter.getClass();

        final float scale = 1.0f;
        // Brings the item back to full scale and full opacity over 50 ms.
        viewHolder.itemView.animate().setDuration(50L).scaleX(scale).scaleY(scale).alpha(scale);

        // A drop at the starting position writes nothing; in either case both positions are reset
        // to -1 at the end.
        if (adapter.fromPosition != adapter.toPosition) {
            ArrayList itemsToUpdate = new ArrayList();

            // Sort times are in seconds, and a larger value sits higher in the list, so a move to
            // the top takes the current time.
            long newTime = System.currentTimeMillis() / 1000;
            if (adapter.toPosition == adapter.getItems().size() - 1) {
                // A move to the end goes 20 seconds below the item at the last position, so 500
                // gives 480.
                newTime = ((SeriesEntity) adapter.getItems().get(adapter.toPosition)).sortTime - 20;
            } else if (adapter.toPosition != 0) {
                SeriesEntity upper;
                SeriesEntity lower;
                // Moving up uses the item above the target slot and the item at it; moving down
                // uses the item at the target and the one below it.
                if (adapter.fromPosition > adapter.toPosition) {
                    upper = (SeriesEntity) adapter.getItems().get(adapter.toPosition - 1);
                    lower = (SeriesEntity) adapter.getItems().get(adapter.toPosition);
                } else {
                    upper = (SeriesEntity) adapter.getItems().get(adapter.toPosition);
                    lower = (SeriesEntity) adapter.getItems().get(adapter.toPosition + 1);
                }
                long upperTime = upper.sortTime;
                long gap = upperTime - lower.sortTime;
                // With upper at 100 and lower at 96 the gap is 4 and diff is 8, giving 108 and 88
                // and a gap of 20, so the moved item gets 98.
                if (gap < 20L) {
                    // Spread the neighbours apart so the moved item fits between them.
                    long diff = 10 - gap / 2;
                    upper.sortTime = upperTime + diff;
                    // If the cap applies, the recomputed gap below comes out smaller than 20.
                    if (upper.sortTime > newTime) {
                        upper.sortTime = newTime;
                    }
                    lower.sortTime -= diff;
                    itemsToUpdate.add(upper);
                    itemsToUpdate.add(lower);
                    gap = upper.sortTime - lower.sortTime;
                }
                // The moved item takes the midpoint between its two neighbours.
                newTime = upper.sortTime - gap / 2;
            }

            SeriesEntity movedSeries = (SeriesEntity) adapter.getItems().get(adapter.fromPosition);
            movedSeries.sortTime = newTime;
            itemsToUpdate.add(movedSeries);

            SeriesDao dao = adapter.dao;
            dao.getClass();
            TaskDispatcher defaultDispatcher = TaskDispatchers.defaultDispatcher;
            IoTaskDispatcher context = IoTaskDispatcher.INSTANCE;
            // Every changed series, neighbours included, is saved in a single task launched with
            // the IO dispatcher in the app-wide scope.
            SeriesUpdateTask task = new SeriesUpdateTask(itemsToUpdate, dao, null, 2);
            CoroutineLauncher.launch(AppScope.INSTANCE, context, null, task, 2);
        }

        adapter.fromPosition = -1;
        adapter.toPosition = -1;
    }

    public int getMovementFlags(RecyclerView recyclerView, RecyclerViewHolder viewHolder) {
        Checks.checkParameter(recyclerView, "recyclerView");
        Checks.checkParameter(viewHolder, "viewHolder");
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return 983055;
        } else {
            return 208947;
        }
    }

    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        int maxScroll = this.attemptCount;
        // The dimension is loaded once and then cached in attemptCount.
        if (maxScroll == -1) {
            maxScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }

        this.attemptCount = maxScroll;
        int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
        int direction = (int) Math.signum((float) viewSizeOutOfBounds);
        // The out-of-bounds share of the view is capped at 1, so overshooting beyond the view size
        // scrolls no faster.
        float outOfBoundsRatio = Math.min(1.0F, (float) absOutOfBounds * 1.0F / (float) viewSize);
        int scroll = (int) ((float) direction * (float) maxScroll * ACCELERATE_INTERPOLATOR.getInterpolation(outOfBoundsRatio));
        float timeRatio;
        // After two seconds the time factor stays at 1; at 500 ms it is 0.25.
        if (msSinceStartScroll > 2000L) {
            timeRatio = 1.0F;
        } else {
            timeRatio = (float) msSinceStartScroll / 2000.0F;
        }

        scroll = (int) ((float) scroll * DECELERATE_INTERPOLATOR.getInterpolation(timeRatio));
        // A step that truncates to zero becomes one pixel toward the overshoot, and a zero
        // overshoot gives -1.
        if (scroll == 0) {
            scroll = viewSizeOutOfBounds > 0 ? 1 : -1;
        }

        return scroll;
    }

    @Override
    public String toString() {
        // Only mode 2 gets the labelled form; every other mode falls back to Object.toString.
        if (this.mode != 2) {
            return super.toString();
        } else {
            StringHelper stringHelper = ObjectFormatting.toStringHelper(this);
            stringHelper.addValue((RequestOptions) this.target, "callOptions");
            stringHelper.add("previousAttempts", String.valueOf(this.attemptCount));
            stringHelper.addBoolean("isTransparentRetry", this.dragging);
            return stringHelper.toString();
        }
    }

    public MultiModeTouchCallback(StreamTarget streamTarget, int attemptCount, boolean dragging) {
        this.mode = 4;
        this.target = streamTarget;
        this.attemptCount = attemptCount;
        this.dragging = dragging;
    }

    public MultiModeTouchCallback(RequestOptions options, int attemptCount, boolean dragging) {
        this.mode = 2;
        // The options are checked for null before they are stored.
        ArgumentChecks.requireNonNull(options, "callOptions");
        this.target = options;
        this.attemptCount = attemptCount;
        this.dragging = dragging;
    }

    public MultiModeTouchCallback() {
        // Mode 3 sets no other field, so target is null, attemptCount is 0 and dragging is false.
        this.mode = 3;
    }
}
