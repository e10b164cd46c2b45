/*
 * Adapts a primitive byte source to Iterator by boxing each nextByte result in next; remove throws
 * UnsupportedOperationException whatever the kind.
 */
package unnamed;

import java.util.Iterator;

public abstract class ByteIterator2 implements Iterator {
   public final int kind;

   public ByteIterator2(int kind) {
      this.kind = kind;
   }

   @Override
   public Object next() {
      return Byte.valueOf(this.nextByte());
   }

   public abstract byte nextByte();

   @Override
   public final void remove() {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }
}
