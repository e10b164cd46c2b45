package unnamed

/**
 * Why a scope is searched, for lookup tracking.
 */
enum class LookupLocation {
    /**
     * Declaration order fixes the ordinal of each constant.
     */
    WHEN_GET_ALL_DESCRIPTORS,
    FROM_REFLECTION
}
