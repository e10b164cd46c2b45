/*
 * Pairs a type parameter with its erasure attributes as a value key, so equal pairs find the same
 * memoized erasure.
 */
package unnamed;

import java.util.Objects;

/**
 * A type parameter to erase, with the erasure's state; the key of memoized erasures.
 */
public final class ErasureRequest {
    public final RequestHandle typeParameter;
    public final ErasureAttributes attributes;

    public ErasureRequest(RequestHandle typeParameter, ErasureAttributes attributes) {
        this.typeParameter = typeParameter;
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object other) {
        // Both fields must match, so the same parameter with different attributes is a different
        // key; hashCode hashes the same two fields to stay consistent with this.
        return other instanceof ErasureRequest
                && ((ErasureRequest) other).typeParameter.equals(this.typeParameter)
                && ((ErasureRequest) other).attributes.equals(this.attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.typeParameter, this.attributes);
    }
}
