/*
 * Immutable rectangle with an action name and its argument string, compared and hashed by all six
 * fields.
 */
package unnamed;

public final class LinkRegion {
	public final int left;

	public final int top;

	public final int right;

	public final int bottom;

	public final String action;

	public final String args;

	public LinkRegion(int left, int top, int right, int bottom, String action, String args) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.action = action;
		this.args = args;
	}

	/**
	 * The four edges are compared as ints, then action and args through Checks.areEqual.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LinkRegion)) {
			return false;
		}
		LinkRegion link = (LinkRegion) obj;
		if (this.left != link.left) {
			return false;
		}
		if (this.top != link.top) {
			return false;
		}
		if (this.right != link.right) {
			return false;
		}
		if (this.bottom != link.bottom) {
			return false;
		}
		if (!Checks.areEqual(this.action, link.action)) {
			return false;
		}
		if (!Checks.areEqual(this.args, link.args)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The edges are folded in with a 31 multiplier: for left 1, top 2, right 3 and bottom 4
		// the first argument works out to 986110, before action and args are mixed in.
		return this.args.hashCode() + HashHelper.hashWith(((((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom) * 31, 31, this.action);
	}

	@Override
	public final String toString() {
		return "MangaLink(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", action=" + this.action + ", args=" + this.args + ")";
	}
}
