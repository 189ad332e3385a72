/*
 * Turns a millisecond count into days, hours, minutes and seconds text in one of four styles. Each
 * shown unit is first written as number, mark and separator. Each mark is then swapped for a ':'
 * or for a label from UnitLabelFunction, and stray ':' and ' ' are stripped from both ends.
 */
package app.format

import android.content.Context
import util.pad

/**
 * Placeholder written after each unit's number and later replaced by ':' or a unit label.
 */
private const val sepMark = "\u2022"

/**
 * With forceAlwaysShowDays false, days are hidden and the hours carry the whole count.
 */
fun formatDuration(
    millis: Double,
    context: Context,
    style: DurationStyle,
    includeSeconds: Boolean = true,
    forceAlwaysShowLowerDigits: Boolean = true,
    forceAlwaysShowDays: Boolean = true
): String {
    val fnProcessUnit = UnitLabelFunction(context)

    // For 90061000 ms: d = 1, h = 25 % 24 = 1, m = 1501 % 60 = 1 and s = 90061 % 60 = 1. With
    // forceAlwaysShowDays false, h stays 25.
    val d = (millis / 86400000).toInt()
    val h = if (forceAlwaysShowDays) (millis / 3600000).toInt() % 24 else (millis / 3600000).toInt()
    val m = (millis / 60000).toInt() % 60
    val s = (millis / 1000).toInt() % 60

    // Units equal to zero are left out when forceAlwaysShowLowerDigits is set
    val showD = forceAlwaysShowDays && (!forceAlwaysShowLowerDigits || d > 0)
    val showH = !forceAlwaysShowLowerDigits || h > 0
    val showM = !forceAlwaysShowLowerDigits || m > 0
    val showS = includeSeconds && (!forceAlwaysShowLowerDigits || s > 0)

    // SHORT and CLOCK join units with nothing between them; MEDIUM and FULL put a space after each
    // unit.
    val separator = if (style == DurationStyle.SHORT || style == DurationStyle.CLOCK) "" else " "
    // pad receives the inverse of forceAlwaysShowLowerDigits.
    val dd = if (showD) "" + d.pad(!forceAlwaysShowLowerDigits) + sepMark + separator else ""
    val hh = if (showH) "" + h.pad(!forceAlwaysShowLowerDigits) + sepMark + separator else ""
    val mm = if (showM) "" + m.pad(!forceAlwaysShowLowerDigits) + sepMark + separator else ""
    val ss = if (showS) "" + s.pad(!forceAlwaysShowLowerDigits) + sepMark + separator else ""

    // Only FULL puts a space between a number and its label.
    val spacePerUnit = when (style) {
        DurationStyle.FULL -> " "
        else -> ""
    }

    // Units always appear in the order d, h, m, s, so each replaceFirst swaps the mark of the unit
    // it handles. A hidden unit is skipped without using up a mark.
    var str: String = (dd + hh + mm + ss).let {
        when (style) {
            // Every mark becomes ':', so the last unit leaves a trailing ':' that the trim below
            // removes.
            DurationStyle.CLOCK -> it.replace(sepMark, ":")

            else -> {
                if (showD) {
                    it.replaceFirst(sepMark, spacePerUnit + fnProcessUnit(style, "d", d))
                } else {
                    it
                }.let {
                    if (showH) {
                        it.replaceFirst(sepMark, spacePerUnit + fnProcessUnit(style, "h", h))
                    } else {
                        it
                    }
                }.let {
                    if (showM) {
                        it.replaceFirst(sepMark, spacePerUnit + fnProcessUnit(style, "m", m))
                    } else {
                        it
                    }
                }.let {
                    if (showS) {
                        it.replaceFirst(sepMark, spacePerUnit + fnProcessUnit(style, "s", s))
                    } else {
                        it
                    }
                }
            }
        }
    }

    // Trim leading and trailing ':' and ' ' characters
    var startIndex = 0
    // Phase one moves startIndex past leading ':' and ' ' and flips boolFlag at the first other
    // character. Phase two then moves endIndex back over trailing ones. On an empty string,
    // endIndex is -1 and the loop never runs.
    var endIndex = str.length - 1
    var boolFlag = false
    while (startIndex <= endIndex) {
        val index = if (!boolFlag) startIndex else endIndex
        val s = str[index].toString()
        val match = s == ":" || s == " "
        if (!boolFlag) {
            if (!match) boolFlag = true else startIndex++
        } else {
            if (match) endIndex-- else break
        }
    }

    // When every character is ':' or ' ', or str is empty, startIndex ends past endIndex and the
    // result is "".
    return str.subSequence(startIndex, endIndex + 1).toString()
}
