/*
 * Validates an IBAN by prefix pattern, length and a mod-97 checksum, returning null when valid.
 */
package app.ui.field

import com.norvirio.android.R
import java.util.regex.Pattern
import text.FormatText

internal data object IbanValidator : Validator {

    override fun validate(input: String): FormatText? {
        var isIbanValid: Boolean
        val validIbanPattern = Pattern.compile("^[A-Z]{2}[0-9A-Z\\s]*")
        isIbanValid = if (validIbanPattern.matcher(input).matches()) {
            val str = input.trim { it <= ' ' }.replace(Regex("\\s"), "")
            // Length is counted after all whitespace is removed, so spaced groups are allowed.
            if (str.length in 15..34) {
                // Moves the first four characters to the end, e.g. "AB12CDEF..." becomes
                // "CDEF...AB12".
                val newIbanString = str.substring(4) + str.substring(0, 4)
                var sum = 0
                for (ch in newIbanString.toCharArray()) {
                    val num = ch.digitToInt(36)
                    // Letters map to 10..35, which is two decimal digits, so the remainder shifts
                    // by 100 instead of 10; the IBAN is valid only if the final remainder is 1.
                    sum = if (num < 10) {
                        (10 * sum + num) % 97
                    } else {
                        (100 * sum + num) % 97
                    }
                }
                sum == 1
            } else false
        } else {
            false
        }
        return if (isIbanValid) null else FormatText(R.string.bad_iban_error)
    }
}
