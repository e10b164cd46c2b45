/*
 * Wraps a single Annotation so it can be passed wherever a StorageHandle is expected.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements StorageHandle {
	public final Annotation annotation;

	public AnnotationWrapper(Annotation annotation) {
		this.annotation = annotation;
	}
}
