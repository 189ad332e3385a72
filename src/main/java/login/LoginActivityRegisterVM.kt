package login

import analytics.RegistrationEvent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import app.result.ApiResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.login.apple2.LoginProviderAdapter
import app.cache.AuthSession
import app.dialogs.BaseComposeView
import app.drawing.combineFourStateFlows
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.Country
import optin.usecase.AcceptCGUAndRGPDUC
import app.usecases.AccountServiceHolder
import app.usecases.DataSourceUseCase
import app.ui.field.FieldState as FieldValidation
import app.ui.field.validate
import app.ui.field.validateText
import app.ui.field.EmailValidator
import app.ui.field.RequiredValidator as NotEmptyValidator
import app.ui.field.PasswordValidator

class LoginActivityRegisterVM(
    val sharedVM: SharedLoginState,
    val referrer: RegistrationEvent.RegistrationReferrer,
    val feature: RegistrationEvent.RegistrationFeature,
    private val dataSourceUseCase: DataSourceUseCase?,
    private val authRepository: LoginProviderAdapter?,
    private val registrationUseCase: AcceptCGUAndRGPDUC?,
    private val userDao: AccountServiceHolder?,
    private val authProvider: AuthSession?
) : BaseComposeView(), RegisterFormStates {

    @JvmField
    var handlerCallback: Pair<Handler, Runnable>? = null

    /**
     * Shared gate for all four field validators; while false, they receive it along with their
     * text.
     */
    private val validationEnabled = MutableStateFlow(false)
    private val flagState = MutableStateFlow(false)

    /**
     * Email text lives in the shared view model, so it is kept across login screens; the other
     * fields are local.
     */
    private val emailState: StateFlow<FieldValidation> = sharedVM.emailState.validateText(
        scope(),
        validationEnabled,
        EmailValidator
    )
    private val username: MutableStateFlow<String> = MutableStateFlow("")
    private val usernameState: StateFlow<FieldValidation> = username.validateText(
        scope(),
        validationEnabled,
        NotEmptyValidator
    )
    private val password: MutableStateFlow<String> = MutableStateFlow("")
    private val passwordState: StateFlow<FieldValidation> = password.validateText(
        scope(),
        validationEnabled,
        PasswordValidator
    )
    /**
     * Null until a country is picked; mapped to an empty name so the not-empty rule rejects it.
     */
    private val country: MutableStateFlow<Country?> = MutableStateFlow<Country?>(null)
    private val countryState: StateFlow<FieldValidation> = country.validate(
        scope(),
        validationEnabled,
        NotEmptyValidator,
        NullableStringMapper::map
    )

    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The loading flag and the shared email text, under the names the register flow's steps use. */
    val isBusy get() = loading
    val emailText get() = sharedVM.emailState
    val registrationSuccess get() = flagState

    /** The form's other texts and its country, under the names the register flow's steps use. */
    val usernameText get() = username
    val passwordText get() = password
    val registerTitle get() = country
    val accountRepository get() = authRepository!!

    /** Where a kept password is stored for the biometric sign-in. */
    val analyticsTracker get() = authProvider!!

    /**
     * Shows the fields' errors; when the four fields hold, accepts the terms and privacy conditions
     * for the e-mail, then registers the account ([AcceptConditionsRegisterCollector]).
     */
    fun register(activity: FragmentActivity) {
        validationEnabled.value = true
        if (EmailValidator.validate(sharedVM.emailState.value) != null || NotEmptyValidator.validate(username.value) != null ||
            PasswordValidator.validate(password.value) != null || country.value == null
        ) return
        registrationUseCase!!(sharedVM.emailState.value.trim())
            .onStart { RegisterAcceptConditionsCoroutine(this@LoginActivityRegisterVM).run() }
            .onEach { if (it is ApiResult.Failure) throw it.error }
            .onEach { AcceptConditionsRegisterCollector(this@LoginActivityRegisterVM, activity)(Unit) }
            .catch { AcceptConditionsErrorHandler(this@LoginActivityRegisterVM)(this, it) }
            .launchIn(scope())
    }

    /**
     * Recomputed whenever any field's validation changes; yields the headline color only when all
     * four are valid.
     */
    private val buttonContent: StateFlow<@Composable () -> Color> = combineFourStateFlows(
        scope(),
        usernameState,
        emailState,
        passwordState,
        countryState,
        FormValidityCombiner::combine
    )

    override fun getEmailState(): StateFlow<FieldValidation> = emailState

    override fun getCountryState(): StateFlow<FieldValidation> = countryState

    override fun getPasswordState(): StateFlow<FieldValidation> = passwordState

    override fun getButtonContent(): StateFlow<@Composable () -> Color> = buttonContent

    override fun getUsernameState(): StateFlow<FieldValidation> = usernameState

    /**
     * Mutable on purpose, so registration coroutines can switch loading on directly.
     */
    override fun getLoading(): MutableStateFlow<Boolean> = loading

    /**
     * Combines multiple input validation results to determine overall form validity.
     * Returns headline style if all fields are valid, otherwise returns body style.
     */
    private object FormValidityCombiner {
        /**
         * Combines validation results for username, email, password, and country.
         * @return HeadlineStyleProvider if all fields are valid, BodyStyleProvider otherwise
         */
        fun combine(
            username: FieldValidation,
            email: FieldValidation,
            password: FieldValidation,
            country: FieldValidation
        ): @Composable () -> Color {
            // One invalid field is enough to fall back to the body color.
            return if (username.isValid() && email.isValid() && password.isValid() && country.isValid()) {
                HeadlineStyleProvider
            } else {
                BodyStyleProvider
            }
        }
    }

    /**
     * Maps a Country to its name, or to an empty string when there is none.
     */
    private object NullableStringMapper {
        /**
         * Maps Country to its name string.
         * @param country the country or null
         * @return country name or empty string if null
         */
        fun map(country: Country?): String {
            // A missing country becomes the empty string, which the not-empty validator treats as
            // unset.
            return country?.name ?: ""
        }
    }
}
