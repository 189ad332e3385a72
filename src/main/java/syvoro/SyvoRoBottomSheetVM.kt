/*
 * Drives the cost-simulator bottom sheet: the route arguments seed a few mutable flows, and each
 * view-facing property maps one of them through mapState, combineTwoStateFlows and the mapper
 * objects at the bottom. getChargeCompatibility fetches connector compatibility for a vehicle,
 * stores it in syvoRo and then calls estimateCharge, which fetches an estimate and replaces syvoRo
 * with the result. Failures of either step go through applyEstimateResult, which writes an error
 * model with empty values so the error label, retry button, values and price flows switch
 * together. Battery levels live both in batteryLevels and in storage, and batteryRange reads them
 * back from storage.
 */
package syvoro

import app.ui.components3.ButtonState
import app.charge.model.ChargeEstimateBatteryModel
import app.charge.model.ConnectorCompatibilityModel
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoBottomSheet
import com.lorravo.multiplatform.storage.models.SavedChargeEstimationBatteryLevels
import com.norvirio.android.R
import androidx.compose.ui.text.style.TextAlign
import app.connector.identifier.ConnectorUiViewModel
import app.connector.identifier.toConnectorUiViewModel
import app.dialogs.ActivityAction
import app.dialogs.DialogComposeView
import app.estimate.EstimateChargeModel
import app.util.helpers.postTypedEvent
import app.compose.image.ComposeImageResourceColored
import app.ui.InputLabelledViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.Json
import app.model.AuthenticatedUserModel
import app.model.LiveConnectorModel
import app.model.UserVehicleModel
import app.model.Vehicle
import app.pricing.ui.SyvoRoValuesViewModel
import app.pricing.ui.SyvoRoVehicleViewModel
import app.pricing.ui.PriceCompositionViewModel
import app.pricing.ui.ChargemapPriceComponentsViewModel as PriceTotalViewModel
import app.pricing.FeeCaptionStyle
import app.pricing.FeeSubtitleStyle
import app.pricing.FeeTitleStyle
import app.pricing.InvoiceNoteStyle
import app.pricing.InvoiceTitleStyle
import app.pricing.InvoiceTotalStyle
import app.pricing.InvoiceValueStyle
import app.pricing.PriceLabelStyle
import app.pricing.PriceUnitStyle
import app.pricing.TaxNoteStyle
import app.pricing.TaxTitleStyle
import app.pricing.TaxValueStyle
import pricing.buildFeeRow
import pricing.buildValuesViewModel
import pricing.isLastFeeRow
import app.route.SyvoRoRoute
import app.session.UserSession
import app.syvoro.SyvoRoModel
import app.syvoro.SyvoRoValuesModel
import app.syvoro.SimulationError
import app.storage.CachedStorage
import app.storage.getChargeEstimationBatteryLevels
import text.FormatText
import text.StringText
import app.usecases.ChargeSessionFlowFactory
import app.usecases.RecoverRouteUC
import usecases.launchWithStateFlow
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.drawing.nullIfEmpty
import price.PowerFormatter
import app.ui.consumption.VehicleRowState
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.Time
import korlibs.time.TimeSpan

/**
 * Bottom-sheet state for the cost simulator. Every exposed value is a StateFlow derived from
 * syvoRo, selectedConnector, chargeStartDate, batteryLevels or the user session, so writing
 * one of those sources is enough to refresh the sheet.
 */
