/*
 * Turns an indexed content function into a one-argument one: the index selects items[index], and
 * both go to itemContent; an index outside items throws.
 */
package app.schedule

class IndexedItemLambda(
    val items: List<Any?>,
    itemContent: IndexedItemContent
) : Function1<Int, Any?> {
    val itemContent: (Int, Any?) -> Any? = itemContent

    override fun invoke(index: Int): Any? = itemContent(index, items[index])
}
