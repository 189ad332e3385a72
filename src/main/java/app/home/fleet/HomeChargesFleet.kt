/*
 * Builds a Compose card for home charging: an illustration, a centered description, a status line
 * and, when the view model supplies one, an expense-reports line. Data flows one way: the
 * RefundModel is asked for the status and expense-reports texts during composition, and the only
 * interaction is a click on the expense-reports line, which goes to the Opener.
 */
package app.home.fleet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import app.compose.surface.ContentSurface
import app.illustrations.Illustrations
import app.pool.base.Opener
import refund.RefundModel
import app.theme.LocalAppTheme
import app.theme.IllustrationType
import app.planner.StatusIconText as StatusIcon
import app.ui2.Fonts
import app.ui2.TextSizes
import com.norvirio.android.R

@Composable
fun HomeChargesFleet(viewModel: RefundModel, listener: Opener) {
    ContentSurface {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The content description is null, so accessibility services treat the wallbox image
            // as decorative.
            Image(Illustrations.painter(IllustrationType.Wallbox), null)
            Text(
                text = stringResource(R.string.refund_home_charges_description),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = LocalAppTheme.current.typography.body.merge(
                    TextStyle(
                        fontSize = TextSizes.medium,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Fonts.primary
                    )
                )
            )
            StatusIcon(
                modifier = Modifier.padding(16.dp),
                text = viewModel.statusItem(LocalContext.current)
            )
            // Read once into a local so the null check and the StatusIcon below use the same
            // value.
            val expenseReportsItem = viewModel.expenseReportsItem(LocalContext.current)
            if (expenseReportsItem != null) {
                // The divider is drawn only together with the expense-reports line, so a null item
                // leaves no stray divider under the status line.
                Divider(color = LocalAppTheme.current.colors.divider, startIndent = 16.dp)
                StatusIcon(
                    text = expenseReportsItem,
                    onClick = listener::expenseReportLineClick
                )
            }
        }
    }
}
