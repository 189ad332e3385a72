/*
 * Data the edit screen renders, mostly as StateFlows. navigationEvents and snackbarEvents are
 * MutableStateFlow, so any holder of the interface can also set them. errorMessages is a
 * SharedFlow of Any?, and selectedTypes is a plain list without change notification.
 */
package app.chargepoint.edit

import app.base.BaseState
import app.ui.components3.ButtonState
import app.ui.components3.LoginType as FieldValue
import app.model.ContributionConnectorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface VelleVikEditState : BaseState {
    val availableTypes: StateFlow<ButtonState>

    val maxPowerFlow: StateFlow<Float>

    val currentTypes: StateFlow<FieldValue>

    val navigationEvents: MutableStateFlow<ContributionConnectorModel>

    val selectedTypes: List<String>

    val intensityFlow: StateFlow<FieldValue>

    val typeChoices: StateFlow<ButtonState>

    val voltageFlow: StateFlow<FieldValue>

    val snackbarEvents: MutableStateFlow<Boolean>

    val errorMessages: SharedFlow<Any?>

    val plugTypes: StateFlow<ButtonState>
}
