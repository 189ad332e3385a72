/*
 * Rejects input shorter than 8 characters first, then input that differs from passwordSupplier's
 * value; null means valid.
 */
package app.ui.field

import com.norvirio.android.R
import text.FormatText
import text.StringText

internal class ConfirmPasswordValidator(val passwordSupplier: () -> String) : Validator {

    override fun validate(input: String): FormatText? {
        if (input.length < 8) {
            return FormatText(
                R.string.generic_validation_field_length_min,
                StringText(value = "8")
            )
        }
        // The supplier is called on each validation, so the comparison uses the password's value
        // at that moment.
        if (input != passwordSupplier()) {
            return FormatText(R.string.differents_new_passwords)
        }
        return null
    }
}
