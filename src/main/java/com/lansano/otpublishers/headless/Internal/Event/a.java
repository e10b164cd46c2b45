package com.lansano.otpublishers.headless.Internal.Event;

import unnamed.UiEventData;

/** The consent screens' event listener under the name the screens use (EventListener). */
public class a extends EventListener {
    /** Hands the event on (onEvent). */
    public void a(UiEventData event) {
        // The call goes through onEvent, so an EventForwarder's override passes the event to its
        // target.
        onEvent(event);
    }
}
