/*
 * Fills the screen inside the system bars with a centered column: a spinning progress indicator,
 * then an optional label, then an optional value. Each text is drawn only when its argument is
 * non-null, so with both null only the indicator remains. The label uses the primary size, medium
 * weight and primary content color. The value uses the secondary size, light weight and secondary
 * content color. Both texts share the same centered padding.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui2.Typography.fontFamily as AppFontFamily
import app.ui2.TextSizes.primary as PrimaryTextSize
import app.ui2.TextSizes.secondary as SecondaryTextSize

@Composable
fun TextPair(
    label: String?,
    value: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No progress argument is passed, so the indicator spins continuously. Its 44dp padding on
        // every side sets it apart from the top edge and from the text below.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(44.dp)
                .align(Alignment.CenterHorizontally),
            color = ColorSchemeFactory.lazyColorScheme.current.contentColors.primary,
            strokeWidth = 3.dp
        )

        // A null label leaves no gap, so the value then sits directly under the indicator.
        label?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = PrimaryTextSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.contentColors.primary)
            )
        }

        value?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = SecondaryTextSize,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFontFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.contentColors.secondary)
            )
        }
    }
}
