package unnamed;

/** A Kotlin function object (kotlin.Function) under the name the consent lists use. */
public interface CallableFunction extends kotlin.Function<Object> {
}
