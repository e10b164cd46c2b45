/*
 * Replaces a type parameter by its position. parameters and arguments are parallel arrays, and
 * resolveArgument returns arguments[i] when the type is declared by a RequestHandle whose index is
 * i and whose name matches parameters[i]. In every other case it returns null.
 */
package unnamed;

public final class ArgumentSubstitution extends Substitution {
    public final Argument[] arguments;
    public final RequestHandle[] parameters;

    public final boolean isVarargs;

    @Override
    public final Argument resolveArgument(KotlinType type) {
        SessionHolder typeParamDesc = type.getConstructor().getDeclarationDescriptor();
        // A declaration that is not a RequestHandle becomes null here, which ends the lookup.
        RequestHandle tpd = typeParamDesc instanceof RequestHandle ? (RequestHandle) typeParamDesc : null;
        if (tpd == null) {
            return null;
        } else {
            int index = tpd.getIndex();
            RequestHandle[] params = this.parameters;
            // Both the index and the name must agree. For example, index 1 named T resolves only
            // if parameters[1] is also named T, so a parameter that merely shares the index is not
            // replaced.
            if (index < params.length && Checks.areEqual(params[index].getName(), tpd.getName())) {
                return this.arguments[index];
            } else {
                return null;
            }
        }
    }

    @Override
    public final boolean hasNoArguments() {
        return this.arguments.length == 0;
    }

    public ArgumentSubstitution(RequestHandle[] parameters, Argument[] arguments, boolean isVarargs) {
        super();
        Checks.checkNotNullParameter(parameters, "parameters");
        Checks.checkNotNullParameter(arguments, "arguments");
        this.parameters = parameters;
        this.arguments = arguments;
        this.isVarargs = isVarargs;
    }

    @Override
    public final boolean isVarargs() {
        return this.isVarargs;
    }
}
