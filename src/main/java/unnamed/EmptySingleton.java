/*
 * A field-less serializable singleton whose deserialization always returns the shared INSTANCE.
 */
package unnamed;

import java.io.Serializable;

public final class EmptySingleton implements Serializable {
    public static final EmptySingleton INSTANCE = new EmptySingleton();

    private Object readResolve() {
        return INSTANCE;
    }
}
