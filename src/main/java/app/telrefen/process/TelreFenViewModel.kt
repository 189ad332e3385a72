/*
 * Drives the remote charge screen for a single session. telreFen follows the signed-in user's
 * remote charges, and dateNow depends on it: it ticks every second for ongoing sessions and stays
 * fixed otherwise. viewState combines telreFen, the loading flag and dateNow through
 * ViewStateMapper into the UI model, so a change to any of the three rebuilds the whole screen
 * state. stopTelreFen launches a stop request whose starter and error handler toggle loading, and
 * loading feeds the stop button's isLoading. Every flow runs in coroutineScope from
 * DialogComposeView, so all of them stop when that scope is cancelled.
 */
package app.telrefen.process

import app.charging.model.TelreFenChargingModel
import app.charging.model.TelreFenFailedModel
import app.charging.model.TelreFenManuallyClosedModel
import app.charging.model.TelreFenModel
import app.charging.model.TelreFenStoppedModel
import app.charging.model.TelreFenWaitingStartModel
import app.charging.model.TelreFenWaitingStationModel
import app.charging.model.TelreFenOngoingModel
import app.core2.AppGlobals
import app.dialogs.DialogComposeView
import app.drawing.*
import telrefen.StopTelreFenDeps
import app.telrefen.TelreFenViewActivityUIViewModel as TelreFenUiState
import app.session.UserSession
import app.time.DateTime
import app.compose.image.ComposeImageAnimatedJsonResource
import app.compose.image.ComposeImageResourceColored
import app.ui.components3.AnimatedFloatingActionButtonViewModel
import app.ui.components3.ButtonState
import text.FormatText
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import telrefen.StopTelreFenErrorHandler
import telrefen.StopTelreFenFlatMap
import app.telrefen.events.TelreFenUpdatedEvent
import app.util.helpers.postTypedEvent
import com.lorravo.feature.telreFen.presentation.view.process.TelreFenViewActivity

