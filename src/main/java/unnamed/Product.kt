package unnamed

/** What a purchase request buys; only the default membership exists. */
enum class Product {
    /**
     * The sole entry, so valueOf accepts only "DEFAULT".
     */
    DEFAULT
}
