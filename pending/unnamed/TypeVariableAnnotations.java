/*
 * Exposes the annotations declared on a reflected type variable. Lookup and listing both read
 * getDeclaredAnnotations, and both fall back to nothing when the variable is not an
 * AnnotatedElement or reports null; equality and hashing follow the wrapped variable alone.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.TypeVariable;
import java.util.Collection;

public final class TypeVariableAnnotations extends AnnotationBase implements TypeParameterElement {

	public final TypeVariable typeVariable;

	public TypeVariableAnnotations(TypeVariable typeVariable) {
		Checks.checkNotNull(typeVariable, "typeVariable");
		this.typeVariable = typeVariable;
	}

	@Override
	public final AnnotationHolder findAnnotation(SerializerHandle serializerHandle) {
		// Null is returned when the declared annotations cannot be read; otherwise the result of
		// the search over them is returned as is.
		Checks.checkNotNull(serializerHandle, "fqName");
		AnnotatedElement annotatedElement = typeVariable instanceof AnnotatedElement ? (AnnotatedElement) typeVariable : null;
		if (annotatedElement != null) {
			Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
			if (declaredAnnotations != null) {
				return TypefaceCompatBase.findAnnotation(declaredAnnotations, serializerHandle);
			}
		}
		return null;
	}

	@Override
	public final boolean equals(Object obj) {
		// Two instances are equal when their type variables compare equal, which matches hashCode
		// hashing that same variable.
		return (obj instanceof TypeVariableAnnotations) && Checks.areEqual(this.typeVariable, ((TypeVariableAnnotations) obj).typeVariable);
	}

	@Override
	public final Collection getAnnotations() {
		Annotation[] declaredAnnotations;
		AnnotatedElement annotatedElement = typeVariable instanceof AnnotatedElement ? (AnnotatedElement) typeVariable : null;
		// When no annotations can be read, the shared EmptyIterables.EMPTY is returned instead of
		// a new collection.
		return (annotatedElement == null || (declaredAnnotations = annotatedElement.getDeclaredAnnotations()) == null) ? (Collection) EmptyIterables.EMPTY : (Collection) TypefaceCompatBase.toAnnotations(declaredAnnotations);
	}

	@Override
	public final int hashCode() {
		return this.typeVariable.hashCode();
	}

	@Override
	public final String toString() {
		return TypeVariableAnnotations.class.getName() + ": " + typeVariable;
	}
}
