/*
 * Bundles footer button models with their click listener; carousel page counts default to null.
 */
package app.footer

import carousel.CarouselFooterState

data class FooterViewModel(
    val viewModel: DefaultFooterViewModel,
    val listener: FooterListener,
    override val currentPage: Int? = null,
    override val totalPage: Int? = null,
) : CarouselFooterState()
