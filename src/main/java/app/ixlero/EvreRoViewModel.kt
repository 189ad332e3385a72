package app.ixlero

import app.ui.components3.PasswordFieldState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The location step's form: its loading flag, the static map url and one field per address part. */
interface EvreRoViewModel {
    fun getFormState(): MutableStateFlow<Boolean>
    fun nameFlow(): StateFlow<PasswordFieldState>
    fun coordinatesFlow(): StateFlow<String>
    fun typeFlow(): StateFlow<PasswordFieldState>
    fun cityFlow(): StateFlow<PasswordFieldState>
    fun streetFlow(): StateFlow<PasswordFieldState>
    fun postalCodeFlow(): StateFlow<PasswordFieldState>
    fun streetNumberFlow(): StateFlow<PasswordFieldState>
    fun countryFlow(): StateFlow<PasswordFieldState>
}
