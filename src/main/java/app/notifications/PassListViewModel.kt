/*
 * Loads the recharge means of the signed-in user's pass and shows each as a card in a sheet.
 * loadPasses reads the pass from UserSession and, with none, only ends the loading state.
 * Otherwise it follows the token flow from services.dispatchers.observeVehicles(), starts one
 * recharge-means request per token, and passes the results to KeyCodeDecoder.collectIn in the view
 * model's coroutineScope with an error callback and a result callback. Both callbacks end loading,
 * so the sheet leaves its spinner whatever the outcome. Each card's tap posts a RechargeMeanItem
 * event prefixed with "NotificationsFragment".
 */
package app.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.cache.MapStateStore
import app.charge.recharge.RechargeCardViewModel
import app.compose.image.ComposeImageComposableResource
import app.errors.mapException
import app.model.LanriLiaModel
import app.model.RechargeModel
import app.model.RechargePassModel
import app.pass.ui.ResolveStatusLabelLambda
import app.pass.ui.StatusDividerLambda
import app.pass.ui.StatusMessageContent
import app.pass.ui.WallboxIllustrationLambda
import app.planner.SheetController
import app.session.UserSession
import app.theme.ColorSchemeFactory
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.usecases.GetRechargeMeansCatchLambda
import app.usecases.GetRechargeMeansInvokeLambda
import app.usecases.GetRechargeMeansUCResponse
import app.usecases.KeyCodeDecoder
import app.usecases.RemoteServices
import app.util.helpers.postPrefixedEvent
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import pass.ui.PassStateBase
import recharge.RechargeMeanItem
import text.FormatText

/** The recharge means of the user's pass (the pass itself, charge boxes), one card each; a tap opens its details. */
internal class PassListViewModel(
    private val services: RemoteServices,
    val settings: MapStateStore,
) : PassStateBase(settings), PassFeatureViewModel, SheetController {

    /**
     * Nothing in this class sets this back to loading, so a second loadPasses call does not show
     * the spinner again.
     */
    override val uiState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
    /**
     * An error leaves this list unchanged, so cards from an earlier success stay on screen next to
     * the error message.
     */
    override val items = MutableStateFlow<List<RechargeCardViewModel>>(emptyList())
    /**
     * Null means no error; every received result clears it.
     */
    override val errorMessage = MutableStateFlow<String?>(null)

    /** Without a pass there is no recharge mean to load. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun loadPasses() {
        // With no pass, items stays empty and errorMessage stays null, so the sheet ends in
        // success with no cards and no message.
        val pass = UserSession.userPass.value?.pass ?: return run { uiState.value = ComposeStatusSuccess }
        // flatMapLatest cancels the request for an older token once a new token arrives, so only
        // the latest token's result reaches onReceived.
        KeyCodeDecoder.collectIn(
            services.dispatchers.observeVehicles()
                .flatMapLatest { token -> flow(GetRechargeMeansInvokeLambda(services, pass, token)) }
                .catch(GetRechargeMeansCatchLambda()),
            coroutineScope,
            onError = {
                errorMessage.value = mapException(it).localizedMessage
                uiState.value = ComposeStatusSuccess
            },
            onReceived = {
                errorMessage.value = null
                items.value = (it as GetRechargeMeansUCResponse).content.map { mean -> mean.toCard() }
                uiState.value = ComposeStatusSuccess
            },
        )
    }

    /**
     * Example: a RechargePassModel gets its status-label image, the pass name and its status chip;
     * a LanriLiaModel gets the wallbox illustration, the wallbox title and its connection status;
     * any other mean gets the same illustration, the home charging box title and no status.
     */
    private fun RechargeModel.toCard() = RechargeCardViewModel(
        padding = 8.dp,
        circleColor = { ColorSchemeFactory.lazyColorScheme.current.lightBlue.x50 },
        image = ComposeImageComposableResource(
            if (this is RechargePassModel) ResolveStatusLabelLambda(this) else WallboxIllustrationLambda.instance, null
        ),
        title = FormatText(
            when (this) {
                is RechargePassModel -> R.string.pass_name
                is LanriLiaModel -> R.string.charge_box_wallbox
                else -> R.string.home_charging_box
            }
        ),
        status = statusOf(this),
        onClick = { postPrefixedEvent("NotificationsFragment", RechargeMeanItem(this)) },
    )

    /** A pass shows its status chip, a charge box its connection status. */
    private fun statusOf(mean: RechargeModel): @Composable () -> Unit = when (mean) {
        is RechargePassModel -> StatusDividerLambda(mean)
        is LanriLiaModel -> { { StatusMessageContent(mean)() } }
        else -> { {} }
    }

    /**
     * The sheet's back action does nothing in this view model.
     */
    override fun onBack() = Unit

    /**
     * Submitting does nothing here either; a card tap is the only action.
     */
    override fun onSubmitted() = Unit
}
