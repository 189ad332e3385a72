/*
 * Makes time.DateTime visible here and formats epoch milliseconds with korlibs.
 */
package app.time

import korlibs.time.format

typealias DateTime = time.DateTime

fun formatMillis(millis: Long, format: korlibs.time.DateFormat): String = format.format(millis.toDouble())
