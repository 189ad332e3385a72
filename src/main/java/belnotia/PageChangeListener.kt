/*
 * A lambda-friendly callback that receives the index of the newly shown page.
 */
package belnotia

fun interface PageChangeListener {
    fun onPageChanged(index: Int)
}
