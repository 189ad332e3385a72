/*
 * Fills the available space and centres the waiting_for_data string as one normal-weight line at
 * text size 15, in the primary text colour. It shares FreeChargeContent's layout and size and
 * differs only in text, weight and colour. It takes no input, so it shows no progress value, only
 * fixed text.
 */
package app.battery.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.norvirio.android.R
import app.ui2.TextSizes
import app.ui2.Typography
import theme.LocalColorScheme

@Composable
fun LoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.waiting_for_data),
            style = TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily,
            ).copy(
                color = LocalColorScheme.current.palette.primaryText,
            ),
        )
    }
}
