package units

import android.content.Context

/** Density-independent pixels to screen pixels for this context's display. */
fun Context.dpToPixels(dp: Int): Float = dp * resources.displayMetrics.density

fun dpToPx(context: Context, dp: Int): Float = context.dpToPixels(dp)
