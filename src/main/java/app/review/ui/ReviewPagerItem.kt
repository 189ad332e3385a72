/*
 * One carousel page: optional title and text, a composable lambda yielding an Int illustration,
 * and a content colour read from the theme at composition.
 */
package app.review.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import carousel.CarouselItemContent
import app.theme.LocalAppTheme

class ReviewPagerItem(
    val title: String?,
    val illustration: @Composable () -> Int,
    val text: AnnotatedString?,
) : CarouselItemContent() {
    val color: @Composable () -> Color = { LocalAppTheme.current.colors.background.primary }

    override fun content(): @Composable () -> Color = color
}
