/*
 * Base for a context entry that is also a one-element context keyed by its own key; lookup,
 * merging and key removal are handed to ChapterArchiveKeys helpers.
 */
package unnamed;

public abstract class ContextElement implements ContextItem {
	public final ContextKey key;

	public ContextElement(ContextKey key) {
		this.key = key;
	}

	@Override
	public final Object fold(Object obj, BinaryFunction operation) {
		// With only this element, folding is a single call of operation on the accumulator and
		// this.
		return operation.invoke(obj, this);
	}

	@Override
	public final ContextKey getKey() {
		return this.key;
	}

	@Override
	public ContextItem get(ContextKey otherKey) {
		return ChapterArchiveKeys.getItem(this, otherKey);
	}

	@Override
	public final ExecutionContext plus(ExecutionContext context) {
		return ChapterArchiveKeys.plusContext(this, context);
	}

	@Override
	public ExecutionContext minusKey(ContextKey otherKey) {
		return ChapterArchiveKeys.minusItemKey(this, otherKey);
	}
}
