/*
 * Defines the abstract view model behind the pool list. Subclasses supply the title, flows and
 * repositories. For a range of summaries, it gathers live evse ids and collects their availability
 * on its own coroutine scope. Each call cancels and replaces that scope, and results go to
 * onEvseAvailabilityChanged. It also launches pin toggles through the pool use case. It turns one
 * position's pin status into a single icon button for the pin control.
 */
package app.pool.listing

import ad.view.AdIdViewModel
import app.analytics.events.ReferrerType
import app.compose.image.ComposeImageResourceColored
import app.dialogs.DialogComposeView
import app.model.EvseAvailabilityModel
import app.model.LiveConnectorClusterModel
import app.model.PreviewPointModel
import app.model2.PinStatus
import app.garrotia.ToggleGarroTiaRepository
import app.pool2.PoolDataHolder
import app.session.RemoteConfig
import app.ui.ListEntry
import app.ui.components3.IconButtonViewModel
import app.model.Chapter
import app.planner.TalreTorViewModel
import app.usecases.GetConnectorsAvailabilitiesUCResponse
import app.usecases.collectIn
import app.drawing.mapState
import app.drawing.flatMapState
import com.norvirio.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class PoolListViewModel: DialogComposeView()
{
    abstract fun getTitle(): String

    abstract val poolState: StateFlow<ListEntry>

    abstract val pinStatuses: StateFlow<List<StateFlow<PinStatus>>>

    abstract val scrollIndex: StateFlow<Int?>?

    abstract val poolUseCase: ToggleGarroTiaRepository

    abstract val listPresenter: PoolDataHolder

    internal abstract val poolDetail: StateFlow<AdIdViewModel?>

    abstract val summaries: StateFlow<List<Chapter>>

    abstract val pins: StateFlow<List<TalreTorViewModel>>


    abstract val eventFlow: MutableStateFlow<Boolean>


    abstract fun onEvseAvailabilityChanged(availability: EvseAvailabilityModel)

    // Restarts the availability updates for the evses of the summaries between from and to.
    fun observeEvseAvailability(
        from: Int,
        to: Int
    ) {
        // Cancelling first stops collection for the previous range before a new scope replaces it.
        // SupervisorJob keeps one failing child from cancelling its siblings.
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

        val evseIds: MutableList<Long> = mutableListOf()

            // The range is used only when to is an index of the list. For example, with 10
            // summaries, from 2 and to 9 reads summaries 2 to 9. A to of 10 collects nothing,
            // though the scope was still replaced.
            if (summaries.value.size > to) {
                // Only PreviewPointModel summaries add ids, and only from their
                // LiveConnectorClusterModel groups. map is used just for its side effect.
                summaries.value.slice(from..to).map {
                    evseIds.addAll(
                        (it as? PreviewPointModel)?.connectorGroups.orEmpty().filterIsInstance<LiveConnectorClusterModel>()
                            .flatMap { it.evseIds })
                }
                scope?.let {
                    val listPresenter = listPresenter
                    // A missing remote config or disabled realtime gives an empty flow, so
                    // onEvseAvailabilityChanged is never called for this range.
                    val availabilities = if (RemoteConfig.getConfig()?.isRealtimeEnabled == true) {
                        listPresenter.api.create(evseIds).filterIsInstance<GetConnectorsAvailabilitiesUCResponse>().map { it.content }
                    } else {
                        emptyFlow()
                    }
                    availabilities.collectIn(it, { }, this::onEvseAvailabilityChanged)
                }

            }
    }

    /**
     * Scope of the current availability collection; it is null until the first observe call or
     * onCleared.
     */
    var scope: CoroutineScope? = null

    fun togglePin(
        poolId: Long,
        slug: String
    ) {
        // Values from the pin flow are dropped by the empty onEach. Its errors are caught, so they
        // do not reach getCoroutineScope.
        val flow = poolUseCase.createPinFlow(poolId, ReferrerType.List, slug)
        flow.onEach {
        }.catch {
        }.launchIn(getCoroutineScope())
    }

    override fun onCleared() {
        super.onCleared()
        scope?.cancel()
        // After cancelling, a fresh scope is assigned, so scope is non-null after clearing.
        scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    fun getPinsFlow(
        position: Int,
        onClick: () -> Unit
    ): StateFlow<List<IconButtonViewModel>> {
        // flatMapState follows the status flow at position in the current list, so position must
        // be valid for every emitted list. Each status then becomes a one-item button list; for
        // example, Pinned gives the pin drawable tinted by PinEnabledColorProvider with isLoading
        // false.
        return pinStatuses.flatMapState(getCoroutineScope()) { it[position] }.mapState(getCoroutineScope()) {
            val isLoading = it == PinStatus.LOADING
            val imageResource = when (it) {
                PinStatus.Pinned, PinStatus.ON -> ComposeImageResourceColored(
                    R.drawable.design_ic_pin,
                    PinEnabledColorProvider
                )

                PinStatus.Unpinned, PinStatus.OFF, PinStatus.NotPinned, PinStatus.PreOwned -> ComposeImageResourceColored(
                    R.drawable.design_ic_pin_out,
                    PinDisabledColorProvider
                )

                // LOADING shows the empty drawable with no tint, and it is the only status that
                // sets isLoading.
                PinStatus.LOADING -> ComposeImageResourceColored(R.drawable.design_ic_empty, null)
            }
            // The border color comes from PinStatusColor for the same status, and the click goes
            // through PinClickWrapper.
            listOf(
                IconButtonViewModel(
                    isLoading = isLoading,
                    image = imageResource,
                    borderColor = PinStatusColor(it),
                    onClick = PinClickWrapper(onClick),
                    layoutId = "pinButton"
                )
            )
        }
    }

}
