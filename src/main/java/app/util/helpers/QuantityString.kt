package app.util.helpers

import android.content.Context
import androidx.annotation.PluralsRes

/** The plural [id] for [quantity], given [quantity] as its argument. */
fun quantityString(context: Context, @PluralsRes id: Int, quantity: Int): String =
    context.resources.getQuantityString(id, quantity, quantity)
