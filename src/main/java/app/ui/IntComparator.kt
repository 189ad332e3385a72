package app.ui


/**
 * The ordering is left wholly to compareValues.
 */
class IntComparator : Comparator<Int> {
    override fun compare(o1: Int, o2: Int): Int {
        return compareValues(o1, o2)
    }
}
