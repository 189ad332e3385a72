package carousel

/**
 * State handed to a carousel footer slot: where the carousel stands, when the footer knows it.
 */
abstract class CarouselFooterState {
    abstract val currentPage: Int?
    abstract val totalPage: Int?
}
