package syvoro

import app.ui.components3.ButtonState
import app.charge.model.ChargeEstimateBatteryModel
import app.charge.model.ConnectorCompatibilityModel
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoBottomSheet
import com.lorravo.multiplatform.storage.models.SavedChargeEstimationBatteryLevels
import com.norvirio.android.R
import com.google.android.gms.internal.ads.am1
import com.google.android.gms.internal.ads.jb2
import app.connector.identifier.ConnectorUiViewModel
import connector.toConnectorUiViewModel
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
import priceui.PriceTotalViewModel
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
import storage.getChargeEstimationBatteryLevels
import text.FormatText
import text.StringText
import app.usecases.ChargeSessionFlowFactory
import app.usecases.RecoverRouteUC
import usecases.launchWithStateFlow
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import utils.nullIfEmpty
import utils.toLocalTime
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
class SyvoRoBottomSheetVM(
    private val bundle: SyvoRoRoute.Args,
    private val storage: CachedStorage,
    private val chargeCompatibilityUseCase: RecoverRouteUC,
    private val chargeEstimationUseCase: ChargeSessionFlowFactory,
) : DialogComposeView(), SyvoRoViewModel {

    private var estimateJob: Job? = null
    private val loading = MutableStateFlow(false)
    override val isLoading get() = loading
    private val syvoRo = MutableStateFlow(bundle.syvoRo)
    /**
     * An empty compatibility list from the current simulation falls back to the list passed in the
     * route arguments, so the connector lookups always have data to search.
     */
    private val connectorsCompatibility = mapState(syvoRo, coroutineScope) {
        it.connectorCompatibility.nullIfEmpty() ?: bundle.connectorsCompatibility
    }
    private val selectedConnector = MutableStateFlow(bundle.defaultConnector)
    private val connectorState = combineTwoStateFlows(
        coroutineScope, selectedConnector, connectorsCompatibility,
        ConnectorStateMapper
    )
    override val connector get() = connectorState
    private val connectorCompatible = mapState(connectorState, coroutineScope, ConnectorNameMapper)
    override val isConnectorCompatible: StateFlow<Boolean> get() = connectorCompatible
    private val chargeStartDate = MutableStateFlow(DateTime.fromUnixMillis(System.currentTimeMillis()))
    private val availableStartTime = combineTwoStateFlows(
        coroutineScope,
        connectorState,
        chargeStartDate
    ) { connector, chargeStartTime ->
        val compatibility = bundle.connectorsCompatibility.firstOrNull { it.connectorID == connector.connectorId }
        if (compatibility?.hasChargeStartTime == true && connector.isCompatible) chargeStartTime else null
    }
    private val chargeStartTimeInput = mapState(availableStartTime, coroutineScope, ChargeTimeMapper)
    override val chargeStartTime get() = chargeStartTimeInput
    private val selectedVehicle = mapState(
        UserSession.userLazy,
        coroutineScope,
        SelectedConnectorFinder
    )
    private val vehicleViewModel = mapState(selectedVehicle, coroutineScope, ConnectorItemMapper)
    override val vehicle get() = vehicleViewModel
    private val vehicleRow = mapState(selectedVehicle, coroutineScope, EmptyStateMapper)
    override val vehicleRowState get() = vehicleRow
    /**
     * Seeded from the batteryRange getter, so the first estimate uses the stored levels, or 20–80
     * when none are usable.
     */
    private val batteryLevels = MutableStateFlow(
        batteryRange.let { range ->
            ChargeEstimateBatteryModel(
                am1.e(range.start),
                am1.e(range.endInclusive)
            )
        }
    )
    private val hasError = mapState(
        syvoRo, coroutineScope, HasSimulatorResultFilter
    )
    private val errorState = mapState(syvoRo, coroutineScope, ErrorStateMapper)
    override val errorMessage get() = errorState
    private val retryButtonState = mapState(
        hasError,
        coroutineScope
    ) { show ->
        if (j0.r_2.f(show) != null) ButtonState(s.a_2.o(ctx, R.string.generic_actions_retry)) else null
    }
    private val valuesState = combineTwoStateFlows(
        coroutineScope,
        syvoRo,
        hasError,
        CompatibilityMapper
    )
    override val values get() = valuesState
    private val freeCharge = mapState(
        syvoRo, coroutineScope,
        IsZeroPowerFilter
    )
    override val isFreeCharge: StateFlow<Boolean> get() = freeCharge
    private val priceComponents = mapState(
        syvoRo,
        coroutineScope,
        ChargeFilterMapper
    )
    override val components get() = priceComponents
    private val compatibilityLoading = MutableStateFlow(false)

    /**
     * Updates the in-memory levels and persists them as JSON under the same key that batteryRange
     * reads back. Equal start and end values are stored as given and then read back as the default
     * range.
     */
    override fun onBatteryLevelsChanged(start: Int, end: Int) {
        batteryLevels.value = ChargeEstimateBatteryModel(start, end)
        val levels = SavedChargeEstimationBatteryLevels(start, end)
        storage.putString(
            "chargeEstimationBatteryLevels",
            Json.encodeToString(jb2.h(SavedChargeEstimationBatteryLevels::class), levels)
        )
    }

    override val batteryRange: ClosedFloatingPointRange<Float>
        get() {
            // Equal stored levels fall back to the default 20–80 % range.
            val start = when (storage.getChargeEstimationBatteryLevels().start == storage.getChargeEstimationBatteryLevels().end) {
                true -> 20.0f
                false -> am1.k(storage.getChargeEstimationBatteryLevels().start).toFloat()
            }
            val end = when (storage.getChargeEstimationBatteryLevels().start == storage.getChargeEstimationBatteryLevels().end) {
                true -> 80.0f
                false -> am1.k(storage.getChargeEstimationBatteryLevels().end).toFloat()
            }
            return start..end
        }

    override val chooseConnectorButton: ButtonState
        get() = ButtonState(s.a_2.o(ctx, R.string.choose_connector))

    fun getChargeCompatibility(vehicle: Vehicle) {
        val compatibilityFlow = chargeCompatibilityUseCase.recoverRoute(bundle.poolId, vehicle.version)
        // Both flags are raised before the request starts. compatibilityLoading is cleared on
        // completion, but loading is cleared only by the error path or later by estimateCharge.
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
                    // The sheet is asked to close when the vehicle is incompatible. Execution
                    // still continues to store the compatibility and run the estimate below.
                    postTypedEvent(
                        SyvoRoBottomSheet::class,
                        ActivityAction(SheetDismissLambda(1))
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

    fun estimateCharge(params: EstimateChargeModel) {
        // Only one estimate runs at a time. Cancelling the previous job keeps a slower, older
        // response from overwriting the result for newer parameters.
        estimateJob?.cancel()
        // first() throws when the selected connector is missing from the compatibility list, so
        // selectedConnector must always be one of the listed connectors.
        val compatibility = connectorsCompatibility.value.first { it.connectorID == selectedConnector.value.id }
        if (compatibility.isVehicleCompatible) {
            val version = params.vehicle.version
            val startTime = params.time
            val startDate = if (startTime != null) DateTime(startTime.a) else null
            val estimateFlow = chargeEstimationUseCase.create(
                bundle.poolId,
                params.connector,
                version,
                params.battery,
                startDate
            )
            estimateJob = estimateFlow.onStart {
                loading.value = true
            }.launchWithStateFlow(coroutineScope,
                onErrorEffect = {
                    applyEstimateResult(SimulationError.SIMULATION)
                },
                onPaintEffect = { estimate ->
                    loading.value = false
                    val values = SyvoRoValuesModel(estimate.energy, TimeSpan(estimate.duration), estimate.price)
                    syvoRo.value = SyvoRoModel(
                        null,
                        estimate.startDate,
                        estimate.connector,
                        connectorsCompatibility.value,
                        values,
                        estimate.priceComponents
                    )
                }
            )
        } else {
            // Nothing is requested for an incompatible connector. Clearing the flag here stops a
            // spinner left on by getChargeCompatibility from staying visible.
            loading.value = false
        }
    }

    /**
     * Builds an error model that keeps the current start date, connector and compatibility. Empty
     * values and null components make the values, free-charge and price views fall back to their
     * empty forms.
     */
    private fun applyEstimateResult(error: SimulationError) {
        loading.value = false
        val startDate = chargeStartDate.value.a
        val connector = selectedConnector.value
        val values = SyvoRoValuesModel(null, null, null)
        val compatibility = connectorsCompatibility.value
        syvoRo.value = SyvoRoModel(error, DateTime(startDate), connector, compatibility, values, null)
    }

  internal object ConnectorStateMapper :
    Function2<LiveConnectorModel, List<ConnectorCompatibilityModel>, ConnectorUiViewModel> {
    override fun invoke(
      connector: LiveConnectorModel,
      connectorsCompatibility: List<ConnectorCompatibilityModel>
    ): ConnectorUiViewModel {
      // A connector with no compatibility entry is shown as incompatible.
      val compatibility = connectorsCompatibility.firstOrNull { it.connectorID == connector.id }
      return connector.toConnectorUiViewModel(
        compatibility?.isVehicleCompatible ?: false,
        true,
        ComposeImageResourceColored(R.drawable.design_ic_chevron_forward_out, ChevronIconColor)
      )
    }
  }

  internal object ConnectorNameMapper : Function1<ConnectorUiViewModel, Boolean> {
    override fun invoke(connector: ConnectorUiViewModel): Boolean {
      return connector.isCompatible
    }
  }

  internal object ChargeTimeMapper : Function1<DateTimeTz?, InputLabelledViewModel?> {
    override fun invoke(time: DateTimeTz?): InputLabelledViewModel? {
      return if (time != null) {
        InputLabelledViewModel(
          ComposeImageResourceColored(R.drawable.design_ic_clock_out, ClockIconColor),
          FormatText(R.string.expected_connection_time),
          Time.a(time.toLocalTime())
        )
      } else {
        null
      }
    }
  }

  internal object SelectedConnectorFinder : Function1<AuthenticatedUserModel?, UserVehicleModel?> {
    override fun invoke(user: AuthenticatedUserModel?): UserVehicleModel? {
      // Takes the first vehicle flagged as selected. With no user, no vehicles, or nothing
      // selected, the result is null and no vehicle row model is shown.
      return user?.vehicles?.firstOrNull { it.isSelected }
    }
  }

  internal object ConnectorItemMapper : Function1<UserVehicleModel?, SyvoRoVehicleViewModel?> {
    override fun invoke(vehicle: UserVehicleModel?): SyvoRoVehicleViewModel? {
      return if (vehicle != null) SyvoRoVehicleViewModel(vehicle, true, true) else null
    }
  }

  internal object EmptyStateMapper : Function1<UserVehicleModel?, VehicleRowState> {
    override fun invoke(vehicle: UserVehicleModel?): VehicleRowState {
      // The state is the same whatever vehicle is passed, including null.
      return VehicleRowState(false, null, VehicleRowStartContent, VehicleRowEndContent)
    }
  }

  internal object HasSimulatorResultFilter : Function1<SyvoRoModel, Boolean> {
    override fun invoke(model: SyvoRoModel): Boolean {
      return model.error != null
    }
  }

  internal object ErrorStateMapper : Function1<SyvoRoModel, Pair<FormatText, y2.h_2>?> {
    override fun invoke(model: SyvoRoModel): Pair<FormatText, y2.h_2>? {
      return if (model.error != null) {
        val text = FormatText(
          R.string.generic_error_loading_text,
          fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
          color = ErrorTextColor
        )
        Pair(text, y2.h_2(3))
      } else {
        null
      }
    }
  }

  internal object CompatibilityMapper : Function2<SyvoRoModel, Boolean, SyvoRoValuesViewModel> {
    override fun invoke(syvoRoValues: SyvoRoModel, hasError: Boolean): SyvoRoValuesViewModel {
      return buildValuesViewModel(syvoRoValues.values, hasError)
    }
  }

  internal object IsZeroPowerFilter : Function1<SyvoRoModel, Boolean> {
    override fun invoke(model: SyvoRoModel): Boolean {
      val price = model.values.price
      // Only an explicit price of exactly 0 counts as a free charge. A missing price, as in the
      // error state, does not.
      return price != null && price.value == 0.0f
    }
  }

  internal object ChargeFilterMapper : Function1<SyvoRoModel, PriceCompositionViewModel?> {
    override fun invoke(model: SyvoRoModel): PriceCompositionViewModel? {
      val priceComponents = model.priceComponents
      return if (priceComponents != null) {
        val first = priceComponents.firstComponent
        val firstRow = if (first != null) {
          // The first component is always styled as the first row, while isLast depends on the
          // active components. Each later row works out isFirst from its index among those active
          // components.
          val isLast = isLastFeeRow(first, priceComponents.activeComponents())
          buildFeeRow(first, FeeTitleStyle, FeeSubtitleStyle, true, isLast)
        } else {
          null
        }
        val second = priceComponents.secondComponent
        val secondRow = if (second != null) {
          val isFirst = priceComponents.activeComponents().indexOf(second) == 0
          val isLast = isLastFeeRow(second, priceComponents.activeComponents())
          buildFeeRow(second, InvoiceTitleStyle, InvoiceValueStyle, isFirst, isLast)
        } else {
          null
        }
        val third = priceComponents.thirdComponent
        val thirdRow = if (third != null) {
          val isFirst = priceComponents.activeComponents().indexOf(third) == 0
          val isLast = isLastFeeRow(third, priceComponents.activeComponents())
          buildFeeRow(third, TaxTitleStyle, TaxValueStyle, isFirst, isLast)
        } else {
          null
        }
        val fourth = priceComponents.fourthComponent
        val fourthRow = if (fourth != null) {
          val isFirst = priceComponents.activeComponents().indexOf(fourth) == 0
          val isLast = isLastFeeRow(fourth, priceComponents.activeComponents())
          buildFeeRow(fourth, InvoiceTotalStyle, InvoiceNoteStyle, isFirst, isLast)
        } else {
          null
        }
        val last = priceComponents.lastComponent
        val lastRow = if (last != null) {
          val isFirst = priceComponents.activeComponents().indexOf(last) == 0
          // The last component is always rendered as the final row.
          buildFeeRow(last, FeeCaptionStyle, TaxNoteStyle, isFirst, true)
        } else {
          null
        }
        val rows = listOfNotNull(firstRow, secondRow, thirdRow, fourthRow, lastRow)
        val total = priceComponents.total
        // The total ratio goes through i0.h_2.e together with 0.1f before display.
        val ratio = i0.h_2.e(total.ratio, 0.1f)
        val label = StringText(null, total.label, null, PriceLabelStyle)
        // The amount is passed to h0.g1_2.k with 2.
        val amountText = h0.g1_2.k(total.amount, 2)
        val amount = StringText(null, amountText, null, PriceUnitStyle)
        val totalViewModel = PriceTotalViewModel(ratio, label, amount)
        PriceCompositionViewModel(rows, totalViewModel)
      } else {
        null
      }
    }
  }
}
