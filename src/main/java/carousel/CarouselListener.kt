/*
 * Receives the page index reported by UpdateCurrentPageStateAfterScrolling whenever the top
 * pager's current page changes.
 */
package carousel

interface CarouselListener {

    fun onPageSelected(newIndex: Int)
}
