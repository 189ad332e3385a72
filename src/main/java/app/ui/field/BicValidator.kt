/*
 * Accepts input only when it is exactly 8 or 11 characters long and every character is an
 * uppercase letter or digit; otherwise returns the BIC error.
 */
package app.ui.field

import com.norvirio.android.R
import java.util.regex.Pattern
import text.FormatText

internal data object BicValidator : Validator {

    override fun validate(input: String): FormatText? {
        val bicPattern = Pattern.compile("^(?=(?:.{8}|.{11})$)[0-9A-Z]*$")
        val matcher = bicPattern.matcher(input)
        if (!matcher.matches()) {
            return FormatText(R.string.bad_numbers_characters_bic_error)
        }
        return null
    }
}
