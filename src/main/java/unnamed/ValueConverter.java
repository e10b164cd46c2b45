/*
 * Converts a value read from a reader and reports the Java type it produces.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueConverter
{
    Object convert(final Object reader);
    
    Type getValueType();
}
