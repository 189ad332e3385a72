/*
 * Row click callback bound to one index and forwarded to onItemClick.
 */
package app.authmethods

internal class ItemClickAction(
	val listener: AuthMethodListener,
	val index: Int
):()->Unit{
	override operator fun invoke() {
		listener.onItemClick(index)
	}
}
