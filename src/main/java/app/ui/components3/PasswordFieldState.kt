package app.ui.components3

import app.ui.field.FieldModel

/** A form field's [currentText], whether it waits on a send ([isLoading]) and its [field] rules. */
data class PasswordFieldState(val currentText: String, val isLoading: Boolean, val field: FieldModel? = null) : PickerValue {
    override val text: String get() = currentText
    override val hint: String? get() = null

    /** False when [field] is a validator that rejects the text. */
    fun isValid() = (field as? app.ui.field.Validator)?.validate(currentText) == null
}

typealias LoginType = PasswordFieldState
typealias FieldState = PasswordFieldState
