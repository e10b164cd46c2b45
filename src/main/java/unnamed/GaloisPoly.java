/*
 * Stores a polynomial as a coefficient array that the constructor normalises, so degree and zero
 * tests read only the array's length and first entry. addOrSubtract aligns two such arrays at
 * their low-order ends and XORs them.
 */
package unnamed;

/**
 * A polynomial over a Galois field, coefficients from the highest degree down; leading zeros are
 * removed, so only the zero polynomial starts with 0.
 */
public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array is rejected because even the zero polynomial is stored as {0}.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Leading zeros are stripped, so {0, 0, 3, 5} becomes {3, 5} of degree 1, and all zeros
        // collapse to {0}. An array without a leading zero is kept as the same instance, not
        // copied.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    public boolean isZero() {
        return this.coefficients[0] == 0;
    }

    /** The sum, which in a field of characteristic 2 is also the difference. */
    public GaloisPoly addOrSubtract(GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand returns the other polynomial object itself.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = this.coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        // The shorter array lines up with the low-order end. For example, {1, 2, 3} plus {4, 5}
        // copies 1, then gives 2^4 = 6 and 3^5 = 6, that is {1, 6, 6}. The constructor strips any
        // leading zeros left when the high terms cancel.
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GaloisPoly(this.field, sum);
    }
}
