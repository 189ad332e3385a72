/*
 * Bundles a carousel's view model with an optional page-change listener.
 */
package carousel

data class CarouselActionViewModel(
    val carouselViewModel: CarouselViewModel,
    val listener: CarouselListener? = null
)
