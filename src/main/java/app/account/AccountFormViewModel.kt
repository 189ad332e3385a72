/*
 * State the account screen reads: a loading flag, an optional avatar image and a nullable
 * FieldState flow for each of the eleven form fields, along with the dialog state it inherits.
 */
package app.account

import app.dialogs.DialogState
import app.compose.image.ComposeImage
import app.ui.components3.FieldState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface AccountFormViewModel : DialogState {
    /**
     * Mutable so the holder can set it. The screen only reads it, to disable the save button.
     */
    val isLoading: MutableStateFlow<Boolean>
    val avatar: StateFlow<ComposeImage?>
    val username: StateFlow<FieldState?>
    val email: StateFlow<FieldState?>
    val firstName: StateFlow<FieldState?>
    val lastName: StateFlow<FieldState?>
    val description: StateFlow<FieldState?>
    val gender: StateFlow<FieldState?>
    val town: StateFlow<FieldState?>
    val country: StateFlow<FieldState?>
    val phone: StateFlow<FieldState?>
    val website: StateFlow<FieldState?>
    val birthday: StateFlow<FieldState?>
}
