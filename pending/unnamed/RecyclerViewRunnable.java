/*
 * Runnable bound to a RecyclerView whose kind picks one of two jobs. Kind 0 reacts to the view's
 * boolean fields by requesting layout, setting C or calling o(). Every other kind launches the
 * pending animations held by the view's item animator, which must be a StandardItemAnimator. The
 * animations are staged: removals start first, moves and changes wait out the removal duration,
 * and additions wait for all the others to finish.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class RecyclerViewRunnable implements Runnable {
    public final int kind;
    public final RecyclerView recyclerView;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RecyclerView parent = this.recyclerView;
                // Does nothing unless A is set and no layout has already been requested.
                if (!parent.A || parent.isLayoutRequested()) {
                    return;
                }
                // Without y there is a plain layout request; with y and D only C is marked; with y
                // and no D, o() runs directly.
                if (!parent.y) {
                    parent.requestLayout();
                } else if (parent.D) {
                    parent.C = true;
                } else {
                    parent.o();
                }
                return;
            }
        }
        // Starts the queued remove, move, change and add animations.
        RecyclerView parent = this.recyclerView;
        RecyclerItemAnimator itemAnimator = parent.S;
        if (itemAnimator != null) {
            // An animator of any other type makes this cast throw ClassCastException.
            StandardItemAnimator animator = (StandardItemAnimator)itemAnimator;
            long l = animator.removeDuration;
            ArrayList<ItemHolder> removals = animator.pendingRemovals;
            // Emptiness is recorded before any list is cleared, because the later delay choices
            // depend on the original state.
            boolean noRemovals = removals.isEmpty();
            ArrayList<PendingMove> moves = animator.pendingMoves;
            boolean noMoves = moves.isEmpty();
            ArrayList<PendingChange> changes = animator.pendingChanges;
            boolean noChanges = changes.isEmpty();
            ArrayList<ItemHolder> additions = animator.pendingAdditions;
            boolean noAdditions = additions.isEmpty();
            if (!noRemovals || !noMoves || !noAdditions || !noChanges) {
                Iterator<ItemHolder> iterator = removals.iterator();
                while (iterator.hasNext()) {
                    ItemHolder holder = iterator.next();
                    View itemView = holder.itemView;
                    ViewPropertyAnimator animation = itemView.animate();
                    animator.removeAnimations.add(holder);
                    // Each removal fades its item to alpha 0 over the removal duration and is
                    // tracked in removeAnimations while it runs.
                    animation.setDuration(l).alpha(0.0f).setListener(new RemoveAnimationListener(animator, holder, animation, itemView)).start();
                }
                removals.clear();
                if (!noMoves) {
                    // The batch is a copy, so clearing the pending list leaves the runner's work
                    // intact; get(0) below is safe because the list is known to be non-empty.
                    ArrayList<PendingMove> batch = new ArrayList<PendingMove>();
                    batch.addAll(moves);
                    animator.movesList.add(batch);
                    moves.clear();
                    PendingAnimationRunner runner = new PendingAnimationRunner(animator, batch, 0);
                    // Moves start right away when nothing is being removed, and otherwise after
                    // the removal duration, posted on the first item's view.
                    if (!noRemovals) {
                        View view = batch.get(0).holder.itemView;
                        WeakHashMap animators = ViewCompat.animatorMap;
                        view.postOnAnimationDelayed(runner, l);
                    } else {
                        runner.run();
                    }
                }
                if (!noChanges) {
                    ArrayList<PendingChange> batch = new ArrayList<PendingChange>();
                    batch.addAll(changes);
                    animator.changesList.add(batch);
                    changes.clear();
                    // Uses the same staging as moves, recorded in changesList.
                    PendingAnimationRunner runner = new PendingAnimationRunner(animator, batch, 1);
                    if (!noRemovals) {
                        View view = batch.get(0).holder.itemView;
                        WeakHashMap animators = ViewCompat.animatorMap;
                        view.postOnAnimationDelayed(runner, l);
                    } else {
                        runner.run();
                    }
                }
                if (!noAdditions) {
                    ArrayList<ItemHolder> batch = new ArrayList<ItemHolder>();
                    batch.addAll(additions);
                    animator.additionsList.add(batch);
                    additions.clear();
                    PendingAnimationRunner runner = new PendingAnimationRunner(animator, batch, 2);
                    if (!noRemovals || !noMoves || !noChanges) {
                        // The delay is the removal time plus the longer of the move and change
                        // times; removals of 120, moves of 250 and no changes give 120 + max(250,
                        // 0) = 370 ms.
                        long removeDelay = noRemovals ? 0L : l;
                        long moveDelay = noMoves ? 0L : animator.moveDuration;
                        long changeDelay = noChanges ? 0L : animator.changeDuration;
                        long max = removeDelay + Math.max(moveDelay, changeDelay);
                        View view = batch.get(0).itemView;
                        WeakHashMap animators = ViewCompat.animatorMap;
                        view.postOnAnimationDelayed(runner, max);
                    } else {
                        runner.run();
                    }
                }
            }
        }
        // Reset on every run of this branch, even when there is no item animator.
        parent.t0 = false;
    }

    public RecyclerViewRunnable(RecyclerView recyclerView, int n) {
        this.kind = n;
        this.recyclerView = recyclerView;
    }
}
