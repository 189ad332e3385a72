package com.lorravo.feature.pass.refund.bankAccount

import androidx.compose.runtime.Composable
import arguments.getArguments
import refund.bankaccount.BankAccountScreen
import refund.bankaccount.BankAccountViewModel
import app.review2.ReviewScreenEvents
import app.dialogs.BaseComposeDialog
import browser.openUrl
import config.LinkConfig
import app.core2.TransitionAnim
import links.LinkBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.RefundBankAccountRoute
import utils.ScreenUtils
import startup.AppStartup

class BankAccountActivity() : BaseComposeDialog(), ReviewScreenEvents {

    private val binding: RefundBankAccountRoute.Args by getArguments(RefundBankAccountRoute)

    // The view model is told whether the screen was opened without an existing bank account
    private val bankAccountViewModel: BankAccountViewModel by viewModel {
        // True only when both bic and iban are null; one present value is enough to count as an
        // existing account.
        parametersOf(binding.bic == null && binding.iban == null)
    }

    /**
     * Built once per activity, so recompositions reuse the same composable lambda instead of a new
     * one.
     */
    private val content by lazyOf<@Composable () -> Unit> {
        BankAccountScreen(getPresenter(), this)
    }

    /**
     * Dismissing the dialog submits the entered values rather than dropping them.
     */
    override fun onDismiss() {
        bankAccountViewModel.submit()
    }

    override fun setBusy(busy: Boolean) {
        bankAccountViewModel.isSaving.value = busy
    }

    override fun onOpenLinkClick() {
        val url = LinkConfig.baseUrl
        // With no base url configured the click does nothing.
        if (url != null) {
            openUrl(LinkBuilder.build(2L, url))
        }
    }

    override fun warmUp() = AppStartup.initialization

    override fun getPresenter(): BankAccountViewModel {
        return bankAccountViewModel
    }

    /**
     * Each keystroke is pushed straight into the view model's state, which holds the single copy
     * of the text.
     */
    override fun onInputChanged(bic: String) {
        bankAccountViewModel.bicText.value = bic
    }

    override fun onSearchChanged(iban: String) {
        bankAccountViewModel.ibanText.value = iban
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.TransitionPresets.orDefault(TransitionAnim.TransitionPresets.SlideForwardParallax)

    override val isFullScreen: Boolean
        get() = ScreenUtils.isTablet

    override fun getContentComposable(): @Composable () -> Unit {
        return content
    }
}
