/*
 * Supplies a second pair of composable hours and minutes unit labels. Their text, padding, font
 * and gray color are the same as in PrimaryTimeLabels.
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

object SecondaryTimeLabels {
    /**
     * Draws the short hours string in medium Inter at 15 size. The gray comes from the current
     * color scheme when it composes.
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
     * Draws the short minutes string with the same padding and style as hoursLabel, so both labels
     * line up.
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
