/*
 * Presents a LazyStringSource as a random-access List of Strings. Reads, size and iteration all go
 * to the source, and the iterators it returns wrap the source's own iterators. Adding a ByteString
 * is refused with an UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An implementation of {@link List} that wraps a {@link LazyStringSource} to produce a list of Strings.
 */
public final class LazyStringList extends AbstractList implements LazyStringCollection, RandomAccess {

  public final LazyStringSource source;

  public LazyStringList(LazyStringSource source) {
    this.source = source;
  }

  @Override
  public final List getUnmodifiableList() {
    // The view is built over the source's backing list, so it shows raw stored elements rather
    // than the Strings that get returns.
    return Collections.unmodifiableList(source.list);
  }

  @Override
  public final LazyStringCollection asLazyList() {
    return this;
  }

  @Override
  public final Object getRawString(int index) {
    // Returns the stored element as it is, unlike get, which casts the source's result to String.
    return source.list.get(index);
  }

  @Override
  public final Object get(int index) {
    // A ClassCastException results if the source yields a non-String at this index.
    return (String) source.get(index);
  }

  @Override
  public final Iterator iterator() {
    WrappedIterator wrapper = new WrappedIterator(4);
    wrapper.delegate = source.iterator();
    return wrapper;
  }

  @Override
  public final ListIterator listIterator(int index) {
    WrappedListIterator wrapper = new WrappedListIterator(3);
    wrapper.delegate = source.listIterator(index);
    return wrapper;
  }

  @Override
  public final int size() {
    return source.size();
  }

  @Override
  public final void rejectAdd(ByteString value) {
    throw new UnsupportedOperationException();
  }
}
