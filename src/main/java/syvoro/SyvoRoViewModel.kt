/*
 * Screen state: inherited connector, position, edit-data and holder contracts plus a loading flag
 * shown as a progress bar.
 */
package syvoro

import app.battery.ui.ConnectorScreenState
import app.battery.ui.EditDataComponent
import app.battery.ui.PositionListener
import app.battery.ui.StateHolder
import kotlinx.coroutines.flow.StateFlow

internal interface SyvoRoViewModel : ConnectorScreenState, PositionListener, EditDataComponent, StateHolder {
    val loadingFlow : StateFlow<Boolean>
}
