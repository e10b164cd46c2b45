package unnamed;

import java.lang.reflect.Type;

public interface ValueConverter
{
    Object convert(final ValueReader reader);
    
    Type getValueType();
}
