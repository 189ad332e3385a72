/*
 * Runnable that records one timestamped event in the shared e_2.g value. It creates that value if
 * it is absent. When the gap since the last stored time is over the timeout, it replaces the
 * value. For a smaller gap of over a second, it increments d. It then stores the new time and
 * calls a().
 */
package app.network.errors

import android.content.Context
import es.t_2
import pr.u_2

internal class a_2(
    @JvmField val a: Long,
    @JvmField val b: String,
    @JvmField val c: Context,
) : Runnable {
    override fun run() {
        val timestamp = a
        val name = b
        val context = c

        val lastMs = e_2.g?.b

        if (e_2.g == null) {
            // create session
            e_2.g = l_2(timestamp, null)
            m_2.b(name, e_2.i, context)
        } else if (lastMs != null) {
            // elapsed time since the last recorded event
            val elapsed = timestamp - lastMs
            val timeoutSeconds = t_2.b(u_2.b())?.b ?: 60

            // The gap is in milliseconds and the timeout in seconds. With the default of 60, a
            // 61000 ms gap starts over, while a 5000 ms gap adds one to d.
            if (elapsed > timeoutSeconds * 1000) {
                // new session
                m_2.d(name, e_2.g, e_2.i)
                m_2.b(name, e_2.i, context)
                e_2.g = l_2(timestamp, null)
            } else if (elapsed > 1000) {
                e_2.g?.d = e_2.g?.d?.plus(1) ?: 1
            }
        }

        e_2.g?.b = timestamp

        e_2.g?.a()
    }
}
