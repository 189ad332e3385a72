/*
 * Date and time helpers: formatting an instant with the registry's formatter, getting the current
 * instant, and writing a past time relative to now.
 */
package app.format

import android.content.Context
import android.text.format.DateUtils
import app.result.ResultRegistry
import com.norvirio.android.R
import time.DateTime
import time.Instant
import korlibs.time.DateFormat
import korlibs.time.format

/**
 * The formatter comes from ResultRegistry.instance() at each call, not from an argument.
 */
fun formatInstant(millis: Double) = ResultRegistry.instance().formatter.format(DateTime.fromMillis(millis))

/** The date written with the given format. */
fun DateTime.toString(format: DateFormat): String = format.format(unixMillis)

/**
 * The millisecond Long is widened to Double to match DateTime.fromMillis.
 */
fun currentInstant(): Instant = DateTime.fromMillis(System.currentTimeMillis().toDouble())

/**
 * inputReset serves both as the window for "now" and as the minimum resolution passed to
 * DateUtils.
 */
fun formatRelative(resetDate: Double, context: Context, inputReset: Long): String {
    val reset = resetDate.toLong()
    val now = System.currentTimeMillis().toDouble().toLong()
    // With inputReset 60000 and reset 30 s ago, diff is 30000 and generic_now is returned. A
    // future reset makes diff negative and goes to DateUtils.
    val diff = now - reset
    val tw =
        if (diff in 0..inputReset) context.getString(R.string.generic_now) else DateUtils.getRelativeTimeSpanString(
            reset,
            System.currentTimeMillis().toDouble().toLong(),
            inputReset,
            DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
    return tw
}
