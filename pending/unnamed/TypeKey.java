/*
 * Key that pairs a class with a qualifier class; equality, hashing and printing all use both
 * classes.
 */
package unnamed;

public final class TypeKey {
    public final Class type;
    public final Class kind;

    public static TypeKey forClass(Class cls) {
        // forClass uses NoQualifier.class as the qualifier. Note that the constructor takes kind
        // before type.
        return new TypeKey(NoQualifier.class, cls);
    }

    public TypeKey(Class kind, Class type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TypeKey other = (TypeKey) obj;
        if (!this.type.equals(other.type)) {
            return false;
        }
        return this.kind.equals(other.kind);
    }

    @Override
    public final int hashCode() {
        return (this.type.hashCode() * 31) + this.kind.hashCode();
    }

    @Override
    public final String toString() {
        Class kind = this.kind;
        Class type = this.type;
        // An unqualified key prints only the class name, for example java.lang.String. A qualified
        // key prints "@", the qualifier's name, a space and then the class name.
        if (kind == NoQualifier.class) {
            return type.getName();
        }
        return "@" + this.kind.getName() + " " + type.getName();
    }
}
