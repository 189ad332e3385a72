/*
 * Forwards plus to onHardwareClicked and minus to onCarCountChanged, each passing the index given
 * at construction.
 */
package app.quataRel

import app.planner.QuantityListener

internal class StationRowActions2(
  private val index: Int,
  private val callbacks: QuataRelListener
) : QuantityListener {

  override fun onPlus() {
    callbacks.onHardwareClicked(index)
  }

  override fun onMinus() {
    callbacks.onCarCountChanged(index)
  }
}
