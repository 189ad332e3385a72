/*
 * Wraps a string-keyed map of Entry values, compares by that map, and iterates it as key-value
 * pairs.
 */
package image.request

class Parameters(
    val entries: Map<String, Entry>,
) : Iterable<Pair<String, Parameters.Entry>> {

    /**
     * Builds a list of pairs first, so iteration walks a copy taken when iterator() is called.
     */
    override fun iterator(): Iterator<Pair<String, Entry>> =
        entries.entries.map { Pair(it.key, it.value) }.iterator()

    override fun equals(other: Any?) =
        this === other || other is Parameters && entries == other.entries

    override fun hashCode() = entries.hashCode()

    override fun toString(): String { return "Parameters(entries=$entries)" }

    companion object {
        val EMPTY = Parameters()
    }

    constructor() : this(emptyMap())

    class Builder(parameters: Parameters) {
        // toMutableMap copies the entries, so edits here leave the source Parameters unchanged.
        val map = parameters.entries.toMutableMap()
    }

    class Entry {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false
            // Entries hold no state, so any two of them are equal.
            return true
        }

        /**
         * Always 0, which matches equals treating every Entry as equal.
         */
        override fun hashCode(): Int = null?.hashCode() ?: 0

        override fun toString() = "Entry(value=null, memoryCacheKey=null)"
    }
}
