/*
 * Forwards plus to onSlotRemoved and minus to onSlotToggled, each carrying the fixed row index.
 */
package app.quataRel

import app.planner.QuantityListener

internal class ConnectorRowActions(
  private val index: Int,
  private val callbacks: QuataRelListener
) : QuantityListener {

  override fun onPlus() {
    callbacks.onSlotRemoved(index)
  }

  override fun onMinus() {
    callbacks.onSlotToggled(index)
  }
}
