package unnamed;

import android.os.Bundle;

/**
 * A component that contributes its state to the saved-state bundle under its key.
 */
public interface SavedStateProvider {
    /**
     * The returned bundle is stored under the provider's registered key.
     */
    Bundle save();
}
