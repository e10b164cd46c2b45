/*
 * Wraps a product id byte array as a value: equality, hash and text follow the array's contents
 * rather than its identity.
 */
package unnamed;

import java.util.Arrays;

/** Product data attached to a logged event: its product id bytes. */
public final class ProductData {
    public final byte[] productIdOrigin;

    public ProductData(byte[] productIdOrigin) {
        this.productIdOrigin = productIdOrigin;
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares contents, so separate arrays with equal bytes are equal.
        return o instanceof ProductData && Arrays.equals(((ProductData) o).productIdOrigin, productIdOrigin);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(productIdOrigin);
    }

    @Override
    public String toString() {
        return "ProductData{productIdOrigin=" + Arrays.toString(productIdOrigin) + "}";
    }
}
