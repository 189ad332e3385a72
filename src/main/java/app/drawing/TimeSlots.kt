package app.drawing

/**
 * time interval to be created
 */
const val QUATER_MINUTES_INTERVAL = 15

/**
 * upper bound (exclusive) for the generated minutes, so only
 * 0, 15, 30 and 45 minutes are kept
 * @see QUATER_MINUTES_INTERVAL
 */
const val MINUTES_THRESHOLD = 60

fun buildTimeSlots(): ArrayList<u00.o_2> =
    arrayListOf<u00.o_2>().apply {
        (0..23).forEach { hour ->
            (0..4).map {
                it * QUATER_MINUTES_INTERVAL
            }.filter {
                it < MINUTES_THRESHOLD
            }.forEach {
                add(
                    u00.o_2(
                        u00.q_2.a_2.b(hour) + u00.q_2.a_2.d(it) + u00.q_2.a_2.e(0.0) + u00.q_2.a_2.c(0.0)
                    )
                )
            }
        }

        // Appends a final 23:59 slot, since the loop ends at 23:45. Total is 24*4+1 = 97 slots.
        add(u00.o_2(u00.q_2.a_2.b(23) + u00.q_2.a_2.d(59) + u00.q_2.a_2.e(0.0) + u00.q_2.a_2.c(0.0)))
    }


fun u00.e_2.computeTotal() =
    (a.let { value ->
        u00.q_2.a_2.b(u00.c_2.l(value)) +
            u00.q_2.a_2.d(u00.c_2.o(value)) +
            u00.q_2.a_2.e(u00.c_2.q(value).toDouble()) +
            u00.q_2.a_2.c(u00.c_2.n(value).toDouble())
    })
