/*
 * Adapts a lambda to ConnectorListener and forwards each selected EditConnector straight to the
 * callback.
 */
package app.evrero

import app.pool.edit.EditConnector
import destinations.ConnectorDestination.ConnectorListener

class ItemSelectionListener(
  private val callback: (EditConnector) -> Unit
) : ConnectorListener {
  override fun onConnectorSelected(item: EditConnector) = callback(item)
}
