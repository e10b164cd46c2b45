/*
 * Value key made of a class id and its type parameter list, with equality and hashing based on
 * both fields.
 */
package unnamed;

import java.util.List;

public final class ClassRequest {
    public final ClassId classId;
    public final List typeParameters;

    public ClassRequest(ClassId classId, List list) {
        // classId must not be null; the list is stored exactly as given.
        Checks.checkParameterNotNull(classId, "classId");
        this.classId = classId;
        this.typeParameters = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassRequest)) {
            return false;
        }
        ClassRequest classRequest = (ClassRequest) obj;
        if (!Checks.areEqual(this.classId, classRequest.classId)) {
            return false;
        }
        if (!Checks.areEqual(this.typeParameters, classRequest.typeParameters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the classId hash plus the list hash, which matches
        // the two fields compared in equals.
        int iHashCode = this.classId.hashCode() * 31;
        return this.typeParameters.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        // Prints the whole type parameter list after the typeParametersCount label.
        return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParameters + ')';
    }
}