class SyvoRoBottomSheetVM internal constructor(
    private val bundle: SyvoRoRoute.Args,
    private val storage: CachedStorage,
    private val chargeCompatibilityUseCase: RecoverRouteUC,
    private val chargeEstimationUseCase: ChargeSessionFlowFactory,
) : DialogComposeView(), SyvoRoViewModel {

    /**
     * Holds the running estimate so the next estimateCharge call can cancel it first; only the
     * latest request then writes syvoRo.
     */
    private var estimateJob: Job? = null
    /**
     * Raised when a compatibility or estimate flow starts, and lowered on estimate success, on an
     * incompatible connector or through applyEstimateResult; the compatibility flow's completion
     * alone does not lower it.
     */
    private val loading = MutableStateFlow(false)
    override val loadingFlow get() = loading
    /**
     * Seeded from the route arguments, replaced whole by estimateCharge and applyEstimateResult,
     * and copied with a new compatibility list by getChargeCompatibility.
     */
    val syvoRo = MutableStateFlow(bundle.syvoRo)
    /**
     * Uses the compatibility list carried in syvoRo, and the route's list whenever nullIfEmpty
     * gives null for it.
     */
    private val connectorsCompatibility = mapState(syvoRo, coroutineScope) {
        it.connectorCompatibility.nullIfEmpty() ?: bundle.connectorsCompatibility
    }
    /**
     * Starts at the route's default connector; lookups in the compatibility list match on its id.
     */
    val selectedConnector = MutableStateFlow(bundle.defaultConnector)
    /**
     * Rebuilt when either the selected connector or the compatibility list changes, so a new list
     * can turn the same connector compatible or not.
     */
    private val connectorState = combineTwoStateFlows(
        coroutineScope, selectedConnector, connectorsCompatibility,
        ConnectorStateMapper
    )
    override val pricingFlow get() = connectorState
    /**
     * isLoadingFlow carries this connector UI model's isEnabled flag.
     */
    private val connectorCompatible = mapState(connectorState, coroutineScope, ConnectorNameMapper)
    override val isLoadingFlow: StateFlow<Boolean> get() = connectorCompatible
    /**
     * Wall-clock time at construction; it stays fixed unless written.
     */
    val chargeStartDate = MutableStateFlow(DateTime.fromUnixMillis(System.currentTimeMillis()))
    /**
     * Yields the chosen start time only when the connector's compatibility entry has
     * hasPriceDuration and its UI model is enabled, else null; e.g. an enabled connector whose
     * entry lacks a price duration gives null, so no time input is built and estimateCharge sends
     * no start date.
     */
    private val availableStartTime = combineTwoStateFlows(
        coroutineScope,
        connectorState,
        chargeStartDate
    ) { connector, chargeStartTime ->
        val compatibility = connectorsCompatibility.value.firstOrNull { it.connectorID == connector.id }
        if (compatibility?.hasPriceDuration == true && connector.isEnabled) chargeStartTime else null
    }
    private val chargeStartTimeInput = mapState(availableStartTime, coroutineScope, ChargeTimeMapper)
    override val dataFlow get() = chargeStartTimeInput
    /**
     * The user's vehicle flagged isDefault, or null when there is no user or no such vehicle.
     */
    private val selectedVehicle = mapState(
        UserSession.userLazy,
        coroutineScope,
        SelectedConnectorFinder
    )
    private val vehicleViewModel = mapState(selectedVehicle, coroutineScope, ConnectorItemMapper)
    /**
     * Null when no default vehicle is found, otherwise that vehicle's view model.
     */
    override val stationFlow get() = vehicleViewModel
    private val vehicleRow = mapState(selectedVehicle, coroutineScope, EmptyStateMapper)
    override val errorsFlow get() = vehicleRow
    /**
     * Seeded from batteryRange with toInt truncation; e.g. a range of 20.0f..80.0f gives levels 20
     * and 80.
     */
    val batteryLevels = MutableStateFlow(
        batteryRange.let { range ->
            ChargeEstimateBatteryModel(
                range.start.toInt(),
                range.endInclusive.toInt()
            )
        }
    )
    /**
     * True exactly while syvoRo carries an error of any kind.
     */
    private val hasError = mapState(
        syvoRo, coroutineScope, HasSimulatorResultFilter
    )
    /**
     * The label is present exactly when syvoRo has an error.
     */
    private val errorState = mapState(syvoRo, coroutineScope, ErrorStateMapper)
    override val statusLabel get() = errorState
    /**
     * Only an error model gets a retry button labelled with the generic retry string; otherwise
     * the flow holds null.
     */
    private val retryButtonState = mapState(
        hasError,
        coroutineScope
    ) { show ->
        if (show) ButtonState(ctx.getString(R.string.generic_actions_retry)) else null
    }
    override val addressSearchResult get() = retryButtonState
    /**
     * Recomputed whenever syvoRo's values or the error flag change.
     */
    private val valuesState = combineTwoStateFlows(
        coroutineScope,
        syvoRo,
        hasError,
        CompatibilityMapper
    )
    override val costSimulationResults get() = valuesState
    /**
     * True only when the result has a cost whose value is exactly 0.0f.
     */
    private val freeCharge = mapState(
        syvoRo, coroutineScope,
        IsZeroPowerFilter
    )
    override val isEnabledFlow: StateFlow<Boolean> get() = freeCharge
    /**
     * Null until syvoRo carries price components.
     */
    private val priceComponents = mapState(
        syvoRo,
        coroutineScope,
        ChargeFilterMapper
    )
    override val components get() = priceComponents
    /**
     * Raised while the compatibility request runs and lowered when its flow completes, whether it
     * succeeds, fails or is cancelled.
     */
    private val compatibilityLoading = MutableStateFlow(false)

    /**
     * Updates the live levels and persists them as a JSON SavedChargeEstimationBatteryLevels under
     * "chargeEstimationBatteryLevels"; it does not start a new estimate by itself.
     */
    override fun onBatteryLevelsChanged(start: Int, end: Int) {
        batteryLevels.value = ChargeEstimateBatteryModel(start, end)
        val levels = SavedChargeEstimationBatteryLevels(start.toUInt(), end.toUInt())
        storage.putString(
            "chargeEstimationBatteryLevels",
            Json.encodeToString(SavedChargeEstimationBatteryLevels.serializer(), levels)
        )
    }

    /**
     * Reads the stored levels on every access; e.g. stored min 15 and max 95 give 15.0f..95.0f.
     */
    override val batteryRange: ClosedFloatingPointRange<Float>
        get() {
            // Equal stored levels fall back to the default 20–80 % range.
            val start = when (storage.getChargeEstimationBatteryLevels().min == storage.getChargeEstimationBatteryLevels().max) {
                true -> 20.0f
                false -> storage.getChargeEstimationBatteryLevels().min.toInt().toFloat()
            }
            val end = when (storage.getChargeEstimationBatteryLevels().min == storage.getChargeEstimationBatteryLevels().max) {
                true -> 80.0f
                false -> storage.getChargeEstimationBatteryLevels().max.toInt().toFloat()
            }
            return start..end
        }

    /**
     * Built anew on each read from the choose-connector string.
     */
    override val connectorActions: ButtonState
        get() = ButtonState(ctx.getString(R.string.choose_connector))

    /**
     * Requests compatibility for the route's pool and the vehicle's version, then chains into
     * estimateCharge with the current connector, available start time, vehicle and battery levels.
     */
    fun getChargeCompatibility(vehicle: Vehicle) {
        val compatibilityFlow = chargeCompatibilityUseCase.recoverRoute(bundle.poolId, vehicle.version)
        // Both flags go up before the request; only compatibilityLoading is lowered on completion,
        // since loading is left for the estimate step or the error path to clear.
        compatibilityFlow.onStart {
            loading.value = true
            compatibilityLoading.value = true
        }.onCompletion {
            compatibilityLoading.value = false
        }.launchWithStateFlow(coroutineScope,
            onErrorEffect = {
                loading.value = false
                applyEstimateResult(SimulationError.COMPATIBILITY)
            },
            onPaintEffect = { compatibility ->
                if (!compatibility.isVehicleCompatible) {
                    // An incompatible vehicle posts a dismissSheet action to the sheet, yet the
                    // compatibility list is still stored and estimateCharge still runs, which
                    // sends no request when the selected connector is not compatible.
                    postTypedEvent(
                        SyvoRoBottomSheet::class,
                        ActivityAction(dismissSheet)
                    )
                }
                syvoRo.value = syvoRo.value.copy(connectorCompatibility = compatibility.connectorCompatibility)
                estimateCharge(
                    EstimateChargeModel(
                        connector = selectedConnector.value,
                        time = availableStartTime.value,
                        vehicle = vehicle,
                        battery = batteryLevels.value
                    )
                )
            }
        )
    }

    /**
     * Finds the selected connector with first, so the compatibility list must hold an entry with
     * its id; only a compatible connector leads to a request.
     */
    fun estimateCharge(params: EstimateChargeModel) {
        // Cancelling first keeps an older, slower estimate from overwriting a newer one.
        estimateJob?.cancel()
        val compatibility = connectorsCompatibility.value.first { it.connectorID == selectedConnector.value.id }
        if (compatibility.isVehicleCompatible) {
            val version = params.vehicle.version
            val startTime = params.time
            // Null when the connector has no price duration or is disabled, so the estimate then
            // runs without a start date.
            val startDate = if (startTime != null) DateTime(startTime.unixMillis) else null
            val estimateFlow = chargeEstimationUseCase.chargeFlow(
                bundle.poolId,
                params.connector,
                version,
                params.battery,
                startDate
            )
            // Success lowers loading and writes an error-free model with the estimate's values,
            // connector and components; failure goes through applyEstimateResult with SIMULATION.
            estimateJob = estimateFlow.onStart {
                loading.value = true
            }.launchWithStateFlow(coroutineScope,
                onErrorEffect = {
                    applyEstimateResult(SimulationError.SIMULATION)
                },
                onPaintEffect = { estimate ->
                    loading.value = false
                    val values = SyvoRoValuesModel(estimate.energy, TimeSpan(estimate.duration.value), estimate.amountModel)
                    syvoRo.value = SyvoRoModel(
                        null,
                        estimate.startDate?.let { DateTime(it.value) },
                        estimate.connector,
                        connectorsCompatibility.value,
                        values,
                        estimate.components
                    )
                }
            )
        } else {
            // Incompatible connector: no request is made, so only the loading state is cleared.
            loading.value = false
        }
    }

    /**
     * Writes an error model with all-null values and no price components, so hasError turns true,
     * the error label and retry button appear and the price composition becomes null; it uses
     * chargeStartDate rather than the available start time.
     */
    private fun applyEstimateResult(error: SimulationError) {
        loading.value = false
        val startDate = chargeStartDate.value.unixMillis
        val connector = selectedConnector.value
        val values = SyvoRoValuesModel(null, null, null)
        val compatibility = connectorsCompatibility.value
        syvoRo.value = SyvoRoModel(error, DateTime(startDate), connector, compatibility, values, null)
    }

  /**
   * Builds the connector's UI model; a connector missing from the list counts as incompatible, and
   * every model gets the forward chevron icon.
   */
  internal object ConnectorStateMapper :
    Function2<LiveConnectorModel, List<ConnectorCompatibilityModel>, ConnectorUiViewModel> {
    override fun invoke(
      connector: LiveConnectorModel,
      connectorsCompatibility: List<ConnectorCompatibilityModel>
    ): ConnectorUiViewModel {
      val compatibility = connectorsCompatibility.firstOrNull { it.connectorID == connector.id }
      return connector.toConnectorUiViewModel(
        compatibility?.isVehicleCompatible ?: false,
        true,
        ComposeImageResourceColored(R.drawable.design_ic_chevron_forward_out, ChevronIconColor)
      )
    }
  }

  /**
   * Passes through only the isEnabled flag of the connector UI model.
   */
  internal object ConnectorNameMapper : Function1<ConnectorUiViewModel, Boolean> {
    override fun invoke(connector: ConnectorUiViewModel): Boolean {
      return connector.isEnabled
    }
  }

  /**
   * Formats the local time as day/month hour:minute, e.g. 5 March at 14:07 becomes "05/03 14:07";
   * a null time gives no input model.
   */
  internal object ChargeTimeMapper : Function1<DateTime?, InputLabelledViewModel?> {
    override fun invoke(time: DateTime?): InputLabelledViewModel? {
      return if (time != null) {
        InputLabelledViewModel(
          ComposeImageResourceColored(R.drawable.design_ic_clock_out, ClockIconColor),
          FormatText(R.string.expected_connection_time),
          time.local.format("dd/MM HH:mm")
        )
      } else {
        null
      }
    }
  }

  /**
   * Returns the first vehicle marked isDefault.
   */
  internal object SelectedConnectorFinder : Function1<AuthenticatedUserModel?, UserVehicleModel?> {
    override fun invoke(user: AuthenticatedUserModel?): UserVehicleModel? {
      return user?.vehicles?.firstOrNull { it.isDefault }
    }
  }

  /**
   * Wraps a non-null vehicle with both flags set to true.
   */
  internal object ConnectorItemMapper : Function1<UserVehicleModel?, SyvoRoVehicleViewModel?> {
    override fun invoke(vehicle: UserVehicleModel?): SyvoRoVehicleViewModel? {
      return if (vehicle != null) SyvoRoVehicleViewModel(vehicle, true, true) else null
    }
  }

  /**
   * The vehicle argument is not read, so every input yields the same row state.
   */
  internal object EmptyStateMapper : Function1<UserVehicleModel?, VehicleRowState> {
    override fun invoke(vehicle: UserVehicleModel?): VehicleRowState {
      return VehicleRowState(false, null, onSelect = registerSheet, onDelete = noOp)
    }
  }

  /**
   * True when the model holds an error, whatever its values.
   */
  internal object HasSimulatorResultFilter : Function1<SyvoRoModel, Boolean> {
    override fun invoke(model: SyvoRoModel): Boolean {
      return model.error != null
    }
  }

  /**
   * Every error kind gets the same centred semibold loading-error text.
   */
  internal object ErrorStateMapper : Function1<SyvoRoModel, Pair<FormatText, TextAlign>?> {
    override fun invoke(model: SyvoRoModel): Pair<FormatText, TextAlign>? {
      return if (model.error != null) {
        val text = FormatText(
          R.string.generic_error_loading_text,
          font = androidx.compose.ui.text.font.FontWeight.SemiBold,
          color = ErrorTextColor
        )
        Pair(text, TextAlign.Center)
      } else {
        null
      }
    }
  }

  /**
   * Delegates to buildValuesViewModel with the result values and the error flag.
   */
  internal object CompatibilityMapper : Function2<SyvoRoModel, Boolean, SyvoRoValuesViewModel> {
    override fun invoke(syvoRoValues: SyvoRoModel, hasError: Boolean): SyvoRoValuesViewModel {
      return buildValuesViewModel(syvoRoValues.values, hasError)
    }
  }

  /**
   * A null cost counts as not free; e.g. 0.0f gives true and 0.01f false.
   */
  internal object IsZeroPowerFilter : Function1<SyvoRoModel, Boolean> {
    override fun invoke(model: SyvoRoModel): Boolean {
      val price = model.values.cost
      return price != null && price.value == 0.0f
    }
  }

  /**
   * Builds up to five fee rows in the fixed order session, chargeTime, parkingTime, energy, flat,
   * each with its own pair of styles and skipping null components, plus a total bar from the
   * margin.
   */
  internal object ChargeFilterMapper : Function1<SyvoRoModel, PriceCompositionViewModel?> {
    override fun invoke(model: SyvoRoModel): PriceCompositionViewModel? {
      val priceComponents = model.chargePriceComponents
      return if (priceComponents != null) {
        val first = priceComponents.session
        // The session row is always passed as first; whether it is also last is left to
        // isLastFeeRow with the active components.
        val firstRow = if (first != null) {
          val isLast = isLastFeeRow(first, priceComponents.activeComponents())
          buildFeeRow(first, FeeTitleStyle, FeeSubtitleStyle, true, isLast)
        } else {
          null
        }
        val second = priceComponents.chargeTime
        val secondRow = if (second != null) {
          // A row is first only when its component sits at index 0 of activeComponents; e.g. with
          // no session and chargeTime leading that list, chargeTime's row is marked first.
          val isFirst = priceComponents.activeComponents().indexOf(second) == 0
          val isLast = isLastFeeRow(second, priceComponents.activeComponents())
          buildFeeRow(second, InvoiceTitleStyle, InvoiceValueStyle, isFirst, isLast)
        } else {
          null
        }
        val third = priceComponents.parkingTime
        val thirdRow = if (third != null) {
          val isFirst = priceComponents.activeComponents().indexOf(third) == 0
          val isLast = isLastFeeRow(third, priceComponents.activeComponents())
          buildFeeRow(third, TaxTitleStyle, TaxValueStyle, isFirst, isLast)
        } else {
          null
        }
        val fourth = priceComponents.energy
        val fourthRow = if (fourth != null) {
          val isFirst = priceComponents.activeComponents().indexOf(fourth) == 0
          val isLast = isLastFeeRow(fourth, priceComponents.activeComponents())
          buildFeeRow(fourth, InvoiceTotalStyle, InvoiceNoteStyle, isFirst, isLast)
        } else {
          null
        }
        val last = priceComponents.flat
        // The flat row is always passed as last, and as first only when it leads activeComponents.
        val lastRow = if (last != null) {
          val isFirst = priceComponents.activeComponents().indexOf(last) == 0
          buildFeeRow(last, FeeCaptionStyle, TaxNoteStyle, isFirst, true)
        } else {
          null
        }
        // listOfNotNull drops the missing components while keeping the fixed order.
        val rows = listOfNotNull(firstRow, secondRow, thirdRow, fourthRow, lastRow)
        val total = priceComponents.margin
        // The total ratio is kept at 0.1 at least before display.
        val ratio = total.percent.coerceAtLeast(0.1f)
        val label = StringText(total.title, null, PriceLabelStyle)
        // The amount is written with two decimals and its currency.
        val amountText = PowerFormatter.formatPrice(total.amountModel, true)
        val amount = StringText(amountText, null, PriceUnitStyle)
        // The margin component supplies the ratio, title and amount of the total bar.
        val totalViewModel = PriceTotalViewModel(ratio, label, amount)
        PriceCompositionViewModel(rows, totalViewModel)
      } else {
        null
      }
    }
  }
}
