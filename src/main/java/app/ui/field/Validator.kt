package app.ui.field

import text.FormatText

/**
 * Interface for a field validator
 */
interface Validator : FieldModel {
    /**
     * Validate input
     *
     * @param input the text to validate
     * @return the error text, null if no validation error occurred
     */
    fun validate(input: String): FormatText?
}
