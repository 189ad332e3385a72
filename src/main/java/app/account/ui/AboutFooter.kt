package app.account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.result.AppContextHolder
import app.theme.lazyColorScheme
import korlibs.time.DateTime
import app.feedback.card.PriceLabel
import app.ui.components3.ButtonState
import androidx.compose.ui.res.stringResource
import app.ui2.TextSizes
import app.ui2.interFamily
import com.norvirio.android.R

@Composable
fun AboutFooter(
  listener: AccountListener,
) {
    // Centering applies to every child, so the fixed-width logo and the short text line sit in the
    // middle of the column.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(R.drawable.design_logo_chargemap_vertical_colored),
            contentDescription = null,
            modifier = Modifier
                .width(200.dp)
                .padding(top = 36.dp),
        )
        // If the version lookup throws or yields null, the line ends in " - V-".
        Text(
            text = "© " + stringResource(R.string.appName) +
                " " + DateTime.now().yearInt + " - V" +
                (try {
                    // Reads the application through a global holder rather than a composition
                    // local, so this works without a Context parameter.
                    val ctx = AppContextHolder.application
                    val start = ctx.packageManager
                        .getPackageInfo(ctx.packageName, 0)
                        .versionName
                    start
                } catch (e: Exception) {
                    null
                } ?: "-"),
            modifier = Modifier.padding(bottom = 8.dp),
            style = TextStyle(
                color = lazyColorScheme.current.content.secondary,
                fontSize = TextSizes.textSize11,
                fontWeight = FontWeight.Light,
                fontFamily = interFamily,
            ),
        )
        // The vertical padding of 36dp is placed around the divider, which separates the text from
        // the button.
        Divider(
            modifier = Modifier.padding(vertical = 36.dp),
            color = lazyColorScheme.current.content.separator,
        )
        // The button runs full width inside horizontal padding of 36dp, and its click goes
        // straight to listener.refresh().
        PriceLabel(
            modifier = Modifier
                .padding(horizontal = 36.dp, vertical = 16.dp)
                .fillMaxWidth(),
            viewModel = ButtonState(
                text = stringResource(R.string.logout_button),
            ),
            onClick = {
                listener.refresh()
            },
        )
    }
}
