/*
 * Holds the password-change form as three text flows, and maps each one, with its validator, into
 * a field-state flow for the screen. Field errors appear only after send sets the dirty flag. Send
 * checks the texts itself and then runs the repository flow. The start, success and failure steps
 * of that flow set the loading flag, the session user and the error message.
 */
package io

import androidx.compose.runtime.Composable
import app.ui.components3.mapToModels
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.ui.field.ConfirmPasswordValidator
import app.ui.field.PasswordValidator as NewPasswordValidator
import app.ui.field.RequiredValidator
import app.theme.ColorSchemeFactory
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.session.UserSession
import app.usecases.FlowFactory

class PasswordEditionViewModel(
    private val repository: FlowFactory
) : DialogComposeView(), PasswordEditionState, DialogState {

    val loadingState = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    private val isDirty = MutableStateFlow(false)

    /**
     * True when the session user exists and has a password; a null user counts as false.
     */
    private val isFormValid = UserSession.userLazy.mapState(getCoroutineScope()) { user ->
        user?.hasPassword ?: false
    }

    val currentPasswordState = MutableStateFlow("")
    val currentPasswordField = currentPasswordState.mapToModels(
        getCoroutineScope(),
        combineTwoStateFlows(getCoroutineScope(), isFormValid, isDirty) { a, b -> a && b },
        RequiredValidator
    )

    val newPasswordState = MutableStateFlow("")
    val newPasswordField = newPasswordState.mapToModels(
        getCoroutineScope(),
        isDirty,
        NewPasswordValidator
    )

    val confirmPasswordState = MutableStateFlow("")
    val confirmPasswordField = confirmPasswordState.mapToModels(
        getCoroutineScope(),
        isDirty,
        ConfirmPasswordValidator { newPasswordState.value }
    )

    override fun currentPasswordField() = currentPasswordField
    override fun newPasswordField() = newPasswordField
    override fun confirmPasswordField() = confirmPasswordField
    override fun isFormValid() = isFormValid
    override fun loadingState() = loadingState

    /**
     * Shows the fields' errors; when the three fields hold (the current password only when the
     * user has one), changes the password, and [onSent] runs once the server has taken it.
     */
    fun send(onSent: () -> Unit) {
        isDirty.value = true
        // Null when the user has no password, which skips the required check below and sends null
        // as the current password.
        val current = currentPasswordState.value.takeIf { isFormValid.value }
        if ((current != null && RequiredValidator.validate(current) != null) ||
            NewPasswordValidator.validate(newPasswordState.value) != null ||
            ConfirmPasswordValidator { newPasswordState.value }.validate(confirmPasswordState.value) != null
        ) return
        // onSent runs only after the flow emits; a failure goes to catch and skips it.
        repository.createFlow(current, newPasswordState.value)
            .onStart { SendStartCoroutine() }
            .onEach { SendResultCollector(Unit); onSent() }
            .catch { SendErrorCoroutine(); SendErrorCollector(it) }
            .launchIn(getCoroutineScope())
    }

    /**
     * Each read builds a new flow holding true.
     */
    override val visibleFlow get() = MutableStateFlow(true)

    override val isAnimationEnabled: Boolean = false

    @Composable
    override fun getBackgroundColor() = ColorSchemeFactory.lazyColorScheme.current.form.surface.primary
}
