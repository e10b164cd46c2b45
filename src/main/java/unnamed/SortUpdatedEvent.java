/*
 * An immutable sort event carrying a single int, with equality and hashing by value.
 */
package unnamed;

/**
 * Event sent when the sort order is updated.
 */
public final class SortUpdatedEvent extends SortEvent {
	public final int sort;
	
	public SortUpdatedEvent(int sort) {
		this.sort = sort;
	}

	@Override
	public final boolean equals(Object obj) {
		// Identity gives true; otherwise the event equals only another SortUpdatedEvent with the
		// same sort, which fits hashCode hashing that int.
		if (this != obj) {
			return (obj instanceof SortUpdatedEvent) && this.sort == ((SortUpdatedEvent) obj).sort;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.sort);
	}

	@Override
	public final String toString() {
		return "SortUpdated(sort=" + this.sort + ")";
	}
}
