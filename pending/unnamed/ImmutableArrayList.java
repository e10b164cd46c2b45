/*
 * Array-backed list that keeps its elements in the first size slots of a growable Object array,
 * and treats any slots beyond size as spare capacity. Every indexed read goes through checkIndex.
 * Each changing method calls ensureMutable from the base class first and increments modCount
 * afterwards. The shared EMPTY list starts with a zero-length array and has its mutable flag
 * cleared.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ImmutableArrayList extends MutableListBase implements RandomAccess
{
    /**
     * Shared zero-capacity instance; the static block clears its mutable flag before assigning it
     * here.
     */
    public static final ImmutableArrayList EMPTY;

    public Object[] elements;
    public        int size;

    static {
        ImmutableArrayList emptyList = new ImmutableArrayList( new Object[ 0 ], 0 );
        emptyList.mutable = false;
        EMPTY         = emptyList;
    }

    public ImmutableArrayList( Object[] elements, int size )
    {
        this.elements = elements;
        this.size     = size;
    }

    /**
     * Valid indexes run from 0 to size minus 1, so spare capacity is never readable; the message
     * comes from HashCombiner.builderWithInt with the current size appended.
     */
    public final void checkIndex( int i )
    {
        if ( i < 0 || i >= this.size )
        {
            throw new IndexOutOfBoundsException( HashCombiner.builderWithInt( i,
                    "Index:", ", Size:" ).append( this.size ).toString() );
        }
    }

    @Override public final Object get( int i )
    {
        checkIndex( i );
        return this.elements[ i ];
    }

    @Override public final Object remove( int i )
    {
        ensureMutable();
        checkIndex( i );
        Object[] array = this.elements;
        Object obj  = array[ i ];
        int length = this.size;
        // Only elements after i shift left by one, and removing the last element skips the copy.
        // Example: with size 4, remove(1) copies the 2 elements at indexes 2 and 3 down to 1 and
        // 2, and size becomes 3.
        if ( i < length - 1 )
        {
            System.arraycopy( array, i + 1, array, i, ( length - i ) - 1 );
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override public final Object set( int i, Object obj )
    {
        ensureMutable();
        checkIndex( i );
        Object[] array = this.elements;
        Object previous = array[ i ];
        array[ i ] = obj;
        this.modCount++;
        return previous;
    }

    /**
     * i is the capacity of the copy and must be at least size; the new list gets its own array of
     * length i with the same size. Example: with size 3, sliceFrom(5) gives capacity 5 and size 3,
     * while sliceFrom(2) throws.
     */
    @Override public final ChainedList sliceFrom( int i )
    {
        if ( i < this.size )
        {
            throw new IllegalArgumentException();
        }
        return new ImmutableArrayList(
                Arrays.copyOf( this.elements, i ), this.size );
    }

    @Override public final int size()
    {
        return this.size;
    }

    @Override public final boolean add( Object obj )
    {
        ensureMutable();
        int length = this.size;
        Object[] array = this.elements;
        // Grows only when every slot is used. Example: capacity 10 becomes 10 * 3 / 2 + 1 = 16,
        // and the zero-length array grows to 1.
        if ( length == array.length )
        {
            this.elements = Arrays.copyOf( array,
                    length * 3 / 2 + 1 );
        }
        // Re-read after a possible grow so that the write lands in the current array.
        Object[] target   = this.elements;
        int i = this.size;
        this.size = i + 1;
        target[ i ] = obj;
        this.modCount++;
        return true;
    }

    @Override public final void add( int i, Object obj )
    {
        Object[] target;
        ensureMutable();
        // i may equal size, which appends; any other value outside 0 to size falls through to the
        // exception below.
        if ( i >= 0 && i <= this.size )
        {
            Object[] current = this.elements;
            int length = this.size;
            // With spare room the tail from i shifts right in place. Example: with size 3 and
            // capacity 5, add(1, x) moves the elements at 1 and 2 to 2 and 3, then writes x at 1.
            if ( length < current.length )
            {
                int next = i + 1;
                System.arraycopy( current, i, current, next, length - i );
                target = this.elements;
            }
            else
            {
                // When the array is full, a new array sized by HashCombiner.scaleAndAdd gets the
                // prefix before i and the tail shifted one place right, which leaves slot i free.
                int newLength = HashCombiner.scaleAndAdd( length, 3, 2, 1 );
                Object[] grown = new Object[ newLength ];
                System.arraycopy( current, 0, grown, 0, i );
                System.arraycopy( this.elements, i, grown, i + 1,
                        this.size - i );
                this.elements = grown;
                target        = grown;
            }
            target[ i ] = obj;
            this.size++;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException( HashCombiner.builderWithInt( i,
                "Index:", ", Size:" ).append( this.size ).toString() );
    }

}
