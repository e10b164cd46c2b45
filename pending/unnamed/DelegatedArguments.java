/*
 * Exposes a map through one reflected property delegate. The static block builds the delegate for
 * the property "allValueArguments". The constructor wraps the resolver components' storage in an
 * ArgumentsStorage together with ArgumentsComputation.INSTANCE. getExtras then reads the map by
 * passing that storage and the delegate to PropertyAccessor.
 */
package unnamed;

import java.util.Map;

public final class DelegatedArguments extends DescriptorBase {
    public final ArgumentsStorage argumentsStorage;
    public static final KPropertyDelegate[] delegatedProperties;

    static {
        PropertyRef reference = new PropertyRef(DelegatedArguments.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0);
        delegatedProperties = new KPropertyDelegate[]{Reflection.factory.property(reference)};
    }

    public DelegatedArguments(AnnotationModel annotation, TypeRegistry c) {
        super(c, annotation, DescriptorNames.DEFAULT);
        // This check runs only after super(c, ...), because the super call must come first, so the
        // superclass has already received c.
        Checks.requireNotNull(c, "c");
        ResolverComponents components = (ResolverComponents) c.components;
        StorageProvider storage = components.storage;
        ArgumentsComputation computation = ArgumentsComputation.INSTANCE;
        ModuleName storageManager = (ModuleName) storage;
        this.argumentsStorage = new ArgumentsStorage(storageManager, computation);
    }

    @Override
    public final Map getExtras() {
        // The array has exactly one element, built in the static block.
        KPropertyDelegate delegate = delegatedProperties[0];
        return (Map) PropertyAccessor.getValue(argumentsStorage, delegate);
    }
}
