/*
 * Shows the pager item's text as a centred, full-width caption with 16 dp of horizontal padding,
 * using the small body style with the secondary font family at size textSize11.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.review.ui.ReviewPagerItem
import app.theme.LocalAppTheme
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun RouteInfoText(
    modifier : Modifier = Modifier,
    viewModel: ReviewPagerItem
    )
{
    // The text is read once into a local so the null check smart-casts; a property read from
    // another object could not be smart-cast directly.
    val text = viewModel.text
    // When the text is null nothing is emitted, so the caller's modifier goes unused and the item
    // takes no space.
    if (text != null)
    {
        Text(text = text,
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.typography.bodySmall.merge(
                TextStyle(
                    fontSize = TextSizes.textSize11,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.secondaryFontFamily
                )
            ))
    }
}
