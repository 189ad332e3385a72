/*
 * Accepts any input of at least 8 characters; shorter input yields the minimum-length error with 8
 * as its argument.
 */
package app.ui.field

import com.norvirio.android.R
import text.FormatText
import text.StringText

internal data object PasswordValidator : Validator {

    override fun validate(input: String): FormatText? {
        if (input.length < 8) {
            return FormatText(
                R.string.generic_validation_field_length_min,
                StringText(value = "8")
            )
        }
        return null
    }

}
