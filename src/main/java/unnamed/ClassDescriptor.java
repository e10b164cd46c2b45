/*
 * Describes a class from its proto: the id is resolved through the name resolver, and the kind and
 * inner status are read from the proto flags.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassDescriptor extends ProtoContainer {
    public final ClassDescriptor outerClass;
    public final ClassProto classProto;
    public final ClassId classId;
    public final boolean isInner;
    public final ClassKind kind;

    @Override
    public final SerializerHandle getDebugName() {
        // The debug name is the fully qualified name of the class id.
        return this.classId.toFqName();
    }

    public ClassDescriptor(ClassProto classProto, NameResolver nameResolver, MultiDelegate typeTable, StorageHandle storageHandle, ClassDescriptor outerClass) {
        super(nameResolver, typeTable, storageHandle);
        Intrinsics.checkNotNullParameter(classProto, "classProto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        this.classProto = classProto;
        this.outerClass = outerClass;
        this.classId = ClassId.of(nameResolver, classProto.fqName);
        ClassKind kind = (ClassKind) ProtoFlags.CLASS_KIND.get(classProto.flags);
        // When the flags decode to no kind, ClassKind.CLASS is used.
        this.kind = kind == null ? ClassKind.CLASS : kind;
        this.isInner = ProtoFlags.IS_INNER.get(classProto.flags);
    }
}
