package unnamed;

import java.util.List;

/**
 * A Kotlin type as reflection models it: a constructor (the class or type parameter it names)
 * with type arguments.
 */
public abstract class ItemType {
    /** What a type is built from: the declared classifier and its type parameters. */
    public interface Constructor {
        /**
         * Per the class doc, this is either a class or a type parameter.
         */
        Classifier getDeclarationDescriptor();

        List<RequestHandle> getParameters();
    }

    public abstract Constructor getConstructor();

    /**
     * The arguments this type applies to the constructor's parameters.
     */
    public abstract List<Argument> getArguments();

    /** The type itself, as a simple or flexible type. */
    public abstract Descriptor unwrap();
}
