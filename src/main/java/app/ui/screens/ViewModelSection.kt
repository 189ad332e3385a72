/*
 * Draws a carousel text item as a row of images followed by a title and an optional subtitle, with
 * an optional divider under the row. Unlike ShowList it has no click handling, no loading spinner
 * and no trailing content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ImageContent
import app.ui2.TextStyles as Typography
import app.theme.LocalAppTheme
import app.ui.components3.TextCarouselItemViewModel

@Composable
fun ViewModelSection(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    viewModel: TextCarouselItemViewModel
)
{
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every image is drawn, with no loading check and no tint argument passed to
            // ImageContent.
            viewModel.images.forEachIndexed { index, image ->
                ImageContent(
                    imageModifier = imageModifier,
                    image = image,
                )
            }

            // The inner Row takes the width left after the images. It places the subtitle right
            // after the title on the same line, not beneath it.
            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Text(
                    text = viewModel.title,
                    style = Typography.bodyStyle().copy(color = LocalAppTheme.current.colors.primaryText)
                )

                // A null subtitle leaves only the title. The subtitle differs from the title only
                // in using the secondary text colour.
                viewModel.subtitle?.let { subTitle ->
                    Text(
                        text = subTitle,
                        style = Typography.bodyStyle().copy(color = LocalAppTheme.current.colors.secondaryText)
                    )
                }
            }
        }
        // The divider sits outside the Row, below the whole content, so it spans the Column's
        // width minus the 16 dp indent.
        if (viewModel.isDivisorVisible) {
            Divider(color = LocalAppTheme.current.borders.divider, startIndent = 16.dp)
        }
    }
}
