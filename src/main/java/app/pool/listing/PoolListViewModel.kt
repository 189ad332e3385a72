package app.pool.listing

import ad.view.AdViewModel2
import app.analytics.AnalyticsEvent
import app.compose.image.ComposeImageResourceColored
import app.dialogs.DialogComposeView
import app.model.EvseAvailabilityModel
import app.model.LiveConnectorClusterModel
import app.model2.PinStatus
import app.garrotia.ToggleGarroTiaRepository
import app.pool2.PoolDataHolder
import app.session.RemoteConfig
import app.ui.ListEntry
import app.ui.components3.IconButtonViewModel
import app.model.Chapter
import app.planner.TalreTorViewModel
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Lists that call observeEvseAvailability should also let onCleared end the current availability
 * scope.
 */
abstract class PoolListViewModel: DialogComposeView()
{
    abstract fun getTitle(): String

    abstract fun getPoolState(): StateFlow<ListEntry>

    /**
     * One flow per list position; getPinsFlow picks the entry by index.
     */
    abstract fun getPinStatuses(): StateFlow<List<Flow<PinStatus>>>

    abstract val scrollIndex: StateFlow<Int?>?

    abstract val poolUseCase: ToggleGarroTiaRepository

    abstract fun getListPresenter(): PoolDataHolder

    abstract fun getPoolDetail(): StateFlow<AdViewModel2?>

    abstract fun getSummaries(): StateFlow<List<Chapter>>

    abstract fun getPins(): StateFlow<List<TalreTorViewModel>>


    abstract fun getEventFlow(): MutableStateFlow<Boolean>


    abstract fun evseAvailabilityChanged(model: EvseAvailabilityModel)

    // Restarts the availability updates for the evses of the summaries between from and to.
    fun observeEvseAvailability(
        from: Int,
        to: Int
    ) {
        // Cancels the previous range's collection first, so only one visible range is observed at
        // a time.
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

        val evseIds: MutableList<String> = mutableListOf()

            // Requires to to be a valid index; when the list is shorter, nothing is observed and
            // the new scope stays idle. Example: 10 summaries with from=2 and to=5 collects from
            // summaries 2 through 5.
            if (getSummaries().value.size > to) {
                // Collects evse ids only from live connector clusters of each summary in the
                // inclusive range.
                getSummaries().value.slice(from..to).map {
                    evseIds.addAll(
                        it.getClusters().filterIsInstance<LiveConnectorClusterModel>()
                            .flatMap { it.evseIds })
                }
                scope?.let {
                    val listPresenter = getListPresenter()
                    // With this remote flag off, an empty flow completes at once and no
                    // availability arrives.
                    val availabilities = if (RemoteConfig.getConfig().o) {
                        listPresenter.api.observeEvseAvailabilities(evseIds)
                    } else {
                        emptyFlow()
                    }
                    availabilities.collectIn(it, { }, this::evseAvailabilityChanged)
                }

            }
    }

    /**
     * Replaced on every range change and cancelled in onCleared; null until the first range is
     * observed.
     */
    var scope: CoroutineScope? = null

    fun togglePin(
        poolId: Long,
        slug: String
    ) {
        val flow = poolUseCase.createPinFlow(poolId, AnalyticsEvent.Pool_List, slug)
        // Collected only to start the pin toggle; results and errors are dropped, so a failure
        // does not crash the scope.
        flow.onEach {
        }.catch {
        }.launchIn(coroutineScope())
    }

    override fun onCleared() {
        super.onCleared()
        scope?.cancel()
        // A fresh idle scope is left behind after cleanup, so later code reading scope does not
        // find a cancelled one.
        scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    fun getPinsFlow(
        position: Int,
        onClick: () -> Unit
    ): StateFlow<List<IconButtonViewModel>> {
        // Follows the status flow at this position and turns it into one icon button that updates
        // on every status change.
        return getPinStatuses().flatMapState(coroutineScope(), ItemAtIndex(position)).mapState(coroutineScope()) {
            val isLoading = it == PinStatus.LOADING
            val imageResource = when (it) {
                PinStatus.Pinned -> ComposeImageResourceColored(
                    R.drawable.design_ic_pin,
                    PinEnabledColorProvider
                )

                PinStatus.Unpinned -> ComposeImageResourceColored(
                    R.drawable.design_ic_pin_out,
                    PinDisabledColorProvider
                )

                // While loading, an empty icon is shown and isLoading is true.
                PinStatus.LOADING -> ComposeImageResourceColored(R.drawable.design_ic_empty)
            }
            listOf(
                IconButtonViewModel(
                    isLoading = isLoading,
                    icon = imageResource,
                    tint = PinStatusColor(it),
                    onClick = PinClickWrapper(onClick),
                    contentDescription = "pinButton"
                )
            )
        }
    }

}
