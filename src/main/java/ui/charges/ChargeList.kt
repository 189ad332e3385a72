/*
 * Shows the photos of a ContributionPhotosSource in a carousel without indicators, starting at
 * currentPage. The item and footer slots come from ComposableCache, and the background color is
 * read from ColorSupplier inside a composable lambda.
 */
package ui.charges

import androidx.compose.runtime.Composable
import carousel.CarouselActionViewModel
import carousel.CarouselContent
import carousel.CarouselViewModel
import community.contribution.photo.ContributionPhotosSource

@Composable
fun ChargeList(
    viewModel: ContributionPhotosSource,
    currentPage: Int
) {
    CarouselContent(
        carouselActionViewModel = CarouselActionViewModel(
            CarouselViewModel(
                currentPage = currentPage,
                pages = viewModel.photos,
                topContent = ComposableCache.itemContentLambda,
                footerContent = ComposableCache.footerLambda,
                hasIndicators = false,
                backgroundColor = { ColorSupplier() }
            )
        )
    )
}
