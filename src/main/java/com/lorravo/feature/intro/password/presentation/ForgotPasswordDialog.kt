/*
 * Shows a forgotten-password dialog on top of InfoDialog, with every piece created lazily on first
 * use. The dialog arguments from getViewModel are passed through parametersFor into the Koin view
 * model that getDialogConfig returns. getContent draws InfoDialogScreen with that view model
 * around ForgotPasswordContent. bindings calls the presenter's cancel first, then reacts to the
 * view model's toastFlow. On each result it hands dismissThen a follow-up info dialog, either
 * success or error.
 */
package com.lorravo.feature.intro.password.presentation

import androidx.biometric.a
import androidx.compose.runtime.Composable

import com.lorravo.core.dialogs.info.InfoDialog
import com.norvirio.android.R

import common.actionDialogArgs
import common.errorDialogArgs
import common.logException
import common.successDialogArgs

import composition.lazyContent

import dialogs.InfoDialogScreen

import icons.DialogIcon

import injection.parametersFor

import navigation.navigateTo

import org.koin.androidx.viewmodel.ext.android.viewModel

import password.passwordModules

import results.Either

import routes.InfoDialogRoute

import routing.Routers

import ui.Translator

import viewmodels.InfoDialogViewModel

class ForgotPasswordDialog : InfoDialog() {

    /**
     * The presenter is built on first access and then reused for the life of the dialog.
     */
    private val dialogParams: Lazy<InfoDialogRoute.Presenter> = lazy { PasswordPresenter(this) }

    override fun getPresenter(): InfoDialogRoute.Presenter = dialogParams.value

    /**
     * Built once, on the first getViewModel call; showActions set to true gives a cancel and a
     * send button with translated titles.
     */
    private val passwordFormState: Lazy<InfoDialogRoute.ForgotPasswordState> = lazy {
        actionDialogArgs(
            title = Translator.translate(this, R.string.forgotten_password_title),
            ctaDrawable = DialogIcon(R.drawable.design_ic_lock_open, R.color.dsLightBlue400),
            actionsNegativeTitle = Translator.translate(this, R.string.generic_actions_cancel),
            actionsPositiveTitle = Translator.translate(this, R.string.generic_actions_send),
            showActions = true
        )
    }

    override fun getViewModel(): InfoDialogRoute.ForgotPasswordState = passwordFormState.value

    /**
     * The parameters come from getViewModel, so the first access here also builds
     * passwordFormState.
     */
    private val viewModel2: Lazy<InfoDialogViewModel> = viewModel {
        parametersFor(getViewModel())
    }

    override fun getDialogConfig(): InfoDialogViewModel = viewModel2.value

    /**
     * The composable is built once, and getContent returns that same instance each time.
     */
    private val content: Lazy<@Composable () -> Unit> = lazyContent {
        InfoDialogScreen(this, getDialogConfig()) {
            ForgotPasswordContent(this@ForgotPasswordDialog)
        }
    }

    override fun getContent(): @Composable () -> Unit = content.value

    // Triggers the lazy initialization of the feature's modules
    override fun observeTheme() {
        passwordModules.value
    }

    override fun bindings() {
        getPresenter().cancel(this)
        a(getDialogConfig().toastFlow, this) { state ->
            when (state) {
                is Either.Right -> {
                    // On Right, the navigation to the success dialog is passed to dismissThen,
                    // along with the translated success text and a SuccessDialogCallback.
                    dismissThen {
                        Routers.of(this).navigateTo(
                            InfoDialogRoute,
                            successDialogArgs(Translator.translate(this, R.string.forgotten_password_success)),
                            SuccessDialogCallback()
                        )
                    }
                }

                is Either.Left -> {
                    // On Left, the error is logged, and every failure shows the same
                    // user-not-found message, whatever the error was.
                    state.l.logException()
                    dismissThen {
                        Routers.of(this).navigateTo(
                            InfoDialogRoute,
                            errorDialogArgs(Translator.translate(this, R.string.forgotten_password_errors_user_not_found)),
                            ErrorDialogCallback()
                        )
                    }
                }
            }
        }
    }
}
