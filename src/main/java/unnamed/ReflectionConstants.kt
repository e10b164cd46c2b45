package unnamed

/** The constants kotlin-reflect read from a class file: by property and by annotation. */
class ConstantsContainer(
    @JvmField val propertyConstants: Map<PropertyKey, Any?>,
    @JvmField val annotationConstants: Map<PropertyKey, Any?>
)

/** An entry of a list that the comparators never match. */
class ListEntry
