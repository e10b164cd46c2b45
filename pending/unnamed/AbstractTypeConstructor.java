/*
 * Base for type-constructor objects whose supertypes are kept in a CachedValue built from the
 * storage manager, a SupertypeFactory and a SupertypeHandler, and read back through getSupertypes
 * as a SupertypeSnapshot. Equality and hashing both key on the classifier. Resolved, non-local
 * classifiers hash by their fully qualified name and compare through the subclass's
 * isSameClassifier. Unresolved or local ones fall back to identity. The hash is computed once and
 * cached in cachedHashCode.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class AbstractTypeConstructor implements SessionProvider {
    public final CachedValue supertypes;
    /**
     * Zero means not yet computed, so a classifier whose hash really is zero is recomputed on
     * every call.
     */
    public int cachedHashCode;

    public abstract Collection getSupertypeClasses();
    public abstract ItemType getDeclaration();
    public abstract MarkdownVisitor getTypeParameters();
    public abstract boolean isSameClassifier(SessionHolder sessionHolder);

    public AbstractTypeConstructor(StorageProvider storageManager) {
        Checks.checkParameterNotNull(storageManager, "storageManager");
        SupertypeFactory factory = new SupertypeFactory(this, 1);
        SupertypeHandler handler = new SupertypeHandler(this, 5);
        this.supertypes = new CachedValue((ModuleName) storageManager, factory, handler);
    }

    @Override
    public final List getSupertypes() {
        return ((SupertypeSnapshot)this.supertypes.get()).supertypes;
    }

    public List refineSupertypes(List supertypes) {
        return supertypes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof SessionProvider) {
            SessionProvider typeConstructor = (SessionProvider)other;
            int hashCode = typeConstructor.hashCode();
            int thisHashCode = this.hashCode();
            // Cheap filters come first: a differing hash or parameter count ends the check before
            // any classifier is compared.
            if (hashCode == thisHashCode && typeConstructor.getParameters().size() == this.getParameters().size()) {
                SessionHolder thisDecl = this.getClassifier();
                SessionHolder otherDecl = typeConstructor.getClassifier();
                if (otherDecl != null) {
                    // An unresolved or local classifier on either side gives false even when the
                    // hashes match, so such constructors are equal only to themselves through the
                    // identity check at the top.
                    if (!(!ClassifierChecks.isUnresolved(thisDecl) && !ClassifierUtils.isLocal(thisDecl))) {
                        return false;
                    }
                    if (!(!ClassifierChecks.isUnresolved(otherDecl) && !ClassifierUtils.isLocal(otherDecl))) {
                        return false;
                    }
                    return this.isSameClassifier(otherDecl);
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.cachedHashCode;
        if (n != 0) {
            return n;
        }
        SessionHolder classifier = this.getClassifier();
        n = (!ClassifierChecks.isUnresolved(classifier) && !ClassifierUtils.isLocal(classifier)) ? ClassifierUtils.getFqName(classifier).value.hashCode() : System.identityHashCode(this);
        this.cachedHashCode = n;
        return n;
    }
}
