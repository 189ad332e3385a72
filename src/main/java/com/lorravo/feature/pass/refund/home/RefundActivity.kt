/*
 * Hosts the refund home screen as a compose dialog and acts as the PoolHost that RefundScreen
 * calls back into. Those callbacks either navigate onward, or open info dialogs built from the
 * rate and billing-info help strings. One route goes to the bank account editor, filled with the
 * BIC and IBAN of the current refund account, and another goes to the expense report. The
 * RefundViewModel is built from the view model carried in the route arguments, and it also serves
 * as the presenter. When a result arrives with request code 163 and RESULT_OK, the activity
 * reloads the refund state and shows a confirming snackbar.
 */
package com.lorravo.feature.pass.refund.home

import android.content.Intent
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import app.di3.BaseComposeDialog
import app.payment.BankAccount
import com.norvirio.android.R
import app.core2.TransitionAnim
import app.core2.AppGlobals
import app.dialog2.DialogStates
import app.dialogs2.InfoRoute
import app.insets.statusBarInsets
import app.layout.SnackbarMessage
import app.styles.defaultDialogStyle
import com.google.android.material.snackbar.Snackbar
import navigation.Navigator
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialogs.Presenter
import app.refund.RefundScreen
import app.refund.RefundViewModel
import app.pool.base.PoolHost
import text.StatusCodes
import routes.ExpenseReportRoute
import routes.RefundBankAccountRoute
import routes.RefundRoute
import utils.ScreenUtils

class RefundActivity() : BaseComposeDialog(), PoolHost {

    private val binding: RefundRoute.Args by routeArgs(RefundRoute.route)
    /**
     * The route's viewModel argument is passed unchanged as the factory parameter.
     */
    private val refundViewModel: RefundViewModel by viewModel { parametersOf(binding.viewModel) }

    private val content by lazyOf<@Composable () -> Unit> {
        RefundScreen(refundViewModel, this)
    }

    /**
     * Reads the current state snapshot twice. If refundBankAccountModel is null or not a
     * BankAccount, both arguments become null. The editor then receives two nulls instead of
     * account details.
     */
    override fun clear() {
        Navigator.of(this).navigate(
            RefundBankAccountRoute.route,
            RefundBankAccountRoute.Args(
                (refundViewModel.observeState().value.refundBankAccountModel as? BankAccount)?.bic,
                (refundViewModel.observeState().value.refundBankAccountModel as? BankAccount)?.iban
            ),
            false
        )
    }

    /**
     * Shows the rate help dialog. Nothing is closed here, despite the method name.
     */
    override fun dismiss() {
        showInfoDialog(
            StatusCodes.getString(this, R.string.generic_rate),
            StatusCodes.getString(this, R.string.refund_home_charges_help_rate)
        )
    }

    /**
     * The expense report opens with default ExpenseReportArgs, so no refund data is passed along.
     */
    override fun open() {
        Navigator.of(this).navigate(ExpenseReportRoute.route, ExpenseReportRoute.ExpenseReportArgs(), false)
    }

    /**
     * Uses the same dialog path as dismiss, but with the billing-info title and help text.
     */
    override fun refresh() {
        showInfoDialog(
            StatusCodes.getString(this, R.string.generic_billing_info),
            StatusCodes.getString(this, R.string.refund_home_charges_help_billing_info)
        )
    }

    override fun onBack() = finish()

    /**
     * Submitting finishes right away. By contrast, the bank account screen saves through its view
     * model first.
     */
    override fun onSubmitted() = finish()

    override val transitions: TransitionAnim
        get() = TransitionAnim.orDefault(TransitionAnim.slideForwardParallax)

    override fun presenter(): Presenter {
        return refundViewModel
    }

    override val contentComposable: @Composable () -> Unit
        get() = content

    override fun isFullScreen(): Boolean = ScreenUtils.isTablet()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // A bank account was added: reload the refund state and confirm it to the user
        if (requestCode == 163) {
            // Only RESULT_OK is acted on. Cancelled or other result codes leave both the state and
            // the UI untouched.
            when (resultCode) {
                RESULT_OK -> {
                    run {
                        // The refund state reload is requested before the snackbar is built.
                        refundViewModel.refreshRefundState()
                    }
                    // The icon drawable is force-unwrapped, so a missing resource throws here. The
                    // margins come from the application context's status bar insets.
                    SnackbarMessage(
                        duration = Snackbar.LENGTH_LONG,
                        message = StatusCodes.getString(this, R.string.generic_bank_account_added),
                        icon = Pair(
                            AppCompatResources.getDrawable(this, R.drawable.design_ic_info_circle)!!,
                            StatusCodes.getColor(this, R.color.dsGreen600)
                        ),
                        style = defaultDialogStyle(),
                        margins = AppGlobals.context().statusBarInsets()
                    ).show(this)
                }
            }
        }
    }

    /**
     * Every info dialog gets a single OK button in the second button slot and an empty listener.
     * Closing the dialog therefore calls nothing back in this activity.
     */
    fun showInfoDialog(title: String, description: String) {
        Navigator.of(this).navigateTo(
            InfoRoute.route,
            DialogStates.actionDialog(
                title,
                content = description,
                button2Title = StatusCodes.getString(this, R.string.generic_actions_ok)
            ),
            object : InfoRoute.InfoListener {},
            false
        )
    }

}
