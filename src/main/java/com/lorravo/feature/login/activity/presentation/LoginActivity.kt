package com.lorravo.feature.login.activity.presentation

import android.content.Intent
import androidx.compose.runtime.Composable
import app.dialog2.DialogStates.fullDialog
import app.dialogs.BaseActivity
import app.dialogs.BaseComposeDialog
import app.dialogs.ErrorResult
import app.dialogs.ValueHolder
import app.dialogs2.CountryPickerRoute
import app.dialogs2.ForgotPasswordRoute
import app.dialogs2.InfoRoute
import app.login.LoginScreen
import app.model.AuthenticatedUserModel
import app.navigation.NavigationHelper
import app.prompts.ConsentDialogs
import app.route.SupportRoute
import app.route.NavigationTarget
import app.route.ProfileRoute
import navigation.Navigator
import com.lorravo.feature.login.apple.presentation.AppleDialog
import app.util.helpers.collectForViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.norvirio.android.R
import feature.login.route.AppleDialogRoute
import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import app.login.RegisterScreen
import app.model.CountryModel
import login.ContentLambda
import login.LoginActionListener
import login.LoginActivityRegisterVM
import login.RegisterFormListener
import login.LoginActivityLambda
import login.LoginActivityVM
import login.LoginFormListener
import login.LoginViewModel2
import login.SharedLoginState
import login.SubmitLoginAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import text.localizedString

/**
 * The sign-in screen, opened by the /login route (LoginIntentFactory). The presenter holds the
 * screen state (loading, terms dialog, step) and runs the social logins; loginScreenViewModel holds
 * the e-mail and password form. Both share one SharedLoginState, so the typed e-mail is kept
 * between them. The view models post their results to this activity: a signed-in user closes it,
 * an error shows a dialog.
 */
class LoginActivity : BaseActivity(), LoginActionListener, LoginFormListener, RegisterFormListener {

    private val sharedVM: SharedLoginState by viewModel()

    /** The sign-in-required sheet's choice (NavigationTarget); LoginRoute carries none. */
    private val choice: NavigationTarget.Result? by lazy { intent.getParcelableExtra<android.os.Parcelable>(Navigator.ARGS) as? NavigationTarget.Result }

    /** The Account tab's choice (ProfileRoute). */
    private val profileChoice: ProfileRoute.Args? by lazy { intent.getParcelableExtra<android.os.Parcelable>(Navigator.ARGS) as? ProfileRoute.Args }

    /** The step it opens on: 0 the log-in, 1 the register form (the sheet's or the Account tab's register choice). */
    val presenter: LoginActivityVM by viewModel { parametersOf(choice?.step ?: profileChoice?.step ?: 0, sharedVM) }

    val loginScreenViewModel: LoginViewModel2 by viewModel { parametersOf(sharedVM) }

    /** Step 1: the register form, on the same shared e-mail, for the prompt's referrer and feature. */
    val registerViewModel: LoginActivityRegisterVM by viewModel {
        parametersOf(sharedVM, choice?.referrer ?: RegistrationReferrer.Community, choice?.feature ?: RegistrationFeature.Pool_Details)
    }

    /** The header, then the step's form: the log-in form, or the register form once asked for. */
    private val content by lazyOf<@Composable () -> Unit>({
        Column {
            ContentLambda(this@LoginActivity)(0)
            when (presenter.stateFlow.collectAsState().value) {
                1 -> RegisterScreen(presenter, this@LoginActivity, registerViewModel, this@LoginActivity)
                else -> LoginScreen(presenter, this@LoginActivity, loginScreenViewModel, this@LoginActivity)
            }
        }
    })

    override fun presenter(): LoginActivityVM = presenter

    override fun composeContent(): @Composable () -> Unit = content

    override fun observeEvents() {
        super.observeEvents()
        // A signed-in user ends the screen; the caller reads RESULT_OK.
        collectForViewModel(ValueHolder::class) { holder ->
            if (holder.value is AuthenticatedUserModel) {
                setResult(RESULT_OK)
                finish()
            }
        }
        collectForViewModel(ErrorResult::class) { result ->
            NavigationHelper.controllerFor(this).prompt(
                InfoRoute,
                fullDialog(
                    title = localizedString(R.string.generic_error_title),
                    content = result.get.message,
                    button1Title = localizedString(R.string.generic_actions_ok),
                ),
                LoginDialogListener(),
                false,
            )
        }
    }

    /** The e-mail lives in the shared state, so the register form starts from the same text. */
    override fun updateLoginEmail(email: String) {
        sharedVM.emailState.value = email
    }

    override fun updateLoginPassword(password: String) {
        loginScreenViewModel.passwordFlow.value = password
    }

    /** Back from the register form returns to the log-in form. */
    override fun onBack() = if (presenter.stateFlow.value == 1) presenter.stateFlow.value = 0 else finish()

    override fun updateRegisterEmail(email: String) {
        sharedVM.emailState.value = email
    }

    override fun updateRegisterUsername(username: String) {
        registerViewModel.usernameText.value = username
    }

    override fun updateRegisterPassword(password: String) {
        registerViewModel.passwordText.value = password
    }

    override fun loginWithEmail() = SubmitLoginAction(loginScreenViewModel, this).invoke()

    override fun loginWithFacebook() = LoginActivityLambda(presenter).invoke(this)

    /** The Apple dialog hands back an id token, which goes through the same check as Google's. */
    override fun loginWithApple() {
        NavigationHelper.controllerFor(this).prompt(
            AppleDialogRoute,
            null,
            object : AppleDialogRoute.AppleDialogCallbacks {
                override fun onDialogResult(dialog: AppleDialog, value: String) {
                    dialog.finish()
                    TokenLoginAction(this@LoginActivity, value).invoke()
                }

                override fun onNavigate(dialog: BaseComposeDialog) = dialog.finish()
            },
            false,
        )
    }

    /** Google answers in onActivityResult with request code 150. */
    override fun loginWithGoogle() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.google_server_client_id))
            .build()
        startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, 150)
    }

    override fun recoverPassword() {
        NavigationHelper.controllerFor(this).navigate(ForgotPasswordRoute.route)
    }

    override fun onHelpClicked() {
        NavigationHelper.controllerFor(this).navigate(SupportRoute.SUPPORT_ROUTE)
    }

    /** The terms and privacy consent; accepting it marks the terms as accepted on the screen. */
    override fun openRGPD() {
        ConsentDialogs.showConsentDialog(this, {}, { presenter.termsFlow.value = true })
    }

    /** From the log-in form, opens the register form (step 1); there, sends the registration. */
    override fun registerWithEmail() {
        if (presenter.stateFlow.value == 1) registerViewModel.register(this) else presenter.stateFlow.value = 1
    }

    /** The picked country goes to the register form. */
    override fun pickCountry() {
        NavigationHelper.controllerFor(this).prompt(CountryPickerRoute.route, null, object : CountryPickerRoute.CountryPickerListener {
            override fun CountryModel.onSelect() {
                registerViewModel.registerTitle.value = this
            }
        }, false)
    }

    /** Biometric sign-in is not offered: it answers with the generic error. */
    override fun loginWithBiometrics() = presenter.showGenericError()

    @Deprecated("Google sign-in answers through the activity result.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 150) {
            // A cancelled or failed sign-in, or an account without an id token, shows the
            // generic error.
            val idToken = try {
                GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.idToken
            } catch (e: ApiException) {
                null
            }
            if (idToken != null) TokenLoginAction(this, idToken).invoke() else presenter.showGenericError()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
