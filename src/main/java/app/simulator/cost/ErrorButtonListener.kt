/*
 * Callback invoked when the button on the cost simulator's error screen is clicked.
 */
package app.simulator.cost

interface ErrorButtonListener {
    fun onErrorButtonClick()
}
