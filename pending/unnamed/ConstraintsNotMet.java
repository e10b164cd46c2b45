/*
 * Value object around a single int reason. Two instances are equal exactly when their reasons
 * match, equal instances hash alike, and the string form shows the reason.
 */
package unnamed;

public final class ConstraintsNotMet extends vi0 {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConstraintsNotMet)) {
            return false;
        } else {
            ConstraintsNotMet that = (ConstraintsNotMet)other;
            return this.reason == that.reason;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so reason 7 hashes to 7.
        return Integer.valueOf(this.reason).hashCode();
    }

    @Override
    public final String toString() {
        int reason = this.reason;
        StringBuilder builder = new StringBuilder("ConstraintsNotMet(reason=");
        builder.append(reason);
        builder.append(')');
        return builder.toString();
    }
}
