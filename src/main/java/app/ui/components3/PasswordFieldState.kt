package app.ui.components3

import app.ui.field.FieldModel

/** A form field's [currentText], whether it waits on a send ([isLoading]) and its [field] rules. */
data class PasswordFieldState(val currentText: String, val isLoading: Boolean, val field: FieldModel? = null) {
    val text: String get() = currentText
}

typealias LoginType = PasswordFieldState
typealias FieldState = PasswordFieldState
