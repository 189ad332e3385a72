/*
 * Supplies two composable lambdas that draw the short hours and minutes unit labels.
 * TimeSettingsScreen passes both to TimeSlider. Each label reads a localized string and the
 * current scheme's gray color while it composes.
 */
package app.daypicker

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.norvirio.android.R
import app.theme.ColorSchemeFactory
import app.ui2.Typography
import app.ui2.TextSizes

object PrimaryTimeLabels {
    /**
     * Uses 8 dp of start padding and 16 dp of end padding, with a 15-size medium Inter style. The
     * gray is applied through copy on every composition, so it follows theme changes.
     */
    val hoursLabel: @Composable () -> Unit = {
        Text(
            modifier = Modifier.padding(start = 8.dp,end = 16.dp),
            text = stringResource(R.string.generic_hours_short),
            style = TextStyle(fontSize = TextSizes.textSize15, fontWeight = FontWeight.Medium, fontFamily = Typography.interFamily).copy(
                color = ColorSchemeFactory.lazyColorScheme.current.gray.value
            )
        )
    }
    /**
     * Matches hoursLabel in padding and style and differs only in its string resource, so a visual
     * change should be made to both.
     */
    val minutesLabel: @Composable () -> Unit = {
        Text(
            modifier = Modifier.padding(start = 8.dp,end = 16.dp),
            text = stringResource(R.string.generic_minutes_short),
            style = TextStyle(fontSize = TextSizes.textSize15, fontWeight = FontWeight.Medium, fontFamily = Typography.interFamily).copy(
                color = ColorSchemeFactory.lazyColorScheme.current.gray.value
            )
        )
    }
}
