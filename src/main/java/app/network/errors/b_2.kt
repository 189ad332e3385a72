/*
 * Runnable that stores the timestamp in the shared e_2.g, creating it if absent. When e_2.f is
 * zero or less, it schedules a d_2 task on e_2.c after the configured seconds, 60 by default,
 * keeping the handle in e_2.d. If a settings flag is on, it logs the whole seconds since e_2.j
 * under the view name.
 */
package app.network.errors

import android.os.Bundle
import es.t_2
import pr.n0_2
import pr.u_2
import analytics.identity.o_2
import java.util.concurrent.TimeUnit

internal class b_2(
    @JvmField val a: Long,
    @JvmField val b: String,
) : Runnable {
    override fun run() {
        val timestamp = a
        val name = b

        // create session if none exists
        if (e_2.g == null) {
            e_2.g = l_2(timestamp, null)
        }

        e_2.g?.b = timestamp

        // schedule the session timeout task while the active counter is not positive
        if (e_2.f.get() <= 0) {
            val task = d_2(timestamp, name)
            synchronized(e_2.e) {
                e_2.d = e_2.c.schedule(
                    task,
                    (t_2.b(u_2.b())?.b ?: 60).toLong(),
                    TimeUnit.SECONDS
                )
            }
        }

        // Integer division truncates. A stamp 1999 ms after j gives 1, while anything under 1000
        // ms gives 0 and logs nothing. A j of 0 or less also gives 0.
        val diffInSeconds = if (e_2.j > 0L)
            (timestamp - e_2.j) / 1000
        else 0L

        val ctx = u_2.a()
        val settings = t_2.h(u_2.b(), false)
        if (settings?.e == true && diffInSeconds > 0L) {
            // Log time on view
            val logger = o_2(ctx, null)
            val viewTimeEventParams = Bundle(1)
            viewTimeEventParams.putCharSequence("fb_aa_time_spent_view_name", name)

            // secondsPassed conversion to double numerical type
            val secondsPassedDouble = diffInSeconds.toDouble()
            if (n0_2.c() && !js.a_2.b(logger)) {
                // Errors from the log call go to js.a_2.a and are not rethrown, so the final
                // e_2.g?.a() still runs.
                try {
                    logger.e("fb_aa_time_spent_on_view", secondsPassedDouble, viewTimeEventParams, false, e_2.b());
                } catch (e: Throwable) {
                    js.a_2.a(logger, e)
                }
            }
        }

        e_2.g?.a()
    }
}
