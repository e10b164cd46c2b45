/*
 * Describes one list update (command code, start position, item count and optional payload) with
 * value equality, a hash and a short debug string.
 */
package unnamed;

public final class UpdateOp {
    /**
     * toString names code 1 add, 2 rm, 4 up and 8 mv; any other code prints as ??.
     */
    public int cmd;
    public Object payload;
    public int positionStart;
    public int itemCount;

    @Override
    public final boolean equals(Object obj) {
        boolean samePayload;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateOp)) {
            return false;
        }
        UpdateOp op = (UpdateOp) obj;
        int cmd = this.cmd;
        // Different command codes are never equal, even when their positions match.
        if (cmd != op.cmd) {
            return false;
        }
        // A move between adjacent positions also equals the same move in reverse
        if (cmd == 8 && Math.abs(this.itemCount - this.positionStart) == 1
                && this.itemCount == op.positionStart && this.positionStart == op.itemCount) {
            // In this swapped-move case payloads are not compared.
            return true;
        }
        // Otherwise every field must match, and payloads compare by equals, with two nulls
        // counting as equal.
        if (this.itemCount != op.itemCount) {
            return false;
        }
        if (this.positionStart != op.positionStart) {
            return false;
        }
        Object thisPayload = this.payload;
        Object otherPayload = op.payload;
        if (thisPayload != null) {
            samePayload = thisPayload.equals(otherPayload);
        } else {
            samePayload = otherPayload == null;
        }
        return samePayload;
    }

    @Override
    public final int hashCode() {
        // The payload is left out of the hash; for example cmd 1, start 2, count 3 gives
        // (31+2)*31+3 = 1026.
        return ((((this.cmd * 31) + this.positionStart) * 31) + this.itemCount);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        // Starts with the identity hash in hex, so two equal ops still print differently; for
        // example an add at 2 of 3 items prints as <hex>[add,s:2c:3,p:null].
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        int cmd = this.cmd;
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd != 8) {
                        str = "??";
                    } else {
                        str = "mv";
                    }
                } else {
                    str = "up";
                }
            } else {
                str = "rm";
            }
        } else {
            str = "add";
        }
        sb.append(String.valueOf(str));
        sb.append(",s:");
        sb.append(this.positionStart);
        sb.append("c:");
        sb.append(this.itemCount);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
