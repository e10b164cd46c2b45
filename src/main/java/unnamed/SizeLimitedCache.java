/*
 * Least-recently-used cache bounded by the total of sizeOf over stored values, with entryRemoved
 * called for evicted, rejected and replaced-by-unequal values. With the default sizeOf of 1,
 * maxSize is a count of entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SizeLimitedCache {
   public final Serializable map;
   public final long maxSize;
   public long size;

   public SizeLimitedCache(long maxSize) {
      // Access order is on, so get moves an entry to the end and iteration starts at the least
      // recently used.
      LinkedHashMap accessOrderedMap = new LinkedHashMap(100, 0.75F, true);
      this.map = accessOrderedMap;
      this.maxSize = maxSize;
   }

   public SizeLimitedCache(long maxSize, long size, TimeUnit unit) {
      this.maxSize = maxSize;
      this.size = size;
      this.map = unit;
   }

   public synchronized Object get(Object key) {
      ValueIndexPair entry = (ValueIndexPair)((LinkedHashMap)this.map).get(key);
      return entry != null ? entry.value : null;
   }

   public void entryRemoved(Object key, Object value) {
   }

   public int sizeOf(Object value) {
      return 1;
   }

   public synchronized Object put(Object key, Object value) {
      int entrySize = this.sizeOf(value);
      long entrySizeLong = entrySize;
      long maxSize = this.maxSize;
      // A value of size at least maxSize is never stored: with maxSize 3, a size of 3 is rejected
      // at once and put returns null.
      if (entrySizeLong >= maxSize) {
         this.entryRemoved(key, value);
         return null;
      }

      if (value != null) {
         this.size += entrySizeLong;
      }

      ValueIndexPair previous = (ValueIndexPair)((LinkedHashMap)this.map).put(key, value == null ? null : new ValueIndexPair(value, entrySize));
      if (previous != null) {
         this.size -= (long)previous.index;
         // Replacing with an equal value keeps size right but fires no removal.
         if (!previous.value.equals(value)) {
            this.entryRemoved(key, previous.value);
         }
      }

      this.trimToSize(this.maxSize);
      return previous != null ? previous.value : null;
   }

   public synchronized void trimToSize(long targetSize) {
      while(true) {
         long currentSize = this.size;
         if (currentSize <= targetSize || ((LinkedHashMap)this.map).isEmpty()) {
            return;
         }

         // Evicts from the eldest end: holding a, b, c of size 1 under limit 3, after get(a) a put
         // of d removes b.
         Iterator iterator = ((LinkedHashMap)this.map).entrySet().iterator();
         Map.Entry eldest = (Map.Entry)iterator.next();
         ValueIndexPair entry = (ValueIndexPair)eldest.getValue();
         this.size -= (long)entry.index;
         Object key = eldest.getKey();
         iterator.remove();
         this.entryRemoved(key, entry.value);
      }
   }
}
