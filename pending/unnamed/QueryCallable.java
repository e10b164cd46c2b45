/*
 * Runs one of two DataStore queries with three string arguments, with the int kind picking the
 * query. Kinds 0 and 2 call queryRows; kind 1 and every other value call queryEntries.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
	public final int kind;
	public final String first;
	public final String second;
	public final String third;
	public final DataService service;

	public QueryCallable(DataService service, String first, String second, String third, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.service = service;
	}

	@Override
	public final Object call() {
		switch (kind) {
			case 0:
				// The manager is initialised before its store field is read, and checkInitialized
				// is then applied to that store before the query runs; every case repeats this
				// order.
				DataManager manager = this.service.manager;
				manager.ensureInitialized();
				DataStore store = manager.store;
				DataManager.checkInitialized(store);
				return store.queryRows(this.first, this.second, this.third);
			case 1:
				DataManager manager2 = this.service.manager;
				manager2.ensureInitialized();
				DataStore store2 = manager2.store;
				DataManager.checkInitialized(store2);
				return store2.queryEntries(this.first, this.second, this.third);
			case 2:
				DataManager manager3 = this.service.manager;
				manager3.ensureInitialized();
				DataStore store3 = manager3.store;
				DataManager.checkInitialized(store3);
				return store3.queryRows(this.first, this.second, this.third);
			default:
				DataManager manager4 = this.service.manager;
				manager4.ensureInitialized();
				DataStore store4 = manager4.store;
				DataManager.checkInitialized(store4);
				return store4.queryEntries(this.first, this.second, this.third);
		}
	}
}
