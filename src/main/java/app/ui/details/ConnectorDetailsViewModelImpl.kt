/*
 * Backs the connector details sheet for one pool. onViewReady runs loadPrices, which collects a
 * token from dataSource. Together with the connector, that token builds requestState. The user
 * session, that user's active remote charge on this pool and the connector combine into
 * chargeStatus. A token failure replaces uiState with a retryable error status. startTelreFen runs
 * the remote-start chain and sets telreFenLoading, which the sheet shows on its buttons.
 */
package app.ui.details

import app.charging.model.TelreFenModel
import app.compose.image.ComposeImageResourceColored
import app.dialogs.DialogComposeView
import app.drawing.combineThreeStateFlows
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.model.ChargerModel
import app.model.PoolDetailsModel
import telrefen.StartTelreFenDeps
import app.result.AppConfig
import app.session.RemoteConfig
import app.session.UserSession
import app.theme.ColorSchemeFactory
import app.ui.ListEntry
import app.ui.ComposeStatusViewLoading
import app.ui.SimpleStatusMessage
import app.usecases.TokenUC
import app.web.ConnectorRequest
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.LiveConnectorModel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import telrefen.StartChargeFlatMap
import telrefen.StartTelreFenErrorHandler
import telrefen.StartTelreFenResponse
import telrefen.toTelreFenPool

internal class ConnectorDetailsViewModelImpl(
    private val pool: PoolDetailsModel,
    private val dataSource: TokenUC,
    private val tokenProvider: StartTelreFenDeps,
): DialogComposeView(),
    ConnectorDetailsViewModel
{

    // Read once when the instance is built, so a later change to the remote config does not reach
    // this view model.
    private val isTelreFenEnabled: Boolean = RemoteConfig.configLazy.value.telreFenEnabled

    override val connector = MutableStateFlow<ChargerModel?>(null)

    // Starts as ComposeStatusViewLoading. That value is the gate loadPrices checks before
    // fetching.
    val uiState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
    val token = MutableStateFlow<String?>(null)

    // Emits null until both the token and the connector exist. With both set, the token is sent
    // as-is as the Authorization header of the prices URL for this pool and the connector's id.
    override val requestState: StateFlow<ConnectorRequest?> =
        combineTwoStateFlows(coroutineScope, token, connector) { cookie, connector ->
            if (cookie != null && connector != null) {
                ConnectorRequest(
                    AppConfig.connectorPricesUrl(pool.id, connector.id, false),
                    mapOf(
                        "Authorization" to cookie,
                    ),
                    mayRetry = true,
                    reportRetryError = false
                )
            } else {
                null
            }
        }

    // The first active remote charge whose pool id equals this pool's id. It is null when there is
    // no user, no charges or no match.
    private val currentCharge: StateFlow<TelreFenModel?> = UserSession.user
        .mapState(coroutineScope) { user ->
            user?.activeRemoteCharges?.find { it.pool?.id == pool.id }
        }

    // Checked in order. With remote charging enabled, a pass-compatible pool, a free connector and
    // a pass, the result is HAS_CHARGE_IN_PROGRESS if currentCharge exists, else
    // CAN_LAUNCH_REMOTE_CHARGE. With a pass and a compatible pool but remote charging disabled, or
    // a null or busy connector, the result is CAN_CHARGE_WITH_PASS. With no user or no pass, it is
    // CAN_BUY_PASS. With a pass but an incompatible pool, it is NOTHING.
    override val chargeStatus: StateFlow<TelreFenState> =
        combineThreeStateFlows(
            coroutineScope,
            UserSession.user,
            currentCharge,
            connector
        ) { user, currentCharge, connector ->
            if (isTelreFenEnabled &&
                pool.isPassCompatible && connector != null && connector.isFree &&
                user?.pass != null) {
                if (currentCharge != null) {
                    TelreFenState.HAS_CHARGE_IN_PROGRESS
                } else {
                    TelreFenState.CAN_LAUNCH_REMOTE_CHARGE
                }
            } else if (pool.isPassCompatible && user?.pass != null) {
                TelreFenState.CAN_CHARGE_WITH_PASS
            } else if (user?.pass == null) {
                TelreFenState.CAN_BUY_PASS
            } else {
                TelreFenState.NOTHING
            }
        }


    override val telreFenLoading = MutableStateFlow(false)

    // Starts true, and nothing in this class sets it.
    override val isStartAllowed: StateFlow<Boolean> = MutableStateFlow(true)

    override fun onViewReady() {
        loadPrices()
    }

    fun loadPrices() {
        // Fetches only while uiState holds the loading value. A call made while the error status
        // is showing returns without fetching.
        if (uiState.value == ComposeStatusViewLoading) {
            // Every emitted token overwrites token, which rebuilds requestState. An upstream
            // failure shows the prices error instead of ending silently.
            dataSource.getToken()
                .onEach { token.value = it }
                .catch { showPricesError() }
                .launchIn(coroutineScope)
        }
    }

    fun showError() = showPricesError()

    fun showPricesError() {
        val title = ctx.getString(R.string.generic_error_loading_prices)
        val icon = ComposeImageResourceColored(R.drawable.design_ic_wifi_off) {
            ColorSchemeFactory.lazyColorScheme.current.gray.light
        }
        val message = ctx.getString(R.string.price_network_error)
        val retryLabel = ctx.getString(R.string.generic_actions_retry)
        // The retry click puts uiState back to loading before calling loadPrices. Without that
        // step, loadPrices would see the error status and skip the fetch.
        val status = SimpleStatusMessage(
            text = title,
            subtitle = message,
            style = icon,
            onClick = {
                uiState.value = ComposeStatusViewLoading
                loadPrices()
            },
        )
        uiState.value = status
    }

    /**
     * Starts a remote charge on [connector]: its button shows the wait (launchTelreFen); the
     * charge started opens its screen (ShowTelreFenAction), a failure clears the wait and shows the
     * error (TelreFenErrorHandler, ShowErrorSheetAction).
     */
    fun startTelreFen(connector: LiveConnectorModel) {
        // take(1) lets only the first emission from observeVehicles start a charge. onStart sets
        // the loading flag before collection begins. The first catch passes upstream failures to
        // StartTelreFenErrorHandler. The second catch receives whatever gets past it, including
        // failures thrown in onEach.
        tokenProvider.errorMapper.observeVehicles().take(1)
            .onStart { launchTelreFen() }
            .flatMapLatest(StartChargeFlatMap(tokenProvider, connector.id, connector.evseId, connector.type, pool.toTelreFenPool())::invoke)
            .catch { StartTelreFenErrorHandler()(this, it) }
            .onEach { ShowTelreFenAction((it as StartTelreFenResponse).content) }
            .catch { TelreFenErrorHandler(this@ConnectorDetailsViewModelImpl)(this, it); ShowErrorSheetAction(it) }
            .launchIn(coroutineScope)
    }
}

/** The name the token and error handlers give the details view model. */
internal typealias ConnectorDetailsBottomSheetVM = ConnectorDetailsViewModelImpl
