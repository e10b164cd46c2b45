/*
 * Immutable class identifier pairing a package name with a relative name, with value equality, a
 * hash that combines both parts and a slash-separated string form.
 */
package unnamed;

public final class ClassId2 {
    public final SerializerHandle packageFqName;
    public final MemberName relativeName;

    static {
        MemberName nullDefault = NameConstants.defaultName;
        SerializerHandle serializerHandle = SerializerHandle.root;
        NameChecks.verify(nullDefault);
    }

    public ClassId2(SerializerHandle serializerHandle, MemberName memberName) {
        Checks.checkParameterNotNull(serializerHandle, "packageName");
        this.packageFqName = serializerHandle;
        this.relativeName = memberName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ClassId2) {
                ClassId2 other = (ClassId2)object;
                if (Checks.areEqual(this.packageFqName, other.packageFqName) && this.relativeName.equals(other.relativeName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 961 × (package hash + 527) + relative hash; with package hash 0 and relative hash
        // 5 that is 506447 + 5 = 506452.
        return this.relativeName.hashCode() + (this.packageFqName.hashCode() + 527) * 31 * 31;
    }

    @Override
    public final String toString() {
        // Dots in the package become slashes, so package a.b gives a/b/ followed by the relative
        // name.
        return StringUtils.replaceChar(this.packageFqName.name.value, '.', '/') + "/" + this.relativeName;
    }
}
