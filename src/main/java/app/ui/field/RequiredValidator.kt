/*
 * Rejects empty or whitespace-only input with the required-field error and returns null otherwise.
 */
package app.ui.field

import com.norvirio.android.R
import text.FormatText

internal data object RequiredValidator : Validator {

    override fun validate(input: String): FormatText? {
        if (input.isBlank()) {
            return FormatText(R.string.generic_validation_field_required)
        }
        return null
    }

}
