package colors

import android.graphics.Color

/** Marker colours (day, night) of a pool from its icon name, which names its speed or that it is out of order. */
fun stationColors(status: String): Pair<Int, Int> = when {
    "out-of-order" in status -> Color.parseColor("#9B9B9B").let { it to it }
    "normal" in status -> Color.parseColor("#29B7EC").let { it to it }
    "midaccelerated" in status -> Color.parseColor("#FCA600").let { it to it }
    "accelerated" in status -> Color.parseColor("#EA5402").let { it to it }
    "fast" in status -> Color.parseColor("#9C4EB8").let { it to it }
    else -> Color.DKGRAY to Color.WHITE
}
