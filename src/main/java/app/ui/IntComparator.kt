package app.ui

import com.google.android.gms.internal.ads.q30_2

/**
 * The ordering is left wholly to q30_2.m.
 */
class IntComparator : Comparator<Int> {
    override fun compare(o1: Int, o2: Int): Int {
        return q30_2.m(o1, o2)
    }
}
