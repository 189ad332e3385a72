/*
 * Holds a connector and its click action, so that invoking the instance inside composition draws
 * ConnectorButton with both.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable
import app.model.ContributionConnectorModel

class ConnectorItemContentUpdater(
    connector: ContributionConnectorModel,
    onClick: Function0<Unit>
) {
    val connector: ContributionConnectorModel = connector

    val onClick: Function0<Unit> = onClick

    @Composable
    public operator fun invoke() {
        ConnectorButton(connector, onClick)
    }
}
