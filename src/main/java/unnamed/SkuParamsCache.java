package unnamed;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SkuDetailsParams class of the billing library and its builder methods, looked up once by
 * reflection; builds the params of a SKU details query.
 */
public final class SkuParamsCache {
    /**
     * Marks that the one-time lookup was attempted; instance is volatile because it is read
     * without a lock.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile SkuParamsCache instance;

    public final Class<?> skuDetailsParamsClass;
    public final Class<?> builderClass;
    public final Method newBuilderMethod;
    public final Method setTypeMethod;
    public final Method setSkusListMethod;
    public final Method buildMethod;

    public SkuParamsCache(Class<?> skuDetailsParamsClass, Class<?> builderClass, Method newBuilderMethod,
                          Method setTypeMethod, Method setSkusListMethod, Method buildMethod) {
        this.skuDetailsParamsClass = skuDetailsParamsClass;
        this.builderClass = builderClass;
        this.newBuilderMethod = newBuilderMethod;
        this.setTypeMethod = setTypeMethod;
        this.setSkusListMethod = setSkusListMethod;
        this.buildMethod = buildMethod;
    }

    /** The params for the given product type and SKUs, or null when a builder step fails. */
    public Object getParams(String skuType, List<String> skus) {
        // Each builder step returns the builder for the next one, so the returned object is
        // carried forward; a null from any step ends the build.
        Object builder = ReflectionUtils.invokeMethod(this.skuDetailsParamsClass, this.newBuilderMethod, null);
        if (builder == null) {
            return null;
        }
        builder = ReflectionUtils.invokeMethod(this.builderClass, this.setTypeMethod, builder, skuType);
        if (builder == null) {
            return null;
        }
        builder = ReflectionUtils.invokeMethod(this.builderClass, this.setSkusListMethod, builder, skus);
        if (builder == null) {
            return null;
        }
        // This may still be null when build fails. The params class is known only by reflection,
        // so the result is typed Object.
        return ReflectionUtils.invokeMethod(this.builderClass, this.buildMethod, builder);
    }
}
