/*
 * Calls the delegate supplier once, caches its result in value and replaces delegate with the
 * UNSET marker, so later calls return the cached value without locking.
 */
package unnamed;

public final class MemoizingSupplier2 implements ValueSupplier {
   public static final DispatchHelper UNSET = new DispatchHelper(21);
   public volatile ValueSupplier delegate;
   public Object value;

   @Override
   public final Object get() {
      ValueSupplier current = this.delegate;
      DispatchHelper unset = UNSET;
      if (current != unset) {
         synchronized(this) {
            if (this.delegate != unset) {
               // value is written before the volatile write of delegate, so a reader that sees
               // UNSET also sees the result.
               Object result = this.value = this.delegate.get();
               this.delegate = unset;
               return result;
            }
         }
      }

      return this.value;
   }

   @Override
   public final String toString() {
      Object current = this.delegate;
      return (new StringBuilder("Suppliers.memoize(")).append(current == UNSET ? "<supplier that returned " + this.value + ">" : current).append(")").toString();
   }
}
