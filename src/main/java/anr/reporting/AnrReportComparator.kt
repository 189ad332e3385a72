/*
 * Sorts reports with a null g first and the rest by g from largest to smallest. For g values 5 and
 * 9, compare returns 9.compareTo(5), which is positive, so 9 comes first.
 */
package anr.reporting

import gs.c_2
import js.a_2

// orders reports by descending timestamp
internal class AnrReportComparator : Comparator<c_2> {
    override fun compare(o1: c_2, o2: c_2): Int {
        if (a_2.b(AnrReportUploader::class.java)) {
            return 0
        }
        try {
            val time = o1.g ?: return -1
            val otherTime = o2.g
            return if (otherTime == null) 1 else {
                otherTime.compareTo(time)
            }
        } catch (e: Throwable) {
            a_2.a(AnrReportUploader::class.java, e)
        }
        return 0
    }
}
