/*
 * Keeps an ordered list of handler entries; findProvider returns the handler of the first entry
 * whose type is cls or a supertype of it, so earlier entries win, and null if none matches.
 */
package unnamed;

import java.util.ArrayList;

public final class ProviderList {
    public final ArrayList providers;
    public synchronized EntryHandler findProvider(Class cls) {
        int i = 0;
        for (int size = providers.size(); i < size; i++) {
            final HandlerEntry linkedEntry = (HandlerEntry)providers.get(i);
            if (linkedEntry.type.isAssignableFrom(cls)) {
                return linkedEntry.handler;
            }
        }
        return null;
    }

    /**
     * Only the initial capacity differs: 1 reserves 20 slots, while 2 and any other value use the
     * default list.
     */
    public ProviderList(int i) {
        switch (i) {
            case 2: {
                providers = new ArrayList();
                break;
            }
            case 1: {
                providers = new ArrayList(20);
                break;
            }
            default: {
                providers = new ArrayList();
                break;
            }
        }
    }
}
