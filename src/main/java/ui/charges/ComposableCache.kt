/*
 * Holds fixed slot lambdas, so the carousel gets the same instances on every recomposition.
 */
package ui.charges

import androidx.compose.runtime.Composable
import carousel.CarouselFooterState
import carousel.CarouselItemContent

object ComposableCache {

    val itemContentLambda: @Composable (CarouselItemContent) -> Unit = @Composable { ItemSlot(it) }
    val footerLambda: @Composable (CarouselFooterState) -> Unit = @Composable { FooterSlot(it) }
}
