package refund.bankaccount

import androidx.compose.runtime.Composable
import app.ui.topbar.AddButton

/**
 * The top bar button runs the back callback.
 */
@Composable
fun BankAccountTopBarContent(callbacks: ReviewScreenEvents) {
    AddButton(
        onClick = callbacks::onBack,
    )
}
