/*
 * Writes a period as years, months, weeks and days text. Each part is formatted on its own, and
 * joinPeriodParts keeps only the parts whose letter appears in the period's own string form.
 */
package app.format

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import app.result.SettingsDefaults
import java.util.Locale
import korlibs.time.DateTimeSpan as Period

/**
 * Uses ICU measure formatting on API 24 and later, plain English text below.
 */
fun formatPeriod(p: Period): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

    // WIDE gives full unit names, in the language from SettingsDefaults rather than the device
    // locale.
    val format = MeasureFormat.getInstance(Locale(SettingsDefaults.languageCode()), MeasureFormat.FormatWidth.WIDE)

    // Years and months are split from totalMonths: 14 months gives 1 year and 2 months.
    val years: String = format.formatMeasures(Measure(p.totalMonths / 12, MeasureUnit.YEAR))
    val months: String = format.formatMeasures(Measure(p.totalMonths % 12, MeasureUnit.MONTH))
    val weeks: String = format.formatMeasures(Measure(p.weeks, MeasureUnit.WEEK))
    val days: String = format.formatMeasures(Measure(p.daysNotIncludingWeeks, MeasureUnit.DAY))
    p.toString().joinPeriodParts(years, months, weeks, days)
} else {
    // Only a count of exactly one reads as the singular "1 ..."; any other count shows its number.
    val years: String = if ((p.totalMonths / 12) != 1) "${p.totalMonths / 12} years" else "1 year"
    // A count of zero still gets a number and a plural, as in "0 months".
    val months: String = if ((p.totalMonths % 12) != 1) "${p.totalMonths % 12} months" else "1 month"
    val weeks: String = if ((p.weeks) != 1) "${p.weeks} weeks" else "1 week"
    val days: String = if ((p.daysNotIncludingWeeks) != 1) "${p.daysNotIncludingWeeks} days" else "1 day"
    p.toString().joinPeriodParts(years, months, weeks, days)
}

/**
 * Tests the receiver for each of the letters Y, M, W and D and adds the matching part, always in
 * that order. For "P1Y2D" the result is "years days". If no letter is present, the result is "".
 */
fun String.joinPeriodParts(
    years: String,
    months: String,
    weeks: String,
    days: String
) = mutableListOf<String>().apply {
    if ("Y" in this@joinPeriodParts) {
        add(years)
    }
    if ("M" in this@joinPeriodParts) {
        add(months)
    }
    if ("W" in this@joinPeriodParts) {
        add(weeks)
    }
    if ("D" in this@joinPeriodParts) {
        add(days)
    }
}.joinToString(" ")
