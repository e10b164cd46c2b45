/*
 * Declares loading a value for a descriptor and resolving one, each with a SuspendLambdaBase
 * argument.
 */
package unnamed;

public interface ValueResolver extends ResolverComponent {

    Object load(ValueDescriptor descriptor, SuspendFunction2 encodedParams, SuspendLambdaBase sb);

    Object resolve(SuspendLambdaBase sb);
}
