/*
 * Draws one connector as a padded row: the type's illustration loaded from a URL, the localized
 * type code, and a chevron at the end tinted by ContentColorProvider2. It only reads the given
 * ContributionConnectorModel and handles no clicks itself.
 */
package app.chargepoint.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.compose.image.UrlIllustration
import app.model.ContributionConnectorModel
import app.result.ImageFormat
import app.result.toLocalizedString
import app.theme.lazyColorScheme
import app.ui.ImageContent
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun ConnectorItemContent(connector: ContributionConnectorModel) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // getName is asked for the SVG format, and its result is passed below as the illustration
        // URL, with null as the second argument.
        val iconUrl = connector.type.getName(ImageFormat.SVG)
        ImageContent(
            modifier = Modifier.size(50.dp),
            imageModifier = Modifier.fillMaxSize(),
            image = UrlIllustration(iconUrl, null),
        )

        // Weight 1f gives the label all the width left after the fixed 50dp and 30dp icons. This
        // keeps the chevron at the right edge, and a long name narrows the label rather than the
        // icons.
        Text(
            text = connector.type.code.toLocalizedString(),
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            style = TextStyle(
                color = lazyColorScheme.current.gray.textColor,
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily
            )
        )

        ImageContent(
            modifier = Modifier.size(30.dp),
            imageModifier = Modifier.fillMaxSize(),
            image = ComposeImageResourceColored(
                R.drawable.design_ic_chevron_forward,
                ContentColorProvider2
            ),
        )
    }
}
