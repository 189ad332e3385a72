/*
 * Composable object that draws a centred column with a help-success question and, under it, a row
 * of two answer buttons. The question takes its primary text colour from
 * ColorSchemeFactory.lazyColorScheme.current, so it follows whatever scheme the composition
 * provides. Each button is a PriceLabel built from a ButtonState that holds a localized label, and
 * its click action wraps the HelpCenterListener given to the constructor.
 */
package app.help.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import app.feedback.card.PriceLabel
import app.theme.ColorSchemeFactory
import app.ui.components3.ButtonState
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

class FeedbackQuestionContent(
    private val listener: HelpCenterListener,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Help success question
            Text(
                text = stringResource(R.string.help_success_question),
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontSize = TextSizes.textSize15,
                    color = ColorSchemeFactory.lazyColorScheme.current.text.primary,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Typography.interFamily,
                ),
            )

            // No / Yes buttons
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround,
            ) {
                // The No button hands the listener to OpenArticlesListAction, which decides what
                // is called on it.
                PriceLabel(
                    viewModel = ButtonState(
                        text = stringResource(R.string.generic_no),
                    ),
                    onClick = OpenArticlesListAction(listener),
                )

                // A fixed 20 dp gap keeps the two buttons apart, on top of the row's SpaceAround
                // spacing.
                Spacer(modifier = Modifier.width(20.dp))

                // The Yes button uses ShowArticlesListAction with the same listener, so both
                // answers report to one HelpCenterListener.
                PriceLabel(
                    viewModel = ButtonState(
                        text = stringResource(R.string.generic_yes),
                    ),
                    onClick = ShowArticlesListAction(listener),
                )
            }
        }
    }
}
