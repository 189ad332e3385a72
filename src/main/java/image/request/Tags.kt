package image.request

/** A collection of tags keyed by their class. */
class Tags(val tags: Map<Class<*>, Any>) {

    /**
     * Equality depends only on the map contents, keyed by class.
     */
    override fun equals(other: Any?) = this === other || other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object { val EMPTY = Tags(emptyMap()) }
}
