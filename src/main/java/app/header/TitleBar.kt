/*
 * Makes the same ExpenseSummaryCard.Render call as HeaderBar and FooterBar, with subtitle,
 * stringified consumption, price text and icon taken from the model.
 */
package app.header

import androidx.compose.runtime.Composable
import app.expense.ui.ExpenseSummaryCard
import feature.charges.detail.ChargeLineDetailModel

@Composable
fun TitleBar(viewModel: ChargeLineDetailModel) {
    ExpenseSummaryCard.Render(
        title = viewModel.subtitle,
        consumption = viewModel.consumptionText.toString(),
        price = viewModel.getPriceText(),
        icon = viewModel.createIcon(),
    )
}
