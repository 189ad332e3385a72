/*
 * View model for the login screen. It exposes step, loading, email-error and terms flags as flows
 * for LoginScreenStates, and launches login, social-credential and email-check flows in its scope.
 * Each pipeline hands its start, values, completion and errors to small handler classes. Those
 * handlers flip these flags and post ErrorResult or ActivityAction events to LoginActivity.
 * stopLoading is the shared reset used by those handlers and by the consent dialog's decline
 * action.
 */
package login

import android.app.Activity
import app.dialogs.ActivityAction
import app.dialogs.DialogComposeView
import app.dialogs.ErrorResult
import auth.LoginWithSmartLockUC
import app.login.apple2.FacebookProfileRequest
import app.login.apple2.GoogleLoginProviderAdapter
import app.login.apple2.LoginProviderAdapter2
import app.model.AuthenticatedUserModel
import app.model.SocialLoginCredential
import app.cache.AuthSession
import optin.usecase.AcceptCGUAndRGPDUC
import optin.usecase.CheckCGUAndRGPDOptinUC
import app.result.ApiException2
import app.ui.components3.ButtonState
import app.util.helpers.postTypedEvent
import com.lorravo.feature.login.activity.presentation.LoginActivity
import com.norvirio.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class LoginActivityVM(
    acceptedFlowInit: Int,
    val sharedVM: SharedLoginState,
    val loginUseCase: LoginWithSmartLockUC,
    private val authStorage: AuthSession,
    val registerUseCase: FacebookProfileRequest,
    val externalLoginUseCase: GoogleLoginProviderAdapter,
    val accountLoginUseCase: LoginProviderAdapter2,
    private val emailCheckRepository: CheckCGUAndRGPDOptinUC,
    val emailValidator: AcceptCGUAndRGPDUC,
) : DialogComposeView(), LoginScreenStates {

    /**
     * Current step, starting at acceptedFlowInit and exposed read-only through stepCount.
     */
    val stateFlow = MutableStateFlow(acceptedFlowInit)
    val loadingFlow = MutableStateFlow(false)
    val emailErrorFlow = MutableStateFlow(false)
    /**
     * cguState and emailErrorFlow are the same flow object, so writing either one changes both.
     */
    override val cguState: MutableStateFlow<Boolean> get() = emailErrorFlow
    val termsFlow = MutableStateFlow(false)
    /**
     * dialogState is the shared cguVisible flow, which the login and registration handlers and
     * stopLoading also write.
     */
    override val dialogState: MutableStateFlow<Boolean> get() = sharedVM.cguVisible

    /**
     * Builds a new ButtonState on each read, resolving the string through the current ctx.
     */
    override val screenState: ButtonState
        get() {
            return ButtonState(
                text = ctx.getString(R.string.generic_privacy_policy_simple)
            )
        }

    override val loadingState: MutableStateFlow<Boolean> get() = loadingFlow
    override val showCgu: MutableStateFlow<Boolean> get() = termsFlow

    /**
     * Clears the stored access token and auth id each time the view is ready.
     */
    override fun onViewReady() {
        authStorage.accessToken = null
        authStorage.authId = null
    }

    override val stepCount: StateFlow<Int> get() = stateFlow

    fun applyLoginWith(
        flow: Flow<AuthenticatedUserModel>,
        activity: Activity,
        successFlow: MutableStateFlow<Boolean>,
    ) {
        // onStart marks success before any value arrives. onCompletion calls stopLoading both on a
        // normal end and on an error. Each emitted user finishes the activity. catch posts errors
        // raised upstream or by onEach.
        flow
            .onStart { ApplyLoginSuccessState(this@LoginActivityVM, successFlow)(this) }
            .onCompletion { ApplyLoginErrorReset(this@LoginActivityVM)(this, it) }
            .onEach { SuccessTrackersHandler(activity)(it) }
            .catch { ApplyLoginErrorHandler()(this, it) }
            .launchIn(scope())
    }

    // Collects the flow while the given progress state is driven by its start, results and errors.
    fun watchWithProgress(
        flow: Flow<SocialLoginCredential>,
        progressFlow: MutableStateFlow<Boolean>,
        onResult: (SocialLoginCredential, MutableStateFlow<Boolean>) -> Unit,
    ) {
        // There is no onCompletion step here, so any reset after the flow ends has to come from
        // the value or error handler.
        flow
            .onStart { LoginWithLoadingCoroutine(this@LoginActivityVM, progressFlow).run(this) }
            .onEach { LoginWithCollector(this@LoginActivityVM, onResult, progressFlow).emit(it) }
            .catch { LoginWithErrorHandler(this@LoginActivityVM).handle(this, it) }
            .launchIn(scope())
    }

    fun checkEmailExists(
        email: String,
        onSuccess: () -> Unit,
    ) {
        emailCheckRepository.flow(email)
            .onEach {
                // needsValidation true defers onSuccess until the consent dialog from
                // ReauthPromptAction is accepted; false calls it right away.
                if (it.needsValidation) {
                    ActivityAction(
                        ReauthPromptAction(this, email, onSuccess),
                    ).postTypedEvent<LoginActivity>()
                } else {
                    onSuccess()
                }
            }
            .catch { e ->
                stopLoading()
                // Errors from the check reset the loading flags and are posted to LoginActivity;
                // onSuccess is not called.
                ErrorResult(e).postTypedEvent<LoginActivity>()
            }
            .launchIn(scope())
    }

    fun showGenericError() {
        stopLoading()
        // The Throwable passed as t carries no message; the shown text comes from the two string
        // resources.
        ErrorResult(
            ApiException2(
                title = ctx.getString(R.string.generic_error_title),
                message = ctx.getString(R.string.generic_try_again_later),
                t = Throwable(),
            ),
        ).postTypedEvent<LoginActivity>()
    }

    /**
     * Sets the shared cguVisible to true and clears the loading, terms and email-error flags.
     * ApplyLoginErrorReset, StopLoadingReference and the error paths here all call it.
     */
    fun stopLoading() {
        sharedVM.cguVisible.value = true
        loadingFlow.value = false
        termsFlow.value = false
        emailErrorFlow.value = false
    }
}
