/*
 * Renders one rating question as a lazy list: a header item with the question's image, title and
 * subtitle, then one bordered, clickable row per answer. The only output is the tapped answer's
 * position, passed to onSelect. The caller decides which rating value that position stands for.
 */
package app.route.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import design.Corners
import app.ui2.TextSizes
import app.ui2.Typography
import app.route.rating.IllustrationsProvider
import app.theme.ColorSchemeFactory
import app.ui.clickableItem

/**
 * Lists the answers of one rating question; tapping an answer reports its index.
 */
@Composable
fun RatingListContent(
    question: IllustrationsProvider,
    onSelect: (Int) -> Unit
) {
    // Insets pad only the sides and the bottom; the top is left to the app bar above the pager.
    LazyColumn(
        state = rememberLazyListState(),
        contentPadding = WindowInsets.systemBars
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
            .asPaddingValues(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item(key = "Header") {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // A null contentDescription marks the illustration as decorative for accessibility
                // services.
                Image(painter = painterResource(question.image), contentDescription = null)
                Text(text = question.title)
                Text(text = question.subtitle)
            }
        }

        // Modifier order matters here. The outer padding spaces the rows apart, and clip before
        // clickableItem keeps the touch feedback inside the rounded corners. The border uses the
        // same shape, and the inner padding keeps the text off the border.
        itemsIndexed(question.answers) { index, answer ->
            Text(
                text = answer,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(Corners.medium)
                    .clickableItem(onClick = { onSelect(index) })
                    .border(1.dp, ColorSchemeFactory.lazyColorScheme.current.getGray().divider, Corners.medium)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = TextStyle(
                    fontSize = TextSizes.body,
                    fontWeight = FontWeight.Light,
                    fontFamily = Typography.defaultFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.getGray().ruler)
            )
        }
    }
}
