package com.lansano.otpublishers.headless.Internal.Event;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import unnamed.UiEventData;

/**
 * Receives the UI events of the consent screens (shown, closed, toggles changed, buttons pressed)
 * and writes each to the consent log under "OTUIEvents".
 */
public class EventListener {
    public void onEvent(UiEventData event) {
        // By default an event is only logged. Subclasses override this to act on it.
        OTLogger.log(4, "OTUIEvents", "UI event: " + event);
    }

    /** The same as onEvent; toggles and buttons report through this name. */
    public void onUiEvent(UiEventData event) {
        onEvent(event);
    }
}
