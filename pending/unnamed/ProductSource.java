/*
 * Marker interface that adds no members of its own to SourceBase.
 */
package unnamed;

public interface ProductSource extends SourceBase {}
