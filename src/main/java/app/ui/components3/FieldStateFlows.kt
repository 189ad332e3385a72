package app.ui.components3

import app.ui.field.FieldState
import app.ui.field.Validator
import app.ui.field.validateText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The state of a form field holding [text], checked by [validator]; errors show while [showErrors] is true. */
fun toFieldState(text: StateFlow<String>, scope: CoroutineScope, showErrors: StateFlow<Boolean>, validator: Validator): StateFlow<FieldState> =
    text.validateText(scope, showErrors, validator)
