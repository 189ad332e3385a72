/*
 * Lays out one row: a leading search icon, then a one-line label, then a clear icon that appears
 * only while the text is non-null. The label takes all the width the icons leave, through
 * weight(1f), and long text ends in an ellipsis. Only the clear icon has its own click handler,
 * which runs ClearSearchAction and so calls the listener's onCancelClick. The rest of the row
 * leaves taps to whatever surface encloses it.
 */
package app.filters.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.expensereport.screen.ReportListener
import app.theme.ColorSchemeFactory.lazyColorScheme
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun SearchFieldContent(
    listener: ReportListener,
    text : String?
) {
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp
        ).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The search icon is tinted through SearchHintColor, which resolves to the theme's primary
        // text color.
        ImageContent(
            Modifier.padding(vertical = 8.dp),
            Modifier.size(24.dp),
            ComposeImageResourceColored(
                drawable = R.drawable.design_ic_search,
                tint = SearchHintColor.instance
            )
        )
        // When the text is null, the generic placeholder string is shown instead. An empty string
        // is shown as it is, which leaves the label blank while the clear icon still appears.
        Text(
            text = text ?: stringResource(R.string.generic_search_place),
            modifier = Modifier.padding(
                start = 8.dp,
                end = 16.dp
            ).weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = TextSizes.body,
                fontWeight = FontWeight.Light,
                fontFamily = Typography.fontFamily
            ).copy(
                // Hint color while no search text is set
                color = if (text == null) lazyColorScheme.current.text.hint else lazyColorScheme.current.text.primary
            )
        )

        // The clear icon is composed only for non-null text, so it disappears once searchText
        // becomes null.
        text?.let {
            // The clip comes before clickableRipple so that the ripple is drawn inside a circle
            // around the 24dp icon rather than a square.
            ImageContent(
                Modifier.clip(CircleShape)
                    .clickableRipple(onClick = ClearSearchAction(listener)),
                Modifier.size(24.dp),
                ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_close_circle,
                    tint = PlaceholderColor.instance
                )
            )
        }
    }
}
