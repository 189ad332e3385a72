/*
 * Adds each string it is invoked with to the supplied list and returns the result of add.
 */
package app.drawing

class StringListCollector(private val list: ArrayList<String>) : (String) -> Boolean {

    override fun invoke(item: String): Boolean = list.add(item)
}
