/*
 * Contract for the login form's observable state: read-only StateFlows for field states, errors
 * and the button color lambda, plus one MutableStateFlow that callers can write.
 */
package login

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.components3.ButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface LoginFormStates {
    fun getEmailState(): StateFlow<ButtonState>

    fun getEmailError(): StateFlow<ButtonState>

    fun getPasswordState(): StateFlow<ButtonState>

    fun getButtonContent(): StateFlow<(Composer, Int) -> Color>

    fun getPasswordError(): StateFlow<ButtonState>

    fun getLoginEnabled(): MutableStateFlow<Any?>
}
