package unnamed

/**
 * Which kinds of declarations a scope lookup lists, as a bit mask.
 */
class DescriptorKinds(@JvmField val mask: Int) {
    companion object {
        /**
         * Mask value 1: only the classifier bit is set.
         */
        @JvmField
        val classifiers = DescriptorKinds(1)
    }
}
