package login

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.field.FieldState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The e-mail and password form of the login screen. */
interface LoginCredentialsForm {
    fun getEmailState(): StateFlow<FieldState>

    fun getPasswordState(): StateFlow<FieldState>

    fun getSubmitButtonContent(): StateFlow<(Composer, Int) -> Color>

    /** True when an e-mail and a password are saved for a biometric sign-in. */
    fun hasStoredCredentials(): Boolean

    fun getEventFlow(): MutableStateFlow<Boolean>
}
