package strings

import android.content.Context
import androidx.annotation.PluralsRes

/** The quantity string for [count], with the count as its argument. */
fun localizedPlural(context: Context, @PluralsRes resId: Int, count: Int): String =
    context.resources.getQuantityString(resId, count, count)
