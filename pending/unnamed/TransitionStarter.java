/*
 * Starts a pending scene transition on the next pre-draw of its scene root, or abandons it if the
 * root detaches first. onPreDraw unregisters both listeners and continues only if the root is
 * still in TransitionCoordinator's pending set. It then registers the transition as running on the
 * root, captures values, pauses earlier transitions, and pairs captured start and end values.
 * Finally it cancels conflicting running animators and creates and runs new ones. Both callbacks
 * read the transition and sceneRoot fields, so these must be set before the listener is attached.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * The transition to start; on detach, its captured values are cleared instead.
     */
    public SceneTransition transition;
    /**
     * The root both listeners are attached to; it is also the key into the pending set and the
     * running-transitions map.
     */
    public ViewGroup sceneRoot;

    @Override
    public final boolean onPreDraw() {
        SceneTransition transition = this.transition;
        ViewGroup viewGroup = this.sceneRoot;
        // Both listeners are removed first, so this body runs at most once per registration.
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // remove returns false when the root is no longer pending, for example after
        // onViewDetachedFromWindow has removed it, and then nothing starts.
        if (TransitionCoordinator.pendingTransitions.remove(viewGroup)) {
            final MangaIdMap runningTransitions = TransitionCoordinator.getRunningTransitions();
            ArrayList currentTransitions = (ArrayList) runningTransitions.get(viewGroup);
            // A copy of the transitions already running on this root, taken before the new one is
            // added so that only earlier transitions get paused; null when there are none.
            ArrayList previousTransitions;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList();
                runningTransitions.put(viewGroup, currentTransitions);
                previousTransitions = null;
            } else if (currentTransitions.size() > 0) {
                previousTransitions = new ArrayList(currentTransitions);
            } else {
                previousTransitions = null;
            }
            currentTransitions.add(transition);
            // The listener is attached before any animator runs and is given the shared
            // running-transitions map.
            transition.addListener(new RunningTransitionRemover(this, runningTransitions));
            transition.captureValues(viewGroup, false);
            // Earlier transitions on the same root are paused only after this transition has
            // captured its values.
            if (previousTransitions != null) {
                Iterator<SceneTransition> it = previousTransitions.iterator();
                while (it.hasNext()) {
                    final SceneTransition previous = it.next();
                    previous.pause(viewGroup);
                }
            }
            // The start and end lists are parallel: index k in one pairs with index k in the
            // other, and either side may be null.
            transition.startValuesList = new ArrayList();
            transition.endValuesList = new ArrayList();
            final TransitionValuesStore startStore = transition.startValues;
            final TransitionValuesStore endStore = transition.endValues;
            // Working copies of the captured per-view values; matched entries are removed from
            // these copies, not from the stored maps.
            final KeyHolder unmatchedStart = new MangaIdMap((MangaIdMap) startStore.viewValues);
            final KeyHolder unmatchedEnd = new MangaIdMap((MangaIdMap) endStore.viewValues);
            int i = 0;
            // Pairs start and end values by each configured match type in turn
            while (true) {
                // Each match type runs over whatever earlier types left unmatched, so the first
                // type in matchOrder that pairs a view wins; values other than 1 to 4 are skipped.
                final int[] matchOrder = transition.matchOrder;
                if (i >= matchOrder.length) {
                    break;
                }
                final int matchType = matchOrder[i];
                if (matchType != 1) {
                    if (matchType != 2) {
                        if (matchType != 3) {
                            if (matchType == 4) {
                                // Type 4 pairs views stored under the same long item id in both
                                // captures.
                                final LongKeyedArray startItems = (LongKeyedArray) startStore.itemIdValues;
                                final LongKeyedArray endItems = (LongKeyedArray) endStore.itemIdValues;
                                int count = startItems.size();
                                for (int j = 0; j < count; ++j) {
                                    final View startView = (View) startItems.valueAt(j);
                                    if (startView != null) {
                                        if (transition.isValidTarget(startView)) {
                                            final View endView = (View) endItems.get(startItems.keyAt(j));
                                            if (endView != null) {
                                                if (transition.isValidTarget(endView)) {
                                                    final CapturedValues startValues = (CapturedValues) unmatchedStart.get(startView);
                                                    final CapturedValues endValues = (CapturedValues) unmatchedEnd.get(endView);
                                                    // A pair is taken only if both views are still
                                                    // unmatched, so a view already paired by an earlier
                                                    // type is never paired twice.
                                                    if (startValues != null && endValues != null) {
                                                        transition.startValuesList.add(startValues);
                                                        transition.endValuesList.add(endValues);
                                                        unmatchedStart.remove(startView);
                                                        unmatchedEnd.remove(endView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Type 3 pairs views stored under the same int id key in both
                            // captures.
                            final SparseArray startIds = (SparseArray) startStore.idValues;
                            final SparseArray endIds = (SparseArray) endStore.idValues;
                            int size = startIds.size();
                            for (int j = 0; j < size; ++j) {
                                final View startView = (View) startIds.valueAt(j);
                                if (startView != null) {
                                    if (transition.isValidTarget(startView)) {
                                        final View endView = (View) endIds.get(startIds.keyAt(j));
                                        if (endView != null) {
                                            if (transition.isValidTarget(endView)) {
                                                final CapturedValues startValues = (CapturedValues) unmatchedStart.get(startView);
                                                final CapturedValues endValues = (CapturedValues) unmatchedEnd.get(endView);
                                                if (startValues != null && endValues != null) {
                                                    transition.startValuesList.add(startValues);
                                                    transition.endValuesList.add(endValues);
                                                    unmatchedStart.remove(startView);
                                                    unmatchedEnd.remove(endView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Type 2 pairs views stored under the same name key, for example a start
                        // view and an end view both keyed "hero".
                        final KeyHolder startNames = (MangaIdMap) startStore.nameValues;
                        final KeyHolder endNames = (MangaIdMap) endStore.nameValues;
                        int count = startNames.count;
                        for (int j = 0; j < count; ++j) {
                            final View startView = (View) startNames.valueAt(j);
                            if (startView != null) {
                                if (transition.isValidTarget(startView)) {
                                    final View endView = (View) endNames.get(startNames.keyAt(j));
                                    if (endView != null) {
                                        if (transition.isValidTarget(endView)) {
                                            final CapturedValues startValues = (CapturedValues) unmatchedStart.get(startView);
                                            final CapturedValues endValues = (CapturedValues) unmatchedEnd.get(endView);
                                            if (startValues != null && endValues != null) {
                                                transition.startValuesList.add(startValues);
                                                transition.endValuesList.add(endValues);
                                                unmatchedStart.remove(startView);
                                                unmatchedEnd.remove(endView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Type 1 pairs the same View instance across captures; the loop runs backwards
                    // because removeAt shifts every later index down.
                    for (int j = unmatchedStart.count - 1; j >= 0; --j) {
                        final View startView = (View) unmatchedStart.keyAt(j);
                        if (startView != null) {
                            if (transition.isValidTarget(startView)) {
                                // The end entry is removed before its view is checked, so an end
                                // view that fails isValidTarget is also missing from the end-only
                                // leftovers.
                                final CapturedValues endValues = (CapturedValues) unmatchedEnd.remove(startView);
                                if (endValues != null) {
                                    if (transition.isValidTarget(endValues.view)) {
                                        final CapturedValues startValues = (CapturedValues) unmatchedStart.removeAt(j);
                                        transition.startValuesList.add(startValues);
                                        transition.endValuesList.add(endValues);
                                    }
                                }
                            }
                        }
                    }
                }
                ++i;
            }
            // Unmatched start values become start-only entries with a null end, such as a view
            // that exists only before the change.
            for (int n = 0; n < unmatchedStart.count; ++n) {
                final CapturedValues values = (CapturedValues) unmatchedStart.valueAt(n);
                if (transition.isValidTarget(values.view)) {
                    transition.startValuesList.add(values);
                    transition.endValuesList.add(null);
                }
            }
            // Unmatched end values become end-only entries with a null start.
            for (int n = 0; n < unmatchedEnd.count; ++n) {
                final CapturedValues values = (CapturedValues) unmatchedEnd.valueAt(n);
                if (transition.isValidTarget(values.view)) {
                    transition.endValuesList.add(values);
                    transition.startValuesList.add(null);
                }
            }
            // The animators are scanned backwards so that removing the current one leaves lower
            // indices valid.
            final KeyHolder runningAnimators = SceneTransition.getRunningAnimators();
            int count = runningAnimators.count;
            final WindowId windowId = viewGroup.getWindowId();
            for (int n = count - 1; n >= 0; n--) {
                final Animator animator = (Animator) runningAnimators.keyAt(n);
                if (animator != null) {
                    final RunningAnimationInfo info = (RunningAnimationInfo) runningAnimators.get(animator);
                    if (info != null) {
                        final SceneTransition animationTransition = info.transition;
                        final View view = info.view;
                        // Only animators whose view is in the same window as this scene root are
                        // considered.
                        if (view != null && windowId.equals(info.windowId)) {
                            final CapturedValues oldValues = info.values;
                            final CapturedValues startValues = transition.getTransitionValues(view, true);
                            CapturedValues endValues = transition.getMatchedTransitionValues(view, true);
                            // When neither lookup finds values for the view, its stored end values
                            // are used directly.
                            if (startValues == null && endValues == null) {
                                endValues = (CapturedValues) ((MangaIdMap) transition.endValues.viewValues).get(view);
                            }
                            // The owning transition decides from the old and new end values
                            // whether the animation must change; if so, an active animator is
                            // cancelled and an idle one is simply dropped from the map.
                            if ((startValues != null || endValues != null) && animationTransition.isTransitionRequired(oldValues, endValues)) {
                                animationTransition.getRootTransition().getClass();
                                if (animator.isRunning() || animator.isStarted()) {
                                    animator.cancel();
                                } else {
                                    runningAnimators.remove(animator);
                                }
                            }
                        }
                    }
                }
            }
            // Animators are created from the paired lists, and only then run.
            transition.createAnimators(viewGroup, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
            transition.runAnimators();
        }
        // Returning true lets the current frame draw.
        return true;
    }

    /**
     * Attaching needs no work; only pre-draw and detach act.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // On detach the transition is abandoned: both listeners and the pending entry are removed,
        // transitions already running on the root are paused, and captured values are cleared.
        ViewGroup viewGroup = this.sceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        TransitionCoordinator.pendingTransitions.remove(viewGroup);
        ArrayList transitions = (ArrayList) TransitionCoordinator.getRunningTransitions().get(viewGroup);
        if (transitions != null && transitions.size() > 0) {
            Iterator<SceneTransition> iterator = transitions.iterator();
            while (iterator.hasNext()) {
                iterator.next().pause(viewGroup);
            }
        }
        this.transition.clearValues(true);
    }
}
