/*
 * View model for the email and password login form. Email text comes from the shared state and
 * password text from passwordFlow; each is mapped with loadingFlow into a FieldState, and the two
 * states are combined into the submit button's color lambda. loginWithCredentials runs the login
 * use case with start and completion hooks, passing successful users to the caller and posting
 * failures to LoginActivity. hasStoredCredentials checks for a remembered email and password,
 * filling the session cache from encrypted prefs.
 */
package login

import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.launchIn
import app.cache.AuthSession
import app.core2.AppGlobals
import app.dialogs.BaseComposeView
import app.drawing.combineTwoStateFlows
import app.drawing.DrawingCleaner
import app.drawing.readString
import androidx.compose.ui.graphics.Color as Color2
import auth.LoginWithEmailUC
import app.model.AuthenticatedUserModel
import app.ui.field.FieldState
import app.ui.components3.toFieldState
import app.validation.FormDefaults
import app.validation.PasswordDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class LoginViewModel2(
    val sharedVM: SharedLoginState,
    val loginUseCase: LoginWithEmailUC,
    val credentialsStore: AuthSession
) : BaseComposeView(), LoginCredentialsForm {

    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Property initializers run in declaration order, so loadingFlow must stay above both
     * toFieldState calls; moved below, it would still be null here.
     */
    private val emailState: StateFlow<FieldState> = toFieldState(
        sharedVM.emailState,
        getCoroutineScope(),
        loadingFlow,
        FormDefaults
    )

    val passwordFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val passwordState: StateFlow<FieldState> = toFieldState(
        passwordFlow,
        getCoroutineScope(),
        loadingFlow,
        PasswordDefaults
    )

    /**
     * Declared after both field states for the same ordering reason; the combined value is
     * recomputed from whichever pair of states is current.
     */
    val buttonContent: StateFlow<(Composer, Int) -> Color2> =
        combineTwoStateFlows(getCoroutineScope(), emailState, passwordState, SelectButtonContent)

    val loginEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun getEmailState(): StateFlow<FieldState> {
        return emailState
    }

    override fun getPasswordState(): StateFlow<FieldState> {
        return passwordState
    }

    override fun getSubmitButtonContent(): StateFlow<(Composer, Int) -> Color2> {
        return buttonContent
    }

    /**
     * Email and password are cached in the session's accessToken and refreshToken; each is read
     * from encrypted prefs only when the cache holds null, and whatever prefs returns, null
     * included, is written back.
     */
    override fun hasStoredCredentials(): Boolean {
        var email = credentialsStore.accessToken
        if (email == null) {
            email = readString(AppGlobals.encryptedPrefs, "AUTH_LAST_EMAIL")
            credentialsStore.accessToken = email
        }
        // Example: a cached email of a single space is blank, so the method returns false without
        // reading the password.
        if (!email.isNullOrBlank()) {
            var password = credentialsStore.refreshToken
            if (password == null) {
                password = readString(AppGlobals.encryptedPrefs, "AUTH_PASSWORD")
                credentialsStore.refreshToken = password
            }
            // True only for a non-null, non-blank password; a null from prefs leaves refreshToken
            // null, so the next call reads prefs again.
            if (password == null || password.isNotBlank() != true) {
                return false
            }
            return true
        }
        return false
    }

    override fun getEventFlow(): MutableStateFlow<Boolean> {
        return loginEnabled
    }

    fun loginWithCredentials(
        activity: FragmentActivity,
        email: String,
        password: String,
        onSuccess: (AuthenticatedUserModel) -> Unit
    ) {
        // Released before the login flow is built.
        DrawingCleaner.release(activity)
        val flow = loginUseCase.loginWithEmail(activity, email, password)
        val tracked = flow
            .onStart { LoginWithCredentialsStart(this@LoginViewModel2)(this) }
            .onCompletion { LoginWithCredentialsErrorHandler(this@LoginViewModel2)(this, it) }
        val scope = getCoroutineScope()
        val collector = LoginWithCredentialsCollector(onSuccess)
        // onEach sits below onCompletion, so a Failure thrown by the collector also reaches the
        // completion hook as its cause before catch posts it as an error event.
        tracked.onEach(collector).catch(LoginWithCredentialsErrorCollector()).launchIn(scope)
    }

    /**
     * Example: a valid email with an invalid password yields DisabledButtonContent; only two valid
     * states yield EnabledButtonContent.
     */
    object SelectButtonContent : (FieldState, FieldState) -> (Composer, Int) -> Color2 {
        override fun invoke(email: FieldState, password: FieldState): (Composer, Int) -> Color2 {
            return if (email.isValid() && password.isValid()) EnabledButtonContent else DisabledButtonContent
        }
    }
}
