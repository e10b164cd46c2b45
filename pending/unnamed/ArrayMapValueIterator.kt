/*
 * Yields the map's non-null data slots in index order: each advance sets nextValue and state 1, or
 * sets state 2 once index passes the end.
 */
package unnamed

class ArrayMapValueIterator(val map: ArrayBackedMap) :
    LookaheadIterator() {

    var index = -1

    override fun advance() {

        var i: Int

        // Skip empty slots
        do {
            i = ++index

        } while (i < map.data.size && map.data[i] == null)

        if (i >= map.data.size) {

            state = 2
            return
        }

        val value = map.data[i]

        this.nextValue = value as Any

        this.state = 1
    }
}
