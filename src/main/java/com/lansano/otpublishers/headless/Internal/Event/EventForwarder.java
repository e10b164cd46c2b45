package com.lansano.otpublishers.headless.Internal.Event;

import unnamed.UiEventData;

/** Hands the consent screens' events (a) on to the app's listener (an EventListener of its own). */
public final class EventForwarder extends a {
    public final EventListener target;

    public EventForwarder(EventListener target) {
        this.target = target;
    }

    @Override
    public void onEvent(UiEventData event) {
        // Each event goes straight to the app's listener, which decides what to do with it.
        target.onEvent(event);
    }

    /** The listener as the screens' form of it (null for none). */
    public static a of(EventListener listener) {
        // A listener that is already an a is returned as it is, not wrapped a second time. Null
        // stays null.
        if (listener == null || listener instanceof a) {
            return (a) listener;
        }
        return new EventForwarder(listener);
    }
}
