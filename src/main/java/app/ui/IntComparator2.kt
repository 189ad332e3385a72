package app.ui

import com.google.android.gms.internal.ads.q30_2
import java.util.Comparator

/**
 * Both arguments are cast to Number, so a null or non-number throws at compare time even though
 * the type allows null.
 */
class IntComparator2<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return q30_2.m(
            (o1 as Number).toInt(),
            (o2 as Number).toInt()
        )
    }
}
