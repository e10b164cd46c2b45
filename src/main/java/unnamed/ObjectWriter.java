/*
 * Declares writing a value together with an object, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface ObjectWriter {

    void write(Object value, Object objectToSer) throws IOException;
}
