/*
 * Gathers non-null elements in a growable array and hands them to an immutable sequence. Every
 * write goes through ensureCapacity first, which grows the array or, after a build, copies it, so
 * later adds never reach an array a built list still uses.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A builder for immutable lists. Not thread-safe.
 */
public class ImmutableListBuilder {

  public Object[] elements;
  public int size;
  // Set once build() shares the array with the built list; the next write copies it first.
  public boolean forceCopy;

  public ImmutableListBuilder() {
    // The array starts with room for four elements.
    CoroutineBuilders.checkPositive(4, "initialCapacity");
    this.elements = new Object[4];
    this.size = 0;
  }

  public final void add(Object element) {
    Objects.requireNonNull(element);
    ensureCapacity(size + 1);
    elements[size++] = element;
  }

  public final void addAll(Object... elements) {
    int len = elements.length;
    ArrayChecks.checkElements(len, elements);
    ensureCapacity(size + len);
    System.arraycopy(elements, 0, this.elements, size, len);
    this.size += len;
  }

  public final void ensureCapacity(int minCapacity) {
    if (elements.length < minCapacity) {
      elements = Arrays.copyOf(elements, calculateNewCapacity(elements.length, minCapacity));
      // Growing already produced a fresh array, so the pending copy is no longer needed.
      forceCopy = false;
    } else if (forceCopy) {
      elements = elements.clone();
      forceCopy = false;
    }
  }

  public ImmutableSequence build() {
    switch (size) {
      case 0:
        // Zero or one element shares no array, so forceCopy is left unchanged.
        return ArraySequence.EMPTY;
      case 1:
        Object element = elements[0];
        Objects.requireNonNull(element);
        return new SingletonSequence(element);
      default:
        ImmutableSequence list = ImmutableSequence.fromArray(size, elements);
        size = list.size();
        forceCopy = true;
        return list;
    }
  }

  public static int calculateNewCapacity(int oldCapacity, int minCapacity) {
    // A negative minCapacity means size plus the added count overflowed int.
    if (minCapacity < 0) {
      throw new AssertionError("cannot store more than MAX_VALUE elements");
    }

    // Grows by half plus one, so capacity 4 becomes 7. If that is still too small, the power of
    // two at or above minCapacity is used: minCapacity 20 gives highestOneBit(19) = 16, shifted to
    // 32.
    int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
    if (newCapacity < minCapacity) {
      int hiBit = Integer.highestOneBit(minCapacity - 1);
      newCapacity = hiBit << 1;
    }

    // A growth sum that overflowed to a negative value is capped at Integer.MAX_VALUE.
    return (newCapacity < 0) ? Integer.MAX_VALUE : newCapacity;
  }
}
