/*
 * Stands in for a frozen map during Java serialization: the constructor copies its entries into
 * two parallel arrays, and readResolve turns the read-back proxy into a new map built with
 * MapBuilder.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public final class MapSerialProxy implements Serializable {
	private static final long serialVersionUID = 0;
	public final Object[] keys;
	public final Object[] values;

	public MapSerialProxy(FrozenMap frozenMap) {
		// The map must be a FrozenArrayMap, and its length must match the number of entries the
		// iterator yields, since both arrays are sized from it.
		int size = ((FrozenArrayMap) frozenMap).length;
		Object[] keyArray = new Object[size];
		Object[] valueArray = new Object[size];
		Iterator iterator = frozenMap.entrySet().unmodifiableIterator();
		int index = 0;
		while (iterator.hasNext()) {
			Map.Entry<Object, Object> next = (Map.Entry<Object, Object>) iterator.next();
			keyArray[index] = next.getKey();
			valueArray[index] = next.getValue();
			index++;
		}
		this.keys = keyArray;
		this.values = valueArray;
	}

	/**
	 * Java serialization calls this after reading the proxy and hands the caller the returned
	 * object in its place.
	 */
	public final Object readResolve() {
		Object[] keyArray = this.keys;
		if (!(((Object) keyArray) instanceof FixedSet)) {
			Object[] valueArray = this.values;
			int length = keyArray.length;
			MapBuilder builder = new MapBuilder(length, 6);
			// Pairs keys[i] with values[i] in index order; keys {"a","b"} with values {1,2} put
			// "a" with 1, then "b" with 2.
			for (int i = 0; i < keyArray.length; i++) {
				builder.put(keyArray[i], valueArray[i]);
			}
			return builder.build();
		}
		FixedSet keySet = (FixedSet) (Object) keyArray;
		FixedCollection valueCollection = (FixedCollection) (Object) this.values;
		int size = keySet.size();
		MapBuilder builder2 = new MapBuilder(size, 6);
		Iterator keyIterator = keySet.unmodifiableIterator();
		Iterator valueIterator = valueCollection.unmodifiableIterator();
		while (keyIterator.hasNext()) {
			builder2.put(keyIterator.next(), valueIterator.next());
		}
		return builder2.build();
	}
}
