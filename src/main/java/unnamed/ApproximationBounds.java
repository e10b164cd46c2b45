/*
 * Immutable pair of lower and upper values with value equality, a matching hash and a readable
 * string.
 */
package unnamed;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be an
        // ApproximationBounds, and each bound is compared with Checks.c.
        if (this != obj) {
            if (!(obj instanceof ApproximationBounds)) {
                return false;
            }
            ApproximationBounds approximationBounds = (ApproximationBounds) obj;
            if (!Checks.c(this.lower, approximationBounds.lower)) {
                return false;
            }
            if (!Checks.c(this.upper, approximationBounds.upper)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        Object lowerValue = this.lower;
        int i = 0;
        // A null bound counts as 0, so a lower hash of 3 and an upper hash of 5 give 3 * 31 + 5 =
        // 98.
        int hashCode = (lowerValue == null ? 0 : lowerValue.hashCode()) * 31;
        Object upperValue = this.upper;
        if (upperValue != null) {
            i = upperValue.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
    }
}
