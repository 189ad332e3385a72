/*
 * Supplies the ButtonState that EmptyConnectorContent passes to its PrimaryButton.
 */
package app.battery.ui

import app.ui.components3.ButtonState

interface ConnectorActions {

    val connectorActions: ButtonState
}
