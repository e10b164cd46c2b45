/*
 * Abstract optional value, where isPresent tells whether get has a value; serializable with a
 * fixed version id.
 */
package unnamed;

import java.io.Serializable;

public abstract class Optional implements Serializable {
    public abstract Object get();

    public abstract boolean isPresent();

    private static final long serialVersionUID = 0L;
}
