/*
 * Renders a review page header: an optional centered title above an illustration, stacked in a
 * column with 20dp horizontal padding and items centered horizontally. Both pieces come from the
 * given ReviewPagerItem, from its nullable title and the drawable that illustration() returns.
 */
package app.review.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.theme.LocalAppTheme
import app.ui.ImageContent
import app.ui.weightedSize
import app.ui2.Fonts
import app.ui2.TextSizes

@Composable
fun Header(modifier: Modifier, viewModel: ReviewPagerItem) {
    Column(
        modifier = modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title emits no Text, so the image moves to the top of the column. The style
        // starts from the theme's list title typography and merges in size, weight and font
        // family, which override the theme values.
        viewModel.title?.let { title ->
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = LocalAppTheme.current.typography.txListTitle0.merge(
                    TextStyle(
                        fontSize = TextSizes.large,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Fonts.primary
                    )
                )
            )
        }
        // The image gets 16dp of space above and below, and it fills the width given by the 4:3
        // weighted size modifier.
        ImageContent(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .weightedSize(4, 3),
            imageModifier = Modifier.fillMaxWidth(),
            image = ComposeImageResourceColored(drawable = viewModel.illustration(), null
            ),
        )
    }
}
