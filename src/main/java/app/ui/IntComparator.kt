package app.ui


/**
 * The ordering is left wholly to q30_2.m.
 */
class IntComparator : Comparator<Int> {
    override fun compare(o1: Int, o2: Int): Int {
        return compareValues(o1, o2)
    }
}
