/*
 * Holds the two captions drawn beside the picker's hour and minute wheels. Each is a Text with the
 * short hour or minute string resource, in the secondary text color and Inter font, with the same
 * padding. The screen passes them to HoursMinutesPicker as hourLabel and minuteLabel. Because they
 * are composable lambdas, the resource and the theme are read each time the picker calls them
 * during composition, not when the object is created.
 */
package datepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import theme.LocalAppTheme
import app.ui2.TextSizes
import app.ui2.Typography

internal object TimeUnitLabels {

    val hourLabel: @Composable () -> Unit = {
        Text(
            modifier = Modifier.padding(start = 8.dp, end = 16.dp),
            text = stringResource(R.string.generic_abb_hour),
            style = TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily
            ).copy(color = LocalAppTheme.current.textColors.secondary)
        )
    }

    val minuteLabel: @Composable () -> Unit = {
        Text(
            modifier = Modifier.padding(start = 8.dp, end = 16.dp),
            text = stringResource(R.string.generic_abb_minute),
            style = TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily
            ).copy(color = LocalAppTheme.current.textColors.secondary)
        )
    }

}
