/*
 * Checks a field's text against Android's EMAIL_ADDRESS pattern after trimming it; a match gives
 * null, otherwise the email error message.
 */
package app.ui.field

import android.util.Patterns
import com.norvirio.android.R
import text.FormatText

internal data object EmailValidator : Validator {

    override fun validate(input: String): FormatText? =
        if (Patterns.EMAIL_ADDRESS.matcher(input.trim()).matches()) null else FormatText(R.string.generic_validation_field_email)
}
