/*
 * Value type for one channel trace entry: description, severity, timestamp in nanoseconds and a
 * subchannel reference, with equals, hashCode and toString built over those fields.
 */
package unnamed;

import java.util.Arrays;

public final class ChannelTraceEvent {
    public final String description;
    public final ChannelSeverity severity;
    public final SubchannelRef subchannelRef;
    public final long timestampNanos;

    public ChannelTraceEvent(String str, ChannelSeverity channelSeverity, long j, SubchannelRefHandle subchannelRefHandle) {
        this.description = str;
        this.severity = channelSeverity;
        this.timestampNanos = j;
        this.subchannelRef = subchannelRefHandle;
    }

    /**
     * Two events are equal when description, severity, timestamp and subchannel reference all
     * match; the comparison of null with null fills the channel-reference position, which this
     * class never stores.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof ChannelTraceEvent) {
            ChannelTraceEvent channelTraceEvent = (ChannelTraceEvent) obj;
            if (MiscHelpers.equal(this.description, channelTraceEvent.description) && MiscHelpers.equal(this.severity, channelTraceEvent.severity) && this.timestampNanos == channelTraceEvent.timestampNanos) {
                if (MiscHelpers.equal(null, null) && MiscHelpers.equal(this.subchannelRef, channelTraceEvent.subchannelRef)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // The hash array mirrors equals, including the null in the channel-reference position, so
        // equal events hash alike.
        return Arrays.hashCode(new Object[]{this.description, this.severity, Long.valueOf(this.timestampNanos), null, this.subchannelRef});
    }

    public final String toString() {
        FieldStringBuilder stringHelper = FieldStrings.of(this);
        stringHelper.add(this.description, "description");
        stringHelper.add(this.severity, "severity");
        stringHelper.add("timestampNanos", this.timestampNanos);
        stringHelper.add((Object) null, "channelRef");
        stringHelper.add(this.subchannelRef, "subchannelRef");
        return stringHelper.toString();
    }
}
