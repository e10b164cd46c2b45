/*
 * On subscribe, posts a new SharedState holding the stored AppMeasurement and the given stream
 * state through that stream state's pending field.
 */
package unnamed;

public final class EventSubscriberAdapter implements Subscriber2 {
    public final AppMeasurement dispatcher;

    public EventSubscriberAdapter(AppMeasurement appMeasurement) {
        this.dispatcher = appMeasurement;
    }

    @Override
    public final void onSubscribe(StreamState streamState) {
        streamState.pending.post(new SharedState(24, this.dispatcher, streamState));
    }
}
