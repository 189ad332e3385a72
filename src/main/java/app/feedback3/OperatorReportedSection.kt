/*
 * Composes a one-row badge that callers show only when an operator was warned. A 22 dp blank comes
 * first, then the operator_reported string in semibold Inter with size TextSizes.textSize15,
 * coloured with the positive accent. An 18 dp badge-check icon tinted with the accent icon colour
 * comes last. The function takes no input; it reads its colours from ColorSchemeFactory.current
 * while composing.
 */
package app.feedback3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored as TintedDrawable
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import app.ui.ImageContent as IconImage
import com.norvirio.android.R

object OperatorReportedSection {

    @Composable
    fun renderOperatorReported() {
        // Vertical centring lines up the text and the 18 dp icon by their centres rather than
        // their tops.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Together with the text's 8 dp start padding, this puts the text 30 dp from the start
            // of the row.
            Spacer(Modifier.size(22.dp))
            val reportedBadgeText = stringResource(R.string.operator_reported)
            // The colour is added with copy where the style is used, so this base style carries no
            // colour.
            val styleReported = TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Typography.interFamily,
            )
            // The 4 dp end padding is the only gap between the text and the icon.
            Text(
                text = reportedBadgeText,
                modifier = Modifier.padding(start = 8.dp, end = 4.dp),
                style = styleReported.copy(color = ColorSchemeFactory.current.accentColors.positive)
            )
            IconImage(
                modifier = Modifier.size(18.dp),
                image = TintedDrawable(R.drawable.design_ic_badge_check) {
                    ColorSchemeFactory.current.accentColors.icon
                }
            )
        }
    }
}
