/*
 * Renders a settings title as text in the primary content colour, at size 17 in regular weight.
 */
package app.account.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.settings.SettingsTitle
import app.theme.lazyColorScheme
import app.ui2.TextSizes
import app.ui2.interFamily

/**
 * The label is resolved with asString() at composition time, so it follows the current
 * configuration.
 */
internal val titleLambda: @Composable (SettingsTitle) -> Unit = { title ->
    Text(
        text = title.label.asString(),
        style = TextStyle(
            color = lazyColorScheme.current.content.primary,
            fontSize = TextSizes.textSize17,
            fontWeight = FontWeight.Normal,
            fontFamily = interFamily,
        ),
    )
}
