/*
 * Shows the feature flags sorted with FlagComparator(13) and flips one of them by name on each
 * event. The initial state and every toggle read useCase.flags directly, so the flips live in the
 * use case's map.
 */
package com.ixlator.android.vizmangalib.featureflags.viewmodel

import unnamed.BaseViewModel
import unnamed.FeatureFlagUseCase
import unnamed.FeatureFlagViewState
import unnamed.FlagComparator
import unnamed.ToggleFeatureFlagEvent

public class FeatureFlagViewModel public constructor(
        public val useCase: FeatureFlagUseCase
): BaseViewModel() {

    init {
        val initialState = FeatureFlagViewState(flags = useCase.flags.values.toList().sortedWith(FlagComparator(13)))
        mutableViewState.k(initialState)
    }

    public override fun onEvent(event: Any): Unit {
        val flags = useCase.flags
        // Other event types throw ClassCastException. A name that is not in the map flips nothing,
        // but the list is still published again.
        event as ToggleFeatureFlagEvent
        // Flip the named flag, then publish the sorted list again
        flags[event.name]?.let { it.enabled = !it.enabled }
        val formattedFlags = flags.values.toList().sortedWith(FlagComparator(13))
        val nextState = FeatureFlagViewState(flags = formattedFlags)
        mutableViewState.k(nextState)
    }
}
