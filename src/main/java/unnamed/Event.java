/*
 * Immutable value pairing a required payload with a priority and optional product data, compared
 * and hashed over all three fields.
 */
package unnamed;

import java.util.Objects;

public final class Event {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(Object obj, Priority priority, ProductData productData) {
        // Only the payload is null-checked; the constructor throws NullPointerException with this
        // message when it is missing.
        Objects.requireNonNull(obj, "Null payload");
        this.payload = obj;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            ProductData productData = event.productData;
            if (this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
                ProductData productData2 = this.productData;
                // Null product data on both sides counts as equal; otherwise ProductData.equals
                // decides.
                if (productData2 == null ? productData == null : productData2.equals(productData)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.payload.hashCode();
        int hashCode2 = this.priority.hashCode();
        ProductData productData = this.productData;
        // Each field hash is XORed into a running value that is multiplied by 1000003 between
        // steps, so field order matters; null product data contributes 0.
        return ((((((1000003 * 1000003) ^ hashCode) * 1000003) ^ hashCode2) * 1000003) ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    @Override
    public final String toString() {
        Object obj = this.payload;
        return "Event{code=null, payload=" + String.valueOf(obj) + ", priority=" + String.valueOf(this.priority) + ", productData=" + String.valueOf(this.productData) + ", eventContext=null}";
    }
}
