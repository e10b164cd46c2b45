/*
 * Routes adapter data-change callbacks to one of several targets, chosen by the integer kind given
 * at construction; each override switches on kind and casts target to the type that kind expects.
 * Kind 0 reacts to a chapter list change by scrolling, refreshing or loading more, and kind 1
 * turns every range callback into onChanged, which calls notifyChanged(true). Kind 2 relays
 * changes from a wrapped adapter to its controller's combined adapter, shifting positions by the
 * wrapper's offset. Kind 3 queues typed update records on a RecyclerView and schedules their
 * processing, and kind 4 invalidates an InvalidationTarget.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class AdapterListenerFactory extends AdapterDataObserver {
    /**
     * Selects the branch in every callback; values with no case take each switch's default, which
     * in onChanged invalidates the target, in onItemRangeChangedWithPayload defers to the
     * superclass, and elsewhere does nothing.
     */
    public final int kind;
    /**
     * Must match kind, since each branch casts it: ChapterListFragment for 0, ChangeNotifier for
     * 1, AdapterWrapper for 2, RecyclerView for 3 and InvalidationTarget for 4; a mismatch fails
     * with ClassCastException at the first callback.
     */
    public final Object target;

    public AdapterListenerFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.AdapterDataObserver
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                ChapterListFragment fragment = (ChapterListFragment) this.target;
                // The flag is read and then cleared at once, so only the first change after a user
                // interaction sees it as true; the read value decides the refresh branch below.
                boolean onVolumesToSkipChanged = fragment.getViewModel().userInteracted;
                fragment.getViewModel().userInteracted = false;
                String seriesVolumeId = fragment.getViewModel().selectedVolumeId;
                Context context = fragment.requireContext();
                // Nothing happens unless metadata for the selected volume was already fetched or
                // refreshing is disabled in preferences.
                if (RefreshIxlaTorMetadata.seriesFetched.contains(seriesVolumeId) || !PrefsUtils.isRefreshEnabled(context)) {
                    // When not loading, a DispatchRunnable is posted to the recycler view, so it
                    // runs later on the UI thread rather than inside this callback.
                    if (!fragment.getViewModel().isLoading) {
                        ((RecyclerView) fragment.getBinding().recyclerView).post(new DispatchRunnable(fragment, 10));
                        return;
                    } else if (onVolumesToSkipChanged) {
                        ChapterListViewModel viewModel = fragment.getViewModel();
                        ContentType type = ContentType.CHAPTER;
                        viewModel.onEvent(new RefreshContentEvent(type));
                        return;
                    } else if (fragment.getChapterListAdapter().getItems().size() > fragment.injectionCount) {
                        ChapterListViewModel viewModel = fragment.getViewModel();
                        ContentType type = ContentType.GN;
                        viewModel.onEvent(new LoadMoreEvent());
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                ((ChangeNotifier) this.target).notifyChanged(true);
                return;
            case 2:
                AdapterWrapper holder = (AdapterWrapper) this.target;
                // A full change can alter the size arbitrarily, so the count is re-read from the
                // wrapped adapter; the range callbacks below instead adjust cachedItemCount by
                // itemCount.
                holder.cachedItemCount = holder.adapter.getItemCount();
                AdapterController controller = holder.controller;
                ((LazyValue) controller.adapter).notifyDataSetChanged();
                controller.updateRestorationPolicy();
                return;
            case 3:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.j(null);
                recyclerView.n0.f = true;
                recyclerView.Z(true);
                // A layout is requested only when e reports no pending updates; otherwise the
                // callback ends here.
                if (!recyclerView.e.hasPendingUpdates()) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
            default:
                ((InvalidationTarget) this.target).invalidate();
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Kinds 0 and 3 have no case here, so a range change without payload does nothing for
        // them.
        switch (this.kind) {
            case 1:
                onChanged();
                return;
            case 2:
                AdapterWrapper holder = (AdapterWrapper) this.target;
                AdapterController controller = holder.controller;
                // Positions are shifted by the wrapper's offset inside the controller's adapter;
                // e.g. positionStart 3 with offset 10 notifies position 13 onward.
                int offset = controller.getOffset(holder);
                ((LazyValue) controller.adapter).observable.notifyItemRangeChanged(positionStart + offset, itemCount, null);
                return;
            case 4:
                ((InvalidationTarget) this.target).invalidate();
                return;
            default:
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public void onItemRangeChangedWithPayload(int positionStart, int itemCount, Object obj) {
        switch (this.kind) {
            case 1:
                onChanged();
                return;
            case 2:
                AdapterWrapper holder = (AdapterWrapper) this.target;
                AdapterController controller = holder.controller;
                int offset = controller.getOffset(holder);
                ((LazyValue) controller.adapter).observable.notifyItemRangeChanged(positionStart + offset, itemCount, obj);
                return;
            case 3:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.j(null);
                UiProperty uiProperty = recyclerView.e;
                ArrayList updates = (ArrayList) uiProperty.pendingUpdates;
                // Empty or negative ranges are dropped; otherwise a record of type 4 carrying the
                // payload is queued and bit 4 is set in updateTypes, so updateTypes records every
                // type present in the batch.
                if (itemCount >= 1) {
                    updates.add(uiProperty.obtainUpdate(obj, 4, positionStart, itemCount));
                    uiProperty.updateTypes |= 4;
                    // A size of 1 after adding means the list was empty before, so only the first
                    // update of a batch schedules processing; e.g. three changes in a row call
                    // scheduleUpdates once.
                    if (updates.size() == 1) {
                        scheduleUpdates();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ((InvalidationTarget) this.target).invalidate();
                return;
            default:
                // Kind 0 and unknown kinds fall back to the superclass handling.
                super.onItemRangeChangedWithPayload(positionStart, itemCount, obj);
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public void onItemRangeInserted(int positionStart, int itemCount) {
        switch (this.kind) {
            case 1:
                onChanged();
                return;
            case 2:
                AdapterWrapper holder = (AdapterWrapper) this.target;
                // The cached count is updated before notifying, so the restoration check below
                // sees the new size.
                holder.cachedItemCount += itemCount;
                AdapterController controller = holder.controller;
                int offset = controller.getOffset(holder);
                ((LazyValue) controller.adapter).notifyItemRangeInserted(positionStart + offset, itemCount);
                // The policy is recomputed only when the wrapped adapter's policy is 2 and it now
                // holds items; e.g. inserting 3 into an empty adapter gives 3 > 0 and triggers it.
                if (holder.cachedItemCount > 0 && holder.adapter.restorationPolicy == 2) {
                    controller.updateRestorationPolicy();
                    return;
                }
                return;
            case 3:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.j(null);
                UiProperty uiProperty = recyclerView.e;
                ArrayList updates = (ArrayList) uiProperty.pendingUpdates;
                if (itemCount >= 1) {
                    // Insertions are queued as type 1 with no payload, and the same rule applies:
                    // only the first record of a batch schedules processing.
                    updates.add(uiProperty.obtainUpdate(null, 1, positionStart, itemCount));
                    uiProperty.updateTypes |= 1;
                    if (updates.size() == 1) {
                        scheduleUpdates();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ((InvalidationTarget) this.target).invalidate();
                return;
            default:
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public void onItemRangeMoved(int fromPosition, int toPosition) {
        switch (this.kind) {
            case 1:
                onChanged();
                return;
            case 2:
                AdapterWrapper holder = (AdapterWrapper) this.target;
                AdapterController controller = holder.controller;
                int offset = controller.getOffset(holder);
                ((LazyValue) controller.adapter).notifyItemMoved(fromPosition + offset, toPosition + offset);
                return;
            case 3:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.j(null);
                UiProperty uiProperty = recyclerView.e;
                ArrayList updates = (ArrayList) uiProperty.pendingUpdates;
                // A move to the same position is ignored; this record stores from and to where the
                // others store start and count.
                if (fromPosition != toPosition) {
                    updates.add(uiProperty.obtainUpdate(null, 8, fromPosition, toPosition));
                    uiProperty.updateTypes |= 8;
                    if (updates.size() == 1) {
                        scheduleUpdates();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ((InvalidationTarget) this.target).invalidate();
                return;
            default:
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (this.kind) {
            case 1:
                onChanged();
                return;
            case 2:
                AdapterWrapper holder = (AdapterWrapper) this.target;
                // The count drops before notifying, so the check below sees the size after
                // removal.
                holder.cachedItemCount -= itemCount;
                AdapterController controller = holder.controller;
                int offset = controller.getOffset(holder);
                ((LazyValue) controller.adapter).notifyItemRangeRemoved(positionStart + offset, itemCount);
                // A policy-2 adapter triggers a recompute once it holds fewer than one item; e.g.
                // removing 2 of 2 leaves 0 and triggers it.
                if (holder.cachedItemCount < 1 && holder.adapter.restorationPolicy == 2) {
                    controller.updateRestorationPolicy();
                    return;
                }
                return;
            case 3:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.j(null);
                UiProperty uiProperty = recyclerView.e;
                ArrayList updates = (ArrayList) uiProperty.pendingUpdates;
                if (itemCount >= 1) {
                    // Removals are queued as type 2, with the same empty-range and first-in-batch
                    // rules as insertions.
                    updates.add(uiProperty.obtainUpdate(null, 2, positionStart, itemCount));
                    uiProperty.updateTypes |= 2;
                    if (updates.size() == 1) {
                        scheduleUpdates();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ((InvalidationTarget) this.target).invalidate();
                return;
            default:
                return;
        }
    }

    @Override // unnamed.AdapterDataObserver
    public void onStateRestorationPolicyChanged() {
        switch (this.kind) {
            case 2:
                ((AdapterWrapper) this.target).controller.updateRestorationPolicy();
                return;
            case 3:
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Nothing happens unless both d and s are set on the RecyclerView.
                if (recyclerView.d != null && recyclerView.s != null) {
                    int v = SqlBuilder.ordinal(recyclerView.s.restorationPolicy);
                    // policy 1 waits for content, policy 2 never triggers a layout here
                    if (v != 1 ? v != 2 : recyclerView.s.getItemCount() > 0) {
                        recyclerView.requestLayout();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The target is cast to RecyclerView, so this is valid only for kind 3, which is the only
     * branch that calls it.
     */
    public void scheduleUpdates() {
        Runnable runnable;
        final RecyclerView recyclerView = (RecyclerView) this.target;
        // When the static J0 and both z and y are true, the view's o runnable is posted for the
        // next animation frame; otherwise G is set and a layout is requested.
        if (RecyclerView.J0 && recyclerView.z && recyclerView.y) {
            runnable = recyclerView.o;
            WeakHashMap viewMap = ViewCompat.viewMap;
            recyclerView.postOnAnimation(runnable);
            return;
        }
        recyclerView.G = true;
        recyclerView.requestLayout();
    }
}
