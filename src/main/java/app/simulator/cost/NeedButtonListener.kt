/*
 * Callback invoked when the subtitle label on the need screen is clicked.
 */
package app.simulator.cost

interface NeedButtonListener {
    fun onNeedButtonClick()
}
