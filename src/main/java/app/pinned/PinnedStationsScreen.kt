package app.pinned

import ad.view.toAdExtras
import ad.view.AdIdViewModel
import app.analytics.events.ReferrerType
import analytics.RegistrationEvent.RegistrationReferrer
import com.norvirio.android.R
import app.consent.ConsentHolder as ConsentStore
import app.compose.image.ResourceIllustration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.model.AuthenticatedUserModel
import app.model.ChangeSet
import app.model.Chapter
import app.model.ConsentsModel
import app.model.EvseAvailabilityModel
import app.model.UserFeaturesModel
import app.garrotia.ToggleGarroTiaRepository
import app.pool2.PoolDataHolder
import app.pool.listing.PoolListViewModel
import app.session.RemoteConfig
import app.session.ReviewStateCache
import app.session.UserSession
import app.compose.lambda.StationDetailFactory.buildStationDetails
import app.ui.ComposeStatusSuccess
import app.ui.ListEntry
import app.ui.StatusMessage
import app.core2.ResourceAccess as StringResources
import app.planner.DisplayType
import app.planner.TalreTorViewModel
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.drawing.toAnnotatedText

/**
 * View model for pinned stations, built on [PoolListViewModel].
 */
class PinnedStationsScreen(
    private val useCase: ToggleGarroTiaRepository,
    private val dataSource: PoolDataHolder
) : PoolListViewModel() {
    /**
     * List state: success when the user has pinned entries, otherwise a
     * message explaining how to pin stations.
     */
    private val uiState: StateFlow<ListEntry> = mapState(
        source = UserSession.userStreamLazy,
        scope = getCoroutineScope()
    ) { data: AuthenticatedUserModel? ->
        val list: List<ChangeSet>? = data?.favorites
        // Display the list only if the entries are not null or empty.
        if (list?.isNotEmpty() == true) {
            // Any non-empty pin list counts as success here; the rows themselves come from the
            // chargers and card flows below.
            ComposeStatusSuccess
        } else {
            // Display a message describing how the user can pin stations.
            val message = StringResources.getStringRes(
                ctx,
                R.string.generic_no_pins
            )
            // Reached both when no user is loaded and when the user's pin list is null or empty,
            // so signed-out users see the same hint.
            StatusMessage(
                text = message,
                content = {
                    StringResources.getStringRes(ctx, R.string.how_to_pins)
                        .toAnnotatedText()
                },
                image = ResourceIllustration(
                    R.drawable.design_illustration_empty_pinned_stations
                )
            )
        }
    }

    /**
     * Exposed only as eventFlow; this class never writes to it, so any change must come from the
     * base class or its observers.
     */
    private val refreshing = MutableStateFlow(false)

    /**
     * The pinned stations to be listed, in the order of the pinned entries.
     */
    internal val chargers: StateFlow<List<Chapter>> = mapState(
        source = UserSession.userStreamLazy,
        scope = getCoroutineScope()
    ) { data: AuthenticatedUserModel? ->
        // The pinned entries to be displayed.
        val pins: List<ChangeSet>? = data?.favorites
        // A null user or null pin list yields an empty list rather than null, so index lookups
        // elsewhere see size zero.
        pins?.mapNotNull { it.point as? Chapter } ?: listOf()
    }

    /**
     * The pin status flows of the listed stations, looked up by identifier.
     */
    private val chargerLists = mapState(
        source = chargers,
        scope = getCoroutineScope()
    ) {
        // One state per station, in the same order as chargers, so a position here matches the
        // card and pin action at that index.
        it.map { charger: Chapter ->
            ReviewStateCache.getState(charger.id)
        }
    }

    /**
     * Station details to be shown in the list.
     */
    private val cardItems: StateFlow<List<TalreTorViewModel>> = mapState(
        source = chargers,
        scope = getCoroutineScope()
    ) { stations: List<Chapter> ->
        stations.mapIndexed { index, station ->
            buildStationDetails(
                pool = station,
                actions = getPinsFlow(
                    position = index,
                    onClick = PinEventAction(this, index)
                ),
                displayType = DisplayType.ICON,
                elevation = 0f,
                buttons = listOfNotNull(
                    if (station.shouldCheckPrices) {
                        // Only stations whose shouldCheckPrices() holds get a prices button;
                        // listOfNotNull drops the null and leaves an empty button list otherwise.
                        TalreTorViewModel.SummaryButton.Prices(
                            station,
                            RegistrationReferrer.List,
                            ReferrerType.List
                        )
                    } else null
                )
            )
        }
    }

    /**
     * The ad details to be shown in the list.
     */
    private val pinnedSummary: StateFlow<AdIdViewModel?> = combineTwoStateFlows(
        scope = getCoroutineScope(),
        first = RemoteConfig.configLazy,
        second = ConsentStore.consentState
    ) { features: UserFeaturesModel, consent: ConsentsModel ->
        val items = features.ads.profile
        // No ad unit in the remote config means no ad view model; consent changes recompute it
        // through the combined flow.
        if (items != null) AdIdViewModel(
            items.unit.id,
            consent.toAdExtras()
        ) else null
    }

    override val poolUseCase: ToggleGarroTiaRepository
        get() = useCase

    override fun getTitle(): String =
        getString(R.string.generic_pinned_stations)

    override val poolState: StateFlow<ListEntry>
        get() = uiState

    override fun onEvseAvailabilityChanged(
        availability: EvseAvailabilityModel
    ) {
        // Rewrites the shared user stream itself, so every flow mapped from it, including the pin
        // list and cards, is recomputed.
        UserSession.userStreamLazy.update {
            // A null user stays null, and a null pin list stays null; only existing entries get
            // the new availability.
            it?.copy(
                // Update the live availability on entries.
                favorites = it.favorites.map { entry ->
                    entry.copy(
                        point = (entry.point as? Chapter)?.withLiveState(availability) ?: entry.point
                    )
                }
            )
        }
    }

    override val pinStatuses
        get() = chargerLists

    override val scrollIndex: StateFlow<Int>?
        get() = null

    override val listPresenter: PoolDataHolder
        get() = dataSource

    override val poolDetail: StateFlow<AdIdViewModel?>
        get() = pinnedSummary

    override val summaries: StateFlow<List<Chapter>>
        get() = chargers

    override val pins: StateFlow<List<TalreTorViewModel>>
        get() = cardItems

    override val eventFlow: MutableStateFlow<Boolean>
        get() = refreshing

    fun getPin(position: Int) = Index(position)

    companion object {
        /**
         * Returns the entry at [index] of the current user's pins, if the user
         * and the pins are loaded.
         */
        @JvmStatic
        fun Index(index: Int): ChangeSet? {
            // Reads the current snapshot, not a flow, so the result can differ from what the list
            // last showed.
            val favorites = UserSession.userStreamLazy.value?.favorites
            // Out-of-range index throws rather than returning null; null comes only from a missing
            // user or pin list.
            return favorites?.get(index)
        }
    }
}

internal val ChangeSet.pool: Chapter get() = point as Chapter
