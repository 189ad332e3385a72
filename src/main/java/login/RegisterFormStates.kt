package login

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.field.FieldState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The register form: its four validated fields, the submit button's colour and the loading flag. */
interface RegisterFormStates {
    fun getEmailState(): StateFlow<FieldState>
    fun getCountryState(): StateFlow<FieldState>
    fun getPasswordState(): StateFlow<FieldState>
    fun getButtonContent(): StateFlow<@Composable () -> Color>
    fun getUsernameState(): StateFlow<FieldState>
    fun getLoading(): MutableStateFlow<Boolean>
}
