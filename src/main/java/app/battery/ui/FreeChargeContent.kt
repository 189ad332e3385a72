/*
 * Fills all available space and centres the vellevik_station_charge_free string as one bold line
 * at text size 15, in the theme's brand main colour. It takes no parameters and reads only that
 * resource and the current colour scheme, so its output changes only when either of those changes.
 * Its layout matches LoadingContent; only the text, weight and colour differ.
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
fun FreeChargeContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.vellevik_station_charge_free),
            style = TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Bold,
                fontFamily = Typography.interFamily,
            ).copy(
                color = LocalColorScheme.current.palette.brand.main,
            ),
        )
    }
}
