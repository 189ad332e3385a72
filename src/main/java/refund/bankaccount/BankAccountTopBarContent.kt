/*
 * Places an AddButton in the bank-account top bar whose action forwards to callbacks.onBack.
 */
package refund.bankaccount

import androidx.compose.runtime.Composable
import app.review2.ReviewScreenEvents
import app.ui.components2.AddButton

@Composable
fun BankAccountTopBarContent(callbacks: ReviewScreenEvents) {
    AddButton(
        action = callbacks::onBack,
    )
}
