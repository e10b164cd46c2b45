/*
 * Holds a cache map and a key. Two instances of exactly this class are equal when their keys
 * match, whatever their caches hold.
 */
package unnamed

class GlobalDataModel(cache: HashMap<Any, Any>, key: String, extraText: String, otherText: String) {
    val cache = cache
    @JvmField
    val key = key;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != this.javaClass) return false;
        val item = other as GlobalDataModel;

        //declare equality by the key.
        return this.key == item.key;
    }
}
