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

/** The register form's states, under the names the register screen reads. */
val RegisterFormStates.emailState get() = getEmailState()
val RegisterFormStates.usernameState get() = getUsernameState()
val RegisterFormStates.passwordState get() = getPasswordState()
val RegisterFormStates.countryState get() = getCountryState()
val RegisterFormStates.buttonContent get() = getButtonContent()

/** The submit button stays enabled; a press with invalid fields shows their errors. */
val RegisterFormStates.loginEnabled: StateFlow<Boolean> get() = MutableStateFlow(true)
