/*
 * Presents a type alias descriptor through the SessionProvider contract. Supertypes come from the
 * constructor of the expanded type, built-ins are looked up from the descriptor, and parameters
 * are read straight from the descriptor's field. It always reports itself as denotable.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class TypeAliasConstructor implements SessionProvider {
    public final TypeAliasDescriptor descriptor;

    public TypeAliasConstructor(TypeAliasDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final SessionHolder getDeclarationDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Collection getSupertypes() {
        // Supertypes are those of the aliased type's constructor, not of the alias.
        Collection supertypes = this.descriptor.getExpandedType().getConstructor().getSupertypes();
        Checks.checkValueNotNull(supertypes, "getSupertypes(...)");
        return supertypes;
    }

    @Override
    public final boolean isDenotable() {
        return true;
    }

    @Override
    public final List getParameters() {
        List parameters = this.descriptor.typeConstructorParameters;
        // The descriptor's parameter list must be set before this is called. Otherwise
        // throwUninitialized reports it, and the throw null only marks that path as not returning.
        if (parameters == null) {
            Checks.throwUninitialized("typeConstructorParameters");
            throw null;
        }
        return parameters;
    }

    @Override
    public final BuiltInsBase getBuiltIns() {
        return DescriptorHelpers.getBuiltIns(this.descriptor);
    }

    @Override
    public final String toString() {
        return "[typealias " + this.descriptor.getName().asString() + "]";
    }
}
