/*
 * Builds the forgot-password dialog on top of InfoDialog, with a lazily built full-dialog
 * configuration that supplies the title, lock icon, reset and cancel buttons, and a body that
 * holds only the e-mail field. A press on the reset button goes to ForgotPasswordSubmitListener,
 * which asks the view model to send the reset for the typed e-mail. bindings() collects the view
 * model's sendResult. On success or failure it dismisses this dialog and opens a follow-up
 * InfoRoute dialog with a confirmation or an error message.
 */
package com.lorravo.feature.login.password.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorravo.core.presentation.dialogs.info.InfoDialog
import com.norvirio.android.R
import app.drawing.bindWith as collectIn
import forgotpassword.ForgotPasswordDialogVM as ForgotPasswordViewModel
import app.compose.image.ComposeImageResourceColored
import infodialog.DialogBody
import app.dialog2.DialogStates
import app.dialogs2.InfoRoute
import app.extensions.logThrowable
import navigation.DialogNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import passwordmodule.ForgotPasswordModule
import app.result.ApiResult
import androidx.compose.ui.platform.testTag
import text.string

// ----- class -----

class ForgotPasswordDialog : InfoDialog() {
    override val infoBundle: InfoRoute.InfoBundle
        get() = dialogConfig
    override val infoListener get() = dialogListener
    override val presenterContract get() = viewModel
    override val presenter get() = viewModel
    override val dialogContent get() = content

    /**
     * Built once on first use and returned by infoListener; its primary click starts the reset
     * request.
     */
    private val dialogListener by lazy { ForgotPasswordSubmitListener(this) }

    private val dialogConfig by lazy {
        DialogStates.fullDialog(
            title = string(R.string.forgotten_password_title),
            icon = ComposeImageResourceColored(
                R.drawable.design_ic_lock_open,
                ForgotPasswordDialogColors.iconColor
            ),
            positiveButtonText = string(R.string.generic_reset),
            negativeButtonText = string(R.string.generic_actions_cancel),
            containerTestTag = "resetPasswordP-page",
            positiveButtonTestTag = "resetPasswordP-resetBTN",
            isCancelable = true
        )
    }

    /**
     * parametersOf(infoBundle) hands the lazily built dialogConfig to the view model when the view
     * model is first accessed.
     */
    private val viewModel: ForgotPasswordViewModel by viewModel { parametersOf(infoBundle) }

    override fun bindings() {
        super.bindings()
        // The outcome of the reset request is shown in a follow-up info dialog.
        presenter.sendResult.collectIn(this) { result ->
            if (result is ApiResult.Success) {
                // The follow-up dialog is opened from the action given to dismissWithAction, not
                // straight from the collector.
                dismissWithAction {
                    DialogNavigation.navigator(this@ForgotPasswordDialog).open(
                        InfoRoute,
                        DialogStates.confirmDialog(
                            containerTestTag = "resetPasswordP-confirmationPopUp",
                            message = string(R.string.forgotten_password_success)
                        ),
                        ForgotPasswordDialogListener(),
                        false
                    )
                }
            }
            // Any result that is neither Success nor Failure triggers nothing here.
            if (result is ApiResult.Failure) {
                // Every failure is logged and then reported with the same user-not-found message,
                // whatever the error was.
                logThrowable(result.error)
                dismissWithAction {
                    DialogNavigation.navigator(this@ForgotPasswordDialog).open(
                        InfoRoute,
                        DialogStates.messageDialog(string(R.string.forgotten_password_errors_user_not_found)),
                        ForgotPasswordDialogCallbacks(),
                        false
                    )
                }
            }
        }
    }

    override fun initViews() {
        ForgotPasswordModule.load()
    }

    /**
     * The body carries the same test tag as the configuration's container and hosts only the
     * e-mail field.
     */
    private val content = @Composable {
        DialogBody(
            modifier = Modifier.testTag("resetPasswordP-page"),
            dialog = this@ForgotPasswordDialog,
            presenter = presenter
        ) {
            EmailFieldContent(this@ForgotPasswordDialog)
        }
    }

}
