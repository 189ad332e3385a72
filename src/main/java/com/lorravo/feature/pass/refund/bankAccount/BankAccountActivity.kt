/*
 * Hosts the bank-details dialog screen by forwarding each callback from BankAccountScreen into
 * fields of a Koin-provided BankAccountViewModel. Route arguments are read first because they
 * decide the flag the view model is created with. The composable lambda is created once, with the
 * activity, and contentComposable returns that same lambda. Dismissing and submitting both save
 * through updateBankAccount, while back just finishes.
 */
package com.lorravo.feature.pass.refund.bankAccount

import androidx.compose.runtime.Composable
import refund.bankaccount.BankAccountScreen
import refund.bankaccount.BankAccountViewModel
import app.review2.ReviewScreenEvents
import app.di3.BaseComposeDialog
import app.util.helpers.openUrl
import app.core2.TransitionAnim
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.RefundBankAccountRoute
import utils.ScreenUtils
import navigation.routeArgs
import java.util.Locale

class BankAccountActivity() : BaseComposeDialog(), ReviewScreenEvents {

    private val binding: RefundBankAccountRoute.Args by routeArgs(RefundBankAccountRoute.route)

    // The view model is told whether the screen was opened without an existing bank account
    private val bankAccountViewModel: BankAccountViewModel by viewModel {
        // The flag is true only when both arguments are null, so a route carrying just an id or
        // just a label yields false.
        parametersOf(binding.bankAccountId == null && binding.bankAccountLabel == null)
    }

    private val content by lazyOf<@Composable () -> Unit> {
        BankAccountScreen(bankAccountViewModel, this)
    }

    override fun onDismiss() {
        bankAccountViewModel.updateBankAccount()
    }

    override fun onBack() = finish()

    /**
     * Submitting takes the same path as dismissing, so both save the account before anything else.
     */
    override fun onSubmitted() = onDismiss()

    override fun setBusy(busy: Boolean) {
        // The busy state is written into isChecked rather than into a separate field.
        bankAccountViewModel.isChecked.value = busy
    }

    override fun onOpenLinkClick() {
        // The device's current language code becomes the first host label of the privacy page
        // address.
        openUrl(this, "https://${Locale.getDefault().language}.evstations.example/about/privacy")
    }

    override fun presenter(): BankAccountViewModel {
        return bankAccountViewModel
    }

    override fun onInputChanged(bic: String) {
        bankAccountViewModel.bicText.value = bic
    }

    /**
     * The IBAN arrives through the search callback and replaces ibanText in full.
     */
    override fun onSearchChanged(iban: String) {
        bankAccountViewModel.ibanText.value = iban
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.orDefault(TransitionAnim.slideForwardParallax)

    /**
     * Returns true only on tablets.
     */
    override fun isFullScreen(): Boolean = ScreenUtils.isTablet()

    override val contentComposable: @Composable () -> Unit
        get() = content
}
