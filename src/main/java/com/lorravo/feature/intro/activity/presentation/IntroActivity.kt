/*
 * Hosts the intro screen's Compose UI and serves as its IntroActions callback target, turning each
 * UI event into a call on one of three Koin view models. All three view models receive the same
 * SharedAuthViewModel instance. Other screens are reached through Navigation: the country picker
 * and the token dialog return their results through listeners, and the support page is opened with
 * a plain navigate. Results from other activities arrive in onActivityResult and are routed by
 * request code to Google sign-in, saved-credential loading, finishing, or the Facebook callback
 * manager.
 */
package com.lorravo.feature.intro.activity.presentation

import android.content.Intent
import androidx.compose.runtime.Composable
import app.App
import app.BiometricCallback
import app.BiometricPromptInfo
import auth.FacebookAuthenticator
import base.BaseActivity
import base.BaseDialogActivity
import base.DeepLinkEvent
import base.FinishEvent
import biometric.authenticateWithBiometrics
import com.norvirio.android.R
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import cv.i1_2
import cv.z0_2
import intro.IntroActions
import intro.IntroScreen
import intro.IntroViewModel
import intro.LoginViewModel
import intro.RegisterViewModel
import intro.SharedAuthViewModel
import model.Country
import modules.introModuleLoader
import navigation.Navigation
import navigation.routeArgs
import navigator.navigate
import navigator.navigateForResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialogs2.CountryPickerRoute
import routes.IntroRoute
import app.route.SupportRoute
import screens.ScreenRequest
import serialization.serialize
import text.localizedString
import tokendialog.TokenDialogRoute
import utils.NavigatorState
import utils.StringProvider
import web.WebPage

class IntroActivity : BaseActivity(), IntroActions {

    /**
     * Read lazily from the launching route, and introViewModel takes its source from here.
     */
    private val args: IntroRoute.Args by routeArgs(IntroRoute)

    /**
     * This one instance is passed into the other three view models, which is how login, register
     * and intro state stay connected.
     */
    private val sharedViewModel: SharedAuthViewModel by viewModel()
    /**
     * Resolved on first access; parametersOf hands args.source and then sharedViewModel to the
     * Koin definition in that order.
     */
    override val introViewModel: IntroViewModel by viewModel { parametersOf(args.source, sharedViewModel) }
    val loginViewModel: LoginViewModel by viewModel { parametersOf(sharedViewModel) }
    val registerViewModel: RegisterViewModel by viewModel { parametersOf(sharedViewModel) }

    override fun buildNavigatorState() = NavigatorState.create()

