/*
 * Footer state carrying the current page index and the total page count.
 */
package carousel

public data class CarouselStaticFooterViewModel(
    public override val currentPage: Int,
    public override val totalPage: Int
) : CarouselFooterState()
