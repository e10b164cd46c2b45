package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value of an ApiClient lazily. Kind 27: the error type used when an erased upper bound
 * cannot be computed.
 */
public final class Provider1 implements Function0<Object> {
    public final ApiClient host;
    public final int kind;

    public Provider1(ApiClient host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Each call builds a new error type; neither host nor kind changes it.
        return new FallbackType("Can't compute erased upper bound of type parameter");
    }
}
