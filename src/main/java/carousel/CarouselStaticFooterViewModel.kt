package carousel

/**
 * Footer data used when there are no footers to page through: the current page index and the page
 * count.
 */
public data class CarouselStaticFooterViewModel(
    public val currentPage: Int,
    public val totalPage: Int
) : CarouselFooterViewModel()
