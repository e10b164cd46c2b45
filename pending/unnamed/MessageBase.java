/*
 * Base for messages that can be written to an output and report their serialized size, computing
 * it once through a supplied sizer and keeping the result.
 */
package unnamed;

import java.io.IOException;

public abstract class MessageBase
{
    protected int memoizedHashCode;
    
    public abstract int computeSerializedSize();
    
    public final int getSerializedSize(final MessageSizer sizer) {
        final int memoizedSerializedSize = ((GeneratedMessageBase)this).memoizedSerializedSize;
        int i;
        // -1 means the size has not been computed yet; any other stored value, including 0, is
        // returned without calling the sizer again.
        if ((i = memoizedSerializedSize) == -1) {
            i = sizer.serializedSizeOf(this);
            ((GeneratedMessageBase)this).memoizedSerializedSize = i;
        }
        return i;
    }
    
    public abstract void writeTo(final MessageOutput output) throws IOException;
}
