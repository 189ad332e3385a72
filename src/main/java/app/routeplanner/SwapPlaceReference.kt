/*
 * Forwards from and to positions to listener.swapPlace; RoutePlanScreen passes it to PagerState.
 */
package app.routeplanner

class SwapPlaceReference(private val listener: RoutePlanListener) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int){
        listener.swapPlace(from, to)
    }
}
