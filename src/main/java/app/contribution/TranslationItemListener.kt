/*
 * Receives a changed integer value together with the index of the item that produced it.
 */
package app.contribution

interface TranslationItemListener {

    fun onItemChanged(index: Int, value: Int)
}
