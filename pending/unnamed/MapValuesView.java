/*
 * Live view of an IndexedHashMap's values: size, contains, clear and removals go straight to the
 * map, while adding through the view is refused. Removals call the map's checkMutable before
 * changing anything.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, MutableMarker {
	public final IndexedHashMap map;

	public MapValuesView(IndexedHashMap map) {
		this.map = map;
	}

	@Override
	public final boolean add(Object obj) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(Collection collection) {
		// The null check runs first, so a null argument fails there rather than with
		// UnsupportedOperationException.
		Checks.checkNotNull(collection, "elements");
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clear() {
		this.map.clear();
	}

	@Override
	public final boolean contains(Object obj) {
		return this.map.containsValue(obj);
	}

	@Override
	public final boolean isEmpty() {
		return this.map.isEmpty();
	}

	@Override
	public final Iterator iterator() {
		IndexedHashMap indexedMap = this.map;
		return new IndexedMapIterator(indexedMap, 2);
	}

	@Override
	public final boolean remove(Object obj) {
		IndexedHashMap indexedMap = this.map;
		indexedMap.checkMutable();
		// A negative index means no entry holds the value, so nothing changes and false is
		// returned.
		int index = indexedMap.indexOfValue(obj);
		if (index < 0) {
			return false;
		}
		indexedMap.removeAt(index);
		return true;
	}

	@Override
	public final boolean removeAll(Collection collection) {
		Checks.checkNotNull(collection, "elements");
		this.map.checkMutable();
		// AbstractCollection.removeAll walks this view's iterator and removes through it, so the
		// map changes as it goes.
		return super.removeAll(collection);
	}

	@Override
	public final boolean retainAll(Collection collection) {
		Checks.checkNotNull(collection, "elements");
		this.map.checkMutable();
		return super.retainAll(collection);
	}

	@Override
	public final int size() {
		return this.map.entryCount;
	}
}
