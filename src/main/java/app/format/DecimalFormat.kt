package app.format

import java.util.Locale

/** Writes value with the given number of decimals and a dot separator, e.g. (1.5, 2) -> "1.50". */
fun formatDecimals(value: Double, decimals: Int): String = String.format(Locale.US, "%.${decimals}f", value)
