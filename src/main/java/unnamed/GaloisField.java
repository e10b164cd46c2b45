/*
 * Builds power and logarithm tables for a binary Galois field once, in the constructor. After
 * that, multiply works by adding logarithms modulo size − 1, and zero and one serve as the
 * constant polynomials for GaloisPoly.
 */
package unnamed;

/**
 * A Galois field GF(size) built from a primitive polynomial, with exponent and logarithm tables
 * for multiplication. generatorBase is the first power of alpha used by Reed-Solomon generators.
 */
public final class GaloisField {
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final GaloisPoly one;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            // Doubling multiplies by alpha. Once x overflows, XOR with the primitive reduces it,
            // and the mask keeps it below size, which needs size to be a power of two.
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Stopping at size − 1 keeps the wrapped power alpha^(size−1) = 1 from overwriting
        // logTable[1] with size − 1 instead of 0.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GaloisPoly(this, new int[]{0});
        this.one = new GaloisPoly(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // For example, in GF(256), logarithms 200 and 100 sum to 300, and 300 mod 255 = 45 indexes
        // the product.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
