/*
 * Composes a price section inside a Column: two full-width icon-and-text rows built from string
 * resources, then a primary button. The button takes its state from the screen model and forwards
 * clicks to the listener.
 */
package app.pricing.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feedback.card.PrimaryButton
import app.planner.StatusIcon
import app.planner.StatusIconText
import app.drawing.toAnnotatedText
import com.norvirio.android.R

@Composable
fun PriceSection(viewModel: PriceScreenModel, listener: CgvClickListener) {
    Column {
        StatusIconText(
            Modifier.fillMaxWidth(),
            stringResource(R.string.prices_tax_included).toAnnotatedText(),
            StatusIcon.EuroCircle
        )
        // Only this row gets top padding, which leaves 8 dp between the two rows; the button below
        // gets no added spacing.
        StatusIconText(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            stringResource(R.string.pool_price_rationale_1).toAnnotatedText(),
            StatusIcon.InfoCircle
        )
        // priceState is read each time this function composes. The click lambda only calls the
        // listener's onCGVButtonClick.
        PrimaryButton(state = viewModel.priceState, onClick = { listener.onCGVButtonClick() })
    }
}
