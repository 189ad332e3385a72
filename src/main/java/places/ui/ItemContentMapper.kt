/*
 * Looks up a list element by index and returns what block maps it to; an out-of-range index
 * throws.
 */
package places.ui

class ItemContentMapper(private val items: List<Any?>, private val block: (Any?) -> Any?) :
	(Int) -> Any? {
	override fun invoke(index: Int): Any? {
		val item = items.get(index)
		return block.invoke(item)
	}
}
