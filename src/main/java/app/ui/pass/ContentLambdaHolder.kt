/*
 * Wraps ContentScreen.Content as a carousel item renderer; the cast throws if an item is not a
 * PagerItem.
 */
package app.ui.pass

import androidx.compose.runtime.Composable
import carousel.CarouselItemContent
import tesla.link.PagerViewModel as PagerItem

object ContentLambdaHolder {
    val contentLambda: @Composable (CarouselItemContent) -> Unit = {
        ContentScreen.Content(it as PagerItem)
    }
}
