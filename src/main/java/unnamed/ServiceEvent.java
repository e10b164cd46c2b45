package unnamed;

import android.os.Bundle;

/**
 * An event of a background service, with its name and data.
 */
public final class ServiceEvent {
    public final String name;
    public final Bundle data;

    /**
     * The Bundle is kept by reference, so later changes to it show here.
     */
    public ServiceEvent(String name, Bundle data) {
        this.name = name;
        this.data = data;
    }
}
