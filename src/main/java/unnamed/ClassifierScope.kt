package unnamed

/**
 * The classes declared in one scope (a package or a class body), looked up by name or listed.
 */
interface ClassifierScope {
    /** Every declaration of the kinds asked for; filterKind 2 lists classifiers only. */
    fun contributedDescriptors(kinds: DescriptorKinds, filterKind: Int): Collection<Any>

    /** The class or type alias of that name, or null. */
    fun contributedClassifier(name: String, location: LookupLocation): Any?
}
