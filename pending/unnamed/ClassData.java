/*
 * Immutable value holder that groups a name resolver, a class proto, a metadata version and a
 * source element. Equality, hashing and the text form are all computed from those four fields.
 */
package unnamed;

public final class ClassData
{
    public final NameResolver nameResolver;
    public final ClassProto classProto;
    public final MetadataVersion metadataVersion;
    public final SourceElement sourceElement;

    /**
     * Only three of the arguments are passed to Checks.checkNotNullParameter. metadataVersion is
     * stored without that call.
     */
    public ClassData(final NameResolver nameResolver, final ClassProto classProto, final MetadataVersion metadataVersion, final SourceElement sourceElement) {
        Checks.checkNotNullParameter(nameResolver, "nameResolver");
        Checks.checkNotNullParameter(classProto, "classProto");
        Checks.checkNotNullParameter(sourceElement, "sourceElement");
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassData)) {
            return false;
        }
        final ClassData classData = (ClassData)o;
        // Two instances are equal when every field pair passes Checks.areEqual. The identity check
        // above short-circuits the case of comparing an object with itself.
        return Checks.areEqual(this.nameResolver, classData.nameResolver) && Checks.areEqual(this.classProto, classData.classProto) && Checks.areEqual(this.metadataVersion, classData.metadataVersion) && Checks.areEqual(this.sourceElement, classData.sourceElement);
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes with multiplier 31 in declaration order, calling hashCode on
        // every field, metadataVersion included. With hashes 1, 2, 3 and 4 this gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return this.sourceElement.hashCode() + (this.metadataVersion.hashCode() + (this.classProto.hashCode() + this.nameResolver.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ClassData(nameResolver=");
        sb.append(this.nameResolver);
        sb.append(", classProto=");
        sb.append(this.classProto);
        sb.append(", metadataVersion=");
        sb.append(this.metadataVersion);
        sb.append(", sourceElement=");
        sb.append(this.sourceElement);
        sb.append(")");
        return sb.toString();
    }
}
