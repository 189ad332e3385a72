/*
 * Orders values by their truncated Int, so 1.9 and 1.2 compare equal. A null or non-Number
 * argument makes the cast throw.
 */
package app.ui

import java.util.Comparator

class IntComparator2<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues(
            (o1 as Number).toInt(),
            (o2 as Number).toInt()
        )
    }
}