internal class TelreFenViewModel(
    initialTelreFen: TelreFenModel,
    private val navigation: StopTelreFenDeps
) : DialogComposeView() {

    /**
     * Re-resolves the session whenever the user changes: the first remote charge with the same
     * sessionUid wins. A null user or no match falls back to initialTelreFen, not to the last
     * value seen.
     */
    val telreFen: StateFlow<TelreFenModel> = UserSession.userLazy
        .mapState(coroutineScope) {
            it?.remoteCharges?.firstOrNull { it.sessionUid == initialTelreFen.sessionUid }
                ?: initialTelreFen
    }

    /**
     * AskStopChargeStarter sets this to true and AskStopChargeErrorHandler sets it to false, both
     * during stopTelreFen. viewState passes it to the stop button and to the title.
     */
    val loading = MutableStateFlow(false)

    /**
     * Failures in the media flow are only logged, and catch then completes the flow, so no more
     * events are forwarded after the first error.
     */
    init {
        // The events of the charge's pass reach the charge screen, whose stop event opens the finish screen.
        navigation.chargeRepository.observeMedia(initialTelreFen.passId)
            .onEach { postTypedEvent(TelreFenViewActivity::class, TelreFenUpdatedEvent(it)) }
            .catch { it.logThrowable() }
            .launchIn(coroutineScope)
    }
    val dateNow = telreFen.flatMapState(coroutineScope) {
        // Any other TelreFenModel subtype keeps the fixed date, like the listed ended states.
        val flow = when (it) {
            is TelreFenWaitingStartModel,
            is TelreFenWaitingStationModel,
            is TelreFenFailedModel,
            is TelreFenManuallyClosedModel,
            is TelreFenStoppedModel -> {
                // The listed states are checked before TelreFenOngoingModel, so a model that
                // matches both gets the fixed date.
                flow(DateNowTicker())
            }

            is TelreFenOngoingModel -> {
                // Only ongoing sessions tick, so text built from dateNow is refreshed every second
                // just for them.
                flow(DateNowTimerLoop())
            }

            else -> flow(DateNowTicker())
        }
        // DateTime.now() is the value held until the new source emits: one second for the timer
        // loop, and permanently for the ticker.
        flow.toStateFlow(coroutineScope, DateTime.now())
    }

    /** Asks the server to stop [telreFen]; the stop button shows loading until the stop event or an error. */
    fun stopTelreFen(telreFen: TelreFenModel) {
        // Each call launches a separate collection, so repeated calls run concurrent requests.
        // Order matters: the first catch hands request errors to StopTelreFenErrorHandler, and
        // onStart sets loading before the request subscribes. The second catch sits below both, so
        // anything the first handler rethrows, and failures in map or in the starter, clear
        // loading and are logged. Successful items reach AskStopChargeCollector, which does
        // nothing, so a successful request leaves loading true in this chain.
        navigation.errorMapper.observeVehicles()
            .transform { StopTelreFenFlatMap(navigation, telreFen)(this, it) }
            .catch { StopTelreFenErrorHandler()(this, it) }
            .map { it.content }
            .onStart { AskStopChargeStarter(this@TelreFenViewModel)(this) }
            .catch { AskStopChargeErrorHandler(this@TelreFenViewModel)(this, it) }
            .onEach(AskStopChargeCollector())
            .launchIn(coroutineScope)
    }

    /**
     * Any emission from one of the three flows rebuilds the whole state, so while dateNow ticks
     * the mapper runs about once a second.
     */
    val viewState: StateFlow<TelreFenUiState> = combineThreeStateFlows(coroutineScope, telreFen, loading, dateNow, ViewStateMapper)

    /**
     * Turns one session, loading flag and date into the screen model. Strings are fetched from
     * AppGlobals.application when the state is built, except those resolved inside the composable
     * lambdas it returns.
     */
    private object ViewStateMapper : Function3<TelreFenModel, Boolean, DateTime, TelreFenUiState> {

        override fun invoke(telreFen: TelreFenModel, loading: Boolean, dateNow: DateTime): TelreFenUiState {
            val app = AppGlobals.application
            val viewState = telreFen
            // Branches are tried in order. Unknown waiting states share the error animation with
            // failed sessions, and any unlisted model falls back to the loading animation.
            val largeImage = when {
                viewState is TelreFenWaitingStartModel -> {
                    if (viewState.isInUnknownState) ComposeImageAnimatedJsonResource(raw = R.raw.remote_charge_error)
                    else ComposeImageAnimatedJsonResource(raw = R.raw.remote_charge_loading)
                }

                viewState is TelreFenChargingModel -> {
                    ComposeImageAnimatedJsonResource(raw = R.raw.remote_charge_charging)
                }

                viewState is TelreFenFailedModel -> {
                    ComposeImageAnimatedJsonResource(raw = R.raw.remote_charge_error)
                }

                viewState is TelreFenWaitingStationModel -> {
                    if (viewState.isInUnknownState) ComposeImageAnimatedJsonResource(raw = R.raw.remote_charge_error)
                    else ComposeImageAnimatedJsonResource(raw = R.raw.remote_charge_waiting)
                }

                else -> ComposeImageAnimatedJsonResource(raw = R.raw.remote_charge_loading)
            }

            // A tinted pin appears only for a known waiting-start state and while charging. A
            // waiting-start state with isInUnknownState true shows no pin.
            val smallImage = when {
                viewState is TelreFenWaitingStartModel -> {
                    if (viewState.isInUnknownState) null
                    else ComposeImageResourceColored(R.drawable.design_ic_map_pin, WaitingStartPinColor)
                }

                viewState is TelreFenChargingModel -> {
                    ComposeImageResourceColored(R.drawable.design_ic_map_pin, ChargingPinColor)
                }

                else -> null
            }

            // The see-rates button needs both pool and connector; if either is null, the button is
            // left out.
            val prices = if (viewState.pool != null && viewState.connector != null) {
                ButtonState(
                    app.getString(R.string.pool_rates_see)
                )
            } else null

            // Stop is offered only while charging and when the pool has telreFenAvailable set
            // to true; null counts as unavailable.
            val stopButton = if (viewState is TelreFenChargingModel && viewState.pool?.isTelreFenAvailable == true) {
                AnimatedFloatingActionButtonViewModel(
                    ComposeImageResourceColored(R.drawable.design_ic_stop, null),
                    contentColor = StopButtonContentColor,
                    backgroundColor = StopButtonBackgroundColor,
                    borderColor = StopButtonBackgroundColor,
                    isLoading = loading,
                    badge = null,
                    label = FormatText(R.string.stop_remote_charge)
                )
            } else null
            // Cards, tried in order. A TelreFenWaitingStationModel with isInUnknownState false
            // gets the single animated card. When the flag is true, it gets the same two
            // instruction cards as an unknown waiting-start state. A known waiting-start state
            // shows no cards.
            val informationRows = when {
                viewState is TelreFenWaitingStartModel -> {
                    if (viewState.isInUnknownState) {
                        listOf(
                            TelreFenUiState.UIInformationCard(
                                hasAnim = false,
                                title = app.getString(R.string.remote_charge_still_started),
                                subtitle = app.getString(R.string.remote_charge_still_started_instructions)
                            ),
                            TelreFenUiState.UIInformationCard(
                                hasAnim = false,
                                title = app.getString(R.string.remote_charge_not_started),
                                subtitle = app.getString(R.string.remote_charge_not_started_instructions)
                            )
                        )
                    } else {
                        emptyList()
                    }
                }

                viewState is TelreFenWaitingStationModel -> {
                    if (viewState.isInUnknownState) {
                        listOf(
                            TelreFenUiState.UIInformationCard(
                                hasAnim = false,
                                title = app.getString(R.string.remote_charge_still_started),
                                subtitle = app.getString(R.string.remote_charge_still_started_instructions)
                            ),
                            TelreFenUiState.UIInformationCard(
                                hasAnim = false,
                                title = app.getString(R.string.remote_charge_not_started),
                                subtitle = app.getString(R.string.remote_charge_not_started_instructions)
                            )
                        )
                    } else {
                        listOf(
                            TelreFenUiState.UIInformationCard(
                                hasAnim = true,
                                title = app.getString(R.string.whats_happening),
                                subtitle = app.getString(R.string.recharge_session_wait_start, app.getString(R.string.period_can_last))
                            )
                        )
                    }
                }

                // The clock card's text is built from dateNow, so it changes as the date ticks.
                // The power card uses TelreFenKwhText, whose cast holds because this branch has
                // already checked the type.
                viewState is TelreFenChargingModel -> {
                    listOf(
                        TelreFenUiState.UIValueCard(
                            image = ComposeImageResourceColored(R.drawable.design_ic_clock_out, ChargingClockIconColor),
                            text = UiValueCardFactory(dateNow, viewState, app)
                        ),
                        TelreFenUiState.UIValueCard(
                            image = ComposeImageResourceColored(R.drawable.design_ic_lightning_out, ChargingLightningIconColor),
                            text = TelreFenKwhText(viewState)
                        )
                    )
                }

                // Failed sessions show a zero duration and zero kWh, with icons tinted by the gray
                // color lambdas ChargeTitleText and ChargeSubtitleText.
                viewState is TelreFenFailedModel -> {
                    listOf(
                        TelreFenUiState.UIValueCard(
                            image = ComposeImageResourceColored(R.drawable.design_ic_clock_out, ChargeTitleText),
                            text = DurationText(app)
                        ),
                        TelreFenUiState.UIValueCard(
                            image = ComposeImageResourceColored(R.drawable.design_ic_lightning_out, ChargeSubtitleText),
                            text = ZeroKwhText
                        )
                    )
                }

                else -> emptyList()
            }

            // Title and subtitle are lambdas that build their composables at composition.
            // lastUpdateText exists only for TelreFenOngoingModel sessions with a non-null
            // updateDate, wrapped in DateTime.
            return TelreFenUiState(
                image = largeImage,
                title = { SessionTitleComposable(loading, app, viewState)() },
                subtitleIcon = smallImage,
                subtitle = { SessionSubtitleComposable(viewState, app)() },
                floatingActionButton = stopButton,
                buttonSeeRates = prices,
                cards = informationRows,
                lastUpdateText = (viewState as? TelreFenOngoingModel)?.updateDate?.let {
                    LastUpdateText(app, DateTime(it))
                }
            )
        }
    }
}
