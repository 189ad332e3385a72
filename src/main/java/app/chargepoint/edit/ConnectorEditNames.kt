package app.chargepoint.edit

import app.ui.RatingState
import kotlinx.coroutines.CoroutineScope

/** The names the connector sheet and its screen give the view model's flows. */
val VelleVikEditState.stateOptions: List<String> get() = selectedTypes
val VelleVikEditState.powerSliderValue get() = powerState
val ConnectorSpeedViewModel.stateTrueFlag get() = snackbarEvents
val ConnectorSpeedViewModel.falseFlag get() = errorMessages
val ConnectorSpeedViewModel.connectorState get() = navigationEvents

typealias PowerChangeHandler = IntensityChangedAction
typealias AvailableTypeHandler = SelectFirstTypeAction
typealias PlugTypeHandler = SelectSecondTypeAction
typealias TypeChoiceHandler = SelectThirdTypeAction

/** The sheet's confirm button: hides the sheet, then submits it. */
class SheetDismissHandler(
    private val callbacks: VelleVikEditCallbacks,
    private val scope: CoroutineScope,
    private val sheetState: RatingState,
) : () -> Unit {
    override fun invoke() = callbacks.launchAction(scope, sheetState, callbacks::submit)
}
