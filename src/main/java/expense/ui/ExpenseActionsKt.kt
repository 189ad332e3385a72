/*
 * Draws a padded content card for an expense report with a secondary action chip, the report
 * title, and two side-by-side labels for the expense report and receipt actions. All displayed
 * data comes from ExpenseReportUiState. The two click lambdas go straight to the labels, so the
 * caller decides what each one does.
 */
package expense.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.expensereport.ExpenseReportUiState
import app.feedback.card.SubtitleLabel
import app.compose.surface.contentSurface
import app.ui.components.SecondaryActionButton
import app.ui2.TextSizes
import app.ui2.Typography
import app.theme.ColorSchemeFactory.lazyColorScheme

@Composable
fun ExpenseActions(
    viewModel: ExpenseReportUiState,
    onExpenseReportButtonClick: () -> Unit,
    onReceiptButtonClick: () -> Unit
){
    // The outer padding spaces the card from its neighbours, and the Column's own 16dp padding
    // insets the content inside the card.
    contentSurface(modifier = Modifier.padding(16.dp)){
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            SecondaryActionButton(
                viewModel = viewModel.chipViewModel
            )
            // The 12dp vertical padding separates the title from the chip above it and from the
            // label row below it.
            Text(
                modifier = Modifier.padding(vertical = 12.dp),
                text = viewModel.title,
                style = TextStyle(
                    fontSize = TextSizes.body,
                    fontWeight = FontWeight.Light,
                    fontFamily = Typography.fontFamily
                ).copy(color = lazyColorScheme.current.card.title.text)
            )
            // Both labels have weight(1f), so they split the width left after the 16dp gap
            // equally: on a 328dp row each gets 156dp. Top alignment keeps their first lines level
            // when one label wraps.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                SubtitleLabel(
                    modifier = Modifier.weight(1f),
                    viewModel = viewModel.expenseReportButton,
                    onClick = onExpenseReportButtonClick,
                )
                SubtitleLabel(
                    modifier = Modifier.weight(1f),
                    viewModel = viewModel.receiptButton,
                    onClick = onReceiptButtonClick,
                )
            }
        }
    }
}
