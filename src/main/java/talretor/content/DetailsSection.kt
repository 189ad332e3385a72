/*
 * Draws an optional centred row with a small chevron icon and a details label, both in the x700
 * gray of the current color scheme. The outer column is emitted with the detailsText layout id
 * whether or not the row is shown. Only its contents depend on the show flag.
 */
package talretor.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.theme.ColorSchemeFactory.lazyColorScheme
import app.ui.ImageContent
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

/**
 * When show is false the column has no children and so takes no height, while it still fills the
 * width and keeps its id.
 */
@Composable
fun showDetails(show: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .layoutId("detailsText"),
    ) {
        if (show) {
            // The 12 dp gap above the row is emitted only together with the row, so the hidden
            // state adds no space.
            Spacer(Modifier.height(12.dp))
            // Centring both ways keeps the 14 dp icon and the taller text line aligned on one
            // midline.
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon sits in a fixed 14 dp box that the image fills edge to edge, and its
                // tint is passed as a lambda rather than as a color value.
                ImageContent(
                    Modifier.size(14.dp),
                    imageModifier = Modifier.fillMaxSize(),
                    image = ComposeImageResourceColored(
                        drawable = R.drawable.design_ic_chevron_down,
                        tint = { lazyColorScheme.current.getGray().x700 },
                    ),
                )

                // The 8 dp start padding separates the label from the icon, and copy adds the same
                // gray the icon uses on top of the size, weight and family.
                Text(
                    text = stringResource(R.string.generic_details),
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(
                        fontSize = TextSizes.textSize14,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Typography.fontFamily,
                    ).copy(
                        color = lazyColorScheme.current.getGray().x700,
                    ),
                )
            }
        }
    }
}
