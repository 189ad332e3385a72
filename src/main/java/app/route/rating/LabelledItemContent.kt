/*
 * Renders one LabelledItem as a vertical stack: its icon image, then its title, then its subtitle,
 * with 16dp of space below the group. Both texts are centred, use the Inter family and take the
 * gray x700 colour from the current colour scheme, so they follow whichever scheme is provided
 * when they compose. The class holds the item and is called like a function from a lazy list item.
 */
package app.route.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.route3.LabelledItem
import app.theme.ColorSchemeFactory
import app.ui.weightedSize
import app.ui2.TextSizes
import app.ui2.Typography
import androidx.compose.material3.Text

class LabelledItemContent(
    private val item: LabelledItem
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.padding(bottom = 16.dp)
        ) {
            // The icon has no content description, so accessibility services treat it as
            // decorative. It is padded by 36dp horizontally and 16dp vertically, and it is sized
            // through weightedSize with a logical width of 3 and a logical height of 2.
            Image(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 36.dp, vertical = 16.dp)
                    .weightedSize(logicalWidth = 3f, logicalHeight = 2f)
            )
            // The title fills the width, so centring works across the whole row, and it shares the
            // icon's 36dp side inset.
            Text(
                text = item.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp, vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = TextSizes.textSize21,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.interFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.gray.x700)
            )
            // The subtitle uses the smaller size but a bold weight. It is only padded by 8dp at
            // the start, unlike the title's 36dp on both sides, so its centre sits slightly right
            // of the title's.
            Text(
                text = item.subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight.Bold,
                    fontFamily = Typography.interFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.gray.x700)
            )
        }
    }
}
