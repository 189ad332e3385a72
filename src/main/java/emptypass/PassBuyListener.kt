/*
 * Single-method callback for the buy action of the pass offers content.
 */
package emptypass

fun interface PassBuyListener {
    fun buyPass()
}