    /**
     * With lazyOf the lambda is built at once, but IntroScreen only runs when Compose invokes it;
     * the activity itself fills three of the callback roles.
     */
    override val composeContent: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        IntroScreen(
            introViewModel = introViewModel,
            navigatorViewModel = this@IntroActivity,
            loginViewModel = loginViewModel,
            loginAndSignInViewModel = this@IntroActivity,
            registerViewModel = registerViewModel,
            onTokenField = this@IntroActivity,
        )
    }

    override fun observeSelection() {
        // The chosen Country comes back through the listener and is handed to registerViewModel.
        Navigation.from(this@IntroActivity).navigateForResult(CountryPickerRoute, object : CountryPickerRoute.Listener {
            override fun onItemSelected(item: Country) {
                registerViewModel.onCountrySelected(item)
            }
        })
    }

    override fun setStatusCode(statusCode: Int) {
        // Writes directly into the intro view model's statusCode state.
        introViewModel.statusCode.value = statusCode
    }

    override fun startObserving() {
        registerViewModel.observeCountries()
        introViewModel.observeDeepLinkCompleted(this@IntroActivity)
    }

    override fun setEmail(email: String) {
        loginViewModel.onEmailTyped(email)
    }

    override fun setPasswordField(password: String) {
        loginViewModel.onPasswordTyped(password)
    }

    override fun openSupportPage() {
        Navigation.from(this@IntroActivity).navigate(SupportRoute)
    }

    override fun startSignIn() {
        loginViewModel.signIn(this@IntroActivity)
    }

    override fun onEmailTyped(email: String) {
        registerViewModel.onEmailTyped(email)
    }

    override fun onPasswordTyped(password: String) {
        registerViewModel.onPasswordTyped(password)
    }

    override fun navigateToSignUp() {
        introViewModel.openSignUp()
    }

    override fun closeScreen() {
        // Goes through onBackPressed, so the screen only closes under the same isSignInError
        // condition that method checks.
        this.onBackPressed()
    }

    override fun showBiometricPrompt() {
        // The prompt shows the login title, the biometric subtitle and a localized cancel label;
        // only a successful check continues to loginViewModel.biometricAuthentication.
        authenticateWithBiometrics(this@IntroActivity,
                BiometricPromptInfo(
                    StringProvider.get(this@IntroActivity, R.string.login_title),
                    StringProvider.get(this@IntroActivity, R.string.biometric_login_subtitle),
                    "",
                    localizedString(App.localizedContext(), R.string.generic_actions_cancel),
                ), object : BiometricCallback {
                override fun onSuccess() {
                    loginViewModel.biometricAuthentication(this@IntroActivity)
                }

                override fun onFailure() {}
            })
    }

    override fun openExternalLink() {
        i1_2.g(this@IntroActivity, WebPage.CGU.url())
    }

    override fun navigateToForgotPassword() {
        introViewModel.openForgotPassword()
    }

    override fun setRecoveryEmail(email: String) {
        registerViewModel.onRecoveryEmailTyped(email)
    }

    override fun showTokenDialog() {
        // Cancelling only finishes the dialog; a submitted token closes the dialog and then runs
        // TokenLoginAction with that token.
        Navigation.from(this).navigateForResult(TokenDialogRoute, object : TokenDialogRoute.Listener {
            override fun onCancel(dialog: BaseDialogActivity) {
                dialog.finish()
            }

            override fun onTokenSubmitted(dialog: BaseDialogActivity, token: String) {
                dialog.closeThen(TokenLoginAction(this@IntroActivity, token))
            }
        })
    }

    companion object {
        const val UNSET = 0
    }

    override fun observeNavigationEvents() {
        // The parent's observers stay in place; the two subscriptions below add deep-link and
        // finish handling.
        super.observeNavigationEvents()
        // The link of each DeepLinkEvent is serialized into a ScreenRequest payload, and that
        // request is started from this activity.
        z0_2.L(this@IntroActivity, DeepLinkEvent::class) {
            val presentation = androidx.car.app.utils.o_2.G()
            val payload = serialize(androidx.car.app.model.g_2.f(it.link))
            val routing = ScreenRequest(0, payload, presentation = presentation)
            routing.start(this@IntroActivity)
        }
        z0_2.L(this@IntroActivity, FinishEvent::class) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 150, 151 and 152 are handled here; any other code is offered to Facebook
        // first and reaches super only if Facebook did not handle it.
        when (requestCode) {
            150 -> try {
                // getResult throws ApiException when sign-in failed; that exception, and any
                // other, ends up in onGoogleSignInFailed.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                introViewModel.onGoogleSignInResult(account)
            } catch (e: Exception) {
                introViewModel.onGoogleSignInFailed() }
            // When the Credential extra is missing or is of another type, the as? cast passes null
            // instead.
            151 -> introViewModel.onSavedCredentialLoaded(this@IntroActivity, data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY) as? Credential)
            152 -> finish()
            else -> {
                // Returning early keeps a result that Facebook handled from also reaching super.
                var handled = FacebookAuthenticator.callbackManager.onActivityResult(requestCode, resultCode, data)
                if (handled) {
                    return
                }
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // Back is only honoured while isSignInError is true, and both branches below call super;
        // otherwise the press does nothing.
        if (introViewModel.uiState.isSignInError.value) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                super.onBackPressed()
            }
            else {
                super.onBackPressed()
            }
        }
    }

    override fun openLegalPage() {
        // This starts registration through registerViewModel rather than opening a page.
        registerViewModel.register(this@IntroActivity)
    }

    override fun loadModules() {
        // Only reads introModuleLoader.value; the result is not kept.
        introModuleLoader.value
    }

    override fun titleRes(): Int? = null
}
