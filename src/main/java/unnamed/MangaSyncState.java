/*
 * Holds a SeriesDao together with two mutable string state flows, one seeded with "-999" and one
 * with an empty string, so that other code can observe and update them.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MangaSyncState
{
    /**
     * Passed in at construction and never replaced, because the field is final.
     */
    public final SeriesDao source;

    /**
     * Each instance gets its own flow, so changes are not shared between MangaSyncState objects.
     */
    public final MutableStateFlow<String> sentinelId;
    public final MutableStateFlow<String> emptyId;

    public MangaSyncState(final SeriesDao source) {
        this.source = source;
        this.sentinelId = StateFlowKt.MutableStateFlow("-999");
        this.emptyId = StateFlowKt.MutableStateFlow("");
    }
}
