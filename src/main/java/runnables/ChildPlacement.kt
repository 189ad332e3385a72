/*
 * Lays out a child at a position taken from its parent, and holds a shared connection object whose
 * methods return zero values.
 */
package runnables

import androidx.compose.ui.node.e_2
import runnables.c_2
import com.google.android.gms.internal.ads.tt_2
import qu.r_2

object ChildPlacement {
    fun c_2.placeChild(parent: e_2) {
        tt_2.e(parent.y.b).let {
            // x and y come from q1.c_2.d and q1.c_2.e of the same value through r_2.b; the right
            // and bottom edges add the measured width and height.
            val x = r_2.b(q1.c_2.d(it))
            val y = r_2.b(q1.c_2.e(it))
            layout(x, y, measuredWidth + x, measuredHeight + y)
        }
    }

    // Connection that consumes nothing: every offset and velocity it returns is zero.
    val zeroConnection = object : a2.a_2 {
        override fun K0(source: Int, consumed: Long, available: Long): Long = q1.c_2.b

        // The suspending methods return a boxed zero at once, without suspending.
        override fun U(available: Long, continuation: x20.d_2<in z2.s_2>): Any = z2.s_2(z2.s_2.b)

        override fun Y0(consumed: Long, available: Long, continuation: x20.d_2<in z2.s_2>): Any =
            z2.s_2(z2.s_2.b)

        override fun s0(available: Long, source: Int): Long = q1.c_2.b
    }
}
