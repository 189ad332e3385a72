/*
 * Supplies the unit label that formatDuration puts after each number, chosen by style and by the
 * letter d, h, m or s.
 */
package app.format

import android.content.Context
import com.norvirio.android.R
import app.extensions.pluralStringOf as plural

/**
 * Kept as a function object that holds the Context, so formatDuration can call it like a plain
 * function.
 */
class UnitLabelFunction(val context: Context) : (DurationStyle, String, Int) -> String {
    override fun invoke(style: DurationStyle, letter: String, quantity: Int): String {
        // Returned for CLOCK and for any letter other than s, m, h or d.
        val str = ""

        return when (style) {
            // Only FULL uses plurals, so the label agrees with quantity, as in 1 hour against 2
            // hours.
            DurationStyle.FULL -> {
                when (letter) {
                    "s" -> context.plural(R.plurals.generic_seconds_full, quantity)
                    "m" -> context.plural(R.plurals.generic_minutes_full, quantity)
                    "h" -> context.plural(R.plurals.generic_hours_full, quantity)
                    "d" -> context.plural(R.plurals.generic_days_full, quantity)
                    else -> str
                }
            }

            // SHORT and MEDIUM ignore quantity and return the same short label for every count.
            DurationStyle.SHORT, DurationStyle.MEDIUM -> {
                when (letter) {
                    "s" -> context.getString(R.string.generic_seconds_short)
                    "m" -> context.getString(R.string.generic_minutes_short)
                    "h" -> context.getString(R.string.generic_hours_short)
                    "d" -> context.getString(R.string.generic_days_short)
                    else -> str
                }
            }

            // CLOCK needs no label because formatDuration replaces its marks with ':' and never
            // calls this for CLOCK.
            DurationStyle.CLOCK -> {
                str
            }
        }
    }
}
