package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The subchannels of a load-balanced channel by address; update works out the channel's state
 * from theirs (READY when any is ready, else CONNECTING when any connects, else
 * TRANSIENT_FAILURE when any failed, else IDLE) and reports it with the ready ones.
 */
public final class ChannelRegistry {
    /** Where the channel's state goes and who re-resolves the server addresses. */
    public interface Helper {
        void refreshNameResolution();

        void updateBalancingState(ConnectivityState state, List<SubchannelWrapper> ready);
    }

    public final HashMap<SubchannelKey, SubchannelWrapper> subchannels = new HashMap<>();
    public final Helper helper;

    public ChannelRegistry(Helper helper) {
        this.helper = helper;
    }

    public static EntryState entryFor(SubchannelWrapper subchannel) {
        return subchannel.entryState;
    }

    public void update() {
        List<SubchannelWrapper> ready = new ArrayList<>();
        boolean connecting = false;
        boolean failed = false;
        // HashMap order is unspecified, so the order of the ready list is too.
        for (SubchannelWrapper subchannel : subchannels.values()) {
            ConnectivityState state = subchannel.entryState.info.state;
            if (state == ConnectivityState.READY) {
                ready.add(subchannel);
            } else if (state == ConnectivityState.CONNECTING) {
                connecting = true;
            } else if (state == ConnectivityState.TRANSIENT_FAILURE) {
                failed = true;
            }
        }
        // READY beats CONNECTING, which beats TRANSIENT_FAILURE, which beats IDLE. For example,
        // one ready and two failed subchannels give READY with a one-item list. Subchannels in
        // SHUTDOWN count for nothing, and no subchannels at all give IDLE with an empty list.
        ConnectivityState overall = !ready.isEmpty() ? ConnectivityState.READY
                : connecting ? ConnectivityState.CONNECTING
                : failed ? ConnectivityState.TRANSIENT_FAILURE : ConnectivityState.IDLE;
        helper.updateBalancingState(overall, ready);
    }
}
