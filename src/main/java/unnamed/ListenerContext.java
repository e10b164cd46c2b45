/*
 * A base adapter: subclasses supply holder creation, binding, view types, ids and the item count,
 * while the final methods wrap those hooks. createViewHolder and bindViewHolder run the subclass
 * callbacks inside paired trace sections and keep the holder's view type, position, id, owner and
 * flag bits up to date. The notify methods forward changes to one shared observable that
 * registered RecyclerView observers listen on. Stable ids must be chosen before any observer
 * registers, because setHasStableIds refuses to change them afterwards.
 */
package unnamed;

import android.os.Trace;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Most hooks are no-ops or fixed defaults, so a subclass only needs to implement the three
 * abstract methods.
 */
public abstract class ListenerContext {
   public final AdapterDataObservable observable = new AdapterDataObservable();
   public boolean hasStableIds = false;
   public int restorationPolicy = 1;

   public abstract AdapterItemHolder onCreateViewHolder(ViewGroup parent, int viewType);

   public abstract void onBindViewHolder(AdapterItemHolder holder, int position);

   public int getItemViewType(int position) {
      return 0;
   }

   /**
    * Stays at -1 unless overridden, and bindViewHolder only reads it when stable ids are on.
    */
   public long getItemId(int position) {
      return -1L;
   }

   public abstract int getItemCount();

   public final void notifyDataSetChanged() {
      observable.dispatchChanged();
   }

   public final void notifyItemRangeChanged(int positionStart, int itemCount) {
      observable.dispatchItemRangeChanged(positionStart, itemCount);
   }

   public final void notifyItemRangeInserted(int positionStart, int itemCount) {
      observable.dispatchItemRangeInserted(positionStart, itemCount);
   }

   public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
      observable.dispatchItemRangeRemoved(positionStart, itemCount);
   }

   /**
    * The catch ends the trace section before rethrowing, so beginSection and endSection stay
    * paired even when onCreateViewHolder fails.
    */
   public final AdapterItemHolder createViewHolder(ViewGroup parent, int viewType) {
      AdapterItemHolder holder;
      try {
         int previousTraceEventType = TraceFlags.flags;
         Trace.beginSection("RV CreateView");
         holder = this.onCreateViewHolder(parent, viewType);
         // A view that already has a parent at creation time is rejected here rather than failing
         // later when it is attached.
         if (holder.itemView.getParent() != null) {
            throw new IllegalStateException("ViewHolder views must not be attached when created. Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
         }
         holder.viewType = viewType;
      } catch (Throwable t) {
         int previousTraceEventType = TraceFlags.flags;
         Trace.endSection();
         throw t;
      }

      Trace.endSection();
      return holder;
   }

   public final void bindViewHolder(AdapterItemHolder holder, int position) {
      // Only a holder with no owner gets the position, id, flag and trace work; owner is set to
      // this below on every call.
      boolean rootBind = holder.owner == null;
      if (rootBind) {
         holder.position = position;
         if (hasStableIds) {
            holder.itemId = this.getItemId(position);
         }

         // -520 is the complement of 519, so this clears bits 1, 2 and 9 and then sets bit 0.
         holder.flags = holder.flags & -520 | 1;
         int previousTraceStatus = TraceFlags.flags;
         Trace.beginSection("RV OnBindView");
      }

      holder.owner = this;
      // Payloads are cleared before the subclass binds and again afterwards on a root bind.
      holder.clearPayloads();
      this.onBindViewHolder(holder, position);
      if (rootBind) {
         ArrayList payloads = holder.payloads;
         if (payloads != null) {
            payloads.clear();
         }

         // -1025 is the complement of 1024, so only bit 10 is cleared.
         holder.flags &= -1025;
         ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
         if (layoutParams instanceof ViewHolderLayoutParams) {
            ((ViewHolderLayoutParams)layoutParams).insetsDirty = true;
         }

         int previousTraceStatus = TraceFlags.flags;
         Trace.endSection();
      }

   }

   /**
    * Answers only for this adapter: it returns localPosition when asked about itself and -1 for
    * any other adapter.
    */
   public int findRelativeAdapterPositionIn(ListenerContext adapter, AdapterItemHolder viewHolder, int localPosition) {
      return adapter == this ? localPosition : -1;
   }

   public void onViewRecycled(AdapterItemHolder holder) {
   }

   public boolean onFailedToRecycleView(AdapterItemHolder holder) {
      return false;
   }

   public void onViewDetachedFromWindow(AdapterItemHolder holder) {
   }

   public void onViewAttachedToWindow(AdapterItemHolder holder) {
   }

   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
   }

   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
   }

   public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
      observable.registerObserver(observer);
   }

   /**
    * Call this before any observer is registered; once one is, the call throws
    * IllegalStateException even if the value would not change.
    */
   public final void setHasStableIds(boolean hasStableIds) {
      if (observable.hasRegisteredObservers()) {
         throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
      } else {
         this.hasStableIds = hasStableIds;
      }
   }
}
