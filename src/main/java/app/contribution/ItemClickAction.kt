/*
 * Adapts an IntCallback so each reported value is forwarded to the listener along with a fixed
 * index.
 */
package app.contribution

import app.stationedit.IntCallback

class ItemClickAction(
    private val listener: TranslationItemListener,
    private val index: Int,
) : IntCallback {

    override fun onInt(value: Int) {
        listener.onItemChanged(index, value)
    }
}
