/*
 * Tells whether a date string, parsed with the default format, is now or already in the past.
 */
package app.expiry

import app.result.DateParser
import app.util.time.DateFormats

object IsDatePassedPredicate : (String) -> Boolean {
    override fun invoke(date: String) = DateParser.parseMillis(date, DateFormats.DEFAULT) <= System.currentTimeMillis()
}
