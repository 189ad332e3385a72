/*
 * The read side of the password-change screen: one field-state flow per password field, the
 * has-password flag and a writable loading flag.
 */
package io

import app.ui.components3.FieldState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface PasswordEditionState {
    fun currentPasswordField(): StateFlow<FieldState>
    fun newPasswordField(): StateFlow<FieldState>
    fun confirmPasswordField(): StateFlow<FieldState>
    fun isFormValid(): StateFlow<Boolean>
    fun loadingState(): MutableStateFlow<Boolean>
}
