/*
 * Draws the body of the refund panel as a vertically scrollable column of three sections. Each
 * section gets part of the current refund model and the same host for its actions. The model is
 * read through viewState.value at composition, so the sections redraw when the observed state
 * changes.
 */
package app.refund

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.fleet.BankAccountContent
import app.home.fleet.HomeChargesFleet
import app.home.fleet.TariffPriceInfo
import app.pool.base.PoolHost
import refund.RefundModel

class RefundScreenPaddedContent(
    val listener: PoolHost,
    val viewState: State<RefundModel>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 16.dp,
                    top = paddingValues.calculateTopPadding(),
                    end = 16.dp,
                    bottom = 48.dp
                )
        ) {
            // The fleet charges section takes the whole model, while the tariff and bank account
            // sections below it take only their sub-models.
            HomeChargesFleet(viewState.value, listener)
            TariffPriceInfo(viewState.value.refundTariffViewModel, listener)
            BankAccountContent(viewState.value.refundBankAccountModel, listener)
        }
    }
}
