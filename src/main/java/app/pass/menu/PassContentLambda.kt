package app.pass.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.screen.SectionPassUI
import app.auth.screen.SectionPassViewModel
import app.charges.ChargesHistory
import app.charges.HistoryViewModel
import app.ui.components2.StateHolder
import checkout.pass.PassScreenBackHandler

/**
 * The pass page's content (ShowListenerDialog): the back action, then the pass's status section
 * (its image, status chip, code and the status banner with its buttons), which shrinks the image as
 * the page scrolls, then the user's remote charges in progress (ChargesHistory), a tap opening one.
 */
@Composable
fun PassContentLambda(listener: CopyableScreen, viewModel: PassViewContract) {
    val scroll = rememberScrollState()
    val section = remember(viewModel) { PassSection(viewModel) }
    Column(Modifier.fillMaxWidth().verticalScroll(scroll).padding(horizontal = 16.dp)) {
        PassScreenBackHandler(listener, viewModel)()
        SectionPassUI(StateHolder(scroll), section, listener)
        ChargesHistory(Modifier.padding(top = 16.dp), remember(viewModel) { PassHistory(viewModel) }, listener)
    }
}

/** The remote charges in progress, one row each (pool name, time running), as the history section reads them. */
private class PassHistory(viewModel: PassViewContract) : HistoryViewModel {
    override val historyItems = viewModel.getHistoryItems()
}

/** The pass view model's flows as the status section reads them. */
private class PassSection(viewModel: PassViewContract) : SectionPassViewModel {
    override val passStateFlow = viewModel.getPassStateFlow()
    override val errorMessage = viewModel.getErrorMessage()
    override val tooltipState = viewModel.getTooltipState()
    override val bannerFlow = viewModel.getBannerFlow()
    override val uiState = viewModel.getUiState()
    override val passName = viewModel.getPassName()
    override val invoiceDelay = viewModel.getInvoiceDelay()
    override val daysLeft = viewModel.getDaysLeft()
    override val paymentMethod = viewModel.getPaymentMethod()
    override val isCartEmpty = viewModel.isCartEmpty()
}
