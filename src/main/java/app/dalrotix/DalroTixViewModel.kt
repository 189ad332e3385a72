/*
 * Backs a dialog that lists nearby chapters for check-in or report, with a pin button on each row.
 * loadPoolsAround fetches one page for a position and writes an empty or error status to uiState,
 * or writes success and then the list into pools. Changes to pools rebuild pinStates, which looks
 * up each chapter's pin state flow by id. They also rebuild poolItems, which builds one row per
 * chapter whose button follows the pin state at the same index. A button click posts a
 * SlugRequestEvent to DalroTixActivity, and getPoolBySlug starts the pin toggle flow but ignores
 * its results and errors.
 */
package app.dalrotix

import androidx.compose.runtime.Composable
import app.compose.image.ComposeImageResourceColored
import app.compose.lambda.StationDetailFactory
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.messages.SlugRequestEvent
import app.util.helpers.postTypedEvent
import app.drawing.flatMapState
import app.drawing.mapState
import app.model.AuthenticatedUserModel
import app.model.Chapter
import app.model.LocationModel
import app.model.PaginationModel
import app.model.SearchFiltersModel
import app.model2.PinStatus
import app.garrotia.ToggleGarroTiaRepository
import app.planner.DisplayType
import app.planner.TalreTorViewModel
import app.pool2.NearestPoolsUseCase
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.components3.IconButtonViewModel
import app.ui.SimpleStatusMessage
import app.ui.StatusMessage
import app.ui.ListEntry as StatusState
import app.session.ReviewStateCache
import app.theme.ColorSchemeFactory
import text.StatusCodes
import route.ContributeAction as SelectorType
import checkin.CheckinReferrer
import com.lorravo.feature.pool.selector.presentation.DalroTixActivity
import com.norvirio.android.R
import app.analytics.events.ReferrerType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import text.FormatText
import text.Text
import errors.mapError

/**
 * type picks the title here and the route in PoolSelectionHandler, which also reads user and
 * referrer when a chapter is chosen.
 */
class DalroTixViewModel(
    val user: AuthenticatedUserModel,
    val type: SelectorType,
    val referrer: CheckinReferrer,
    private val poolRepository: NearestPoolsUseCase,
    private val permissions: ToggleGarroTiaRepository,
) : DialogComposeView(), PoolListViewModel, DialogState {

    /**
     * Holds loading until loadPoolsAround emits or fails; state returns this same mutable flow, so
     * callers of state can overwrite it too.
     */
    private val uiState = MutableStateFlow<StatusState>(ComposeStatusViewLoading)
    override val state: MutableStateFlow<StatusState> get() = uiState
    /**
     * Null until a non-empty page arrives, because an empty result leaves the earlier value in
     * place; pinStates and poolItems stay null while this is null.
     */
    val pools = MutableStateFlow<List<Chapter>?>(null)
    private val pinStates: StateFlow<List<MutableStateFlow<PinStatus>>?>
    override val title: Text = when (type) {
        SelectorType.Checkin -> FormatText(R.string.register_recharge)
        SelectorType.Report -> FormatText(R.string.warn_community)
    }
    override val isAnimationEnabled = false
    override val subtitle: Text = FormatText(R.string.ask_which_pool)
    // A new flow is handed out on every access
    override val visibleFlow: MutableStateFlow<Boolean> get() = MutableStateFlow(true)
    override val countContent: (@Composable () -> Int)? = null
    override val isSubmitting = true
    override val isEditable = false
    override val poolItems: StateFlow<List<TalreTorViewModel>?>

    init {
        // Keeps the order of pools, so entry i is the pin state flow of chapter i.
        pinStates = pools.mapState(coroutineScope) { l ->
            l?.map { p: Chapter -> ReviewStateCache.getState(p.id) }
        }
        // Each row's actions switch to the i-th pin flow whenever pinStates changes, fall back to
        // a fixed OFF flow when there is no entry at i, and turn the status into a single pin
        // button.
        poolItems = pools.mapState(coroutineScope) { l ->
            l?.mapIndexed { i, p ->
                StationDetailFactory.buildStationDetails(
                    pool = p,
                    actions = pinStates.flatMapState(coroutineScope) { l ->
                        l?.getOrNull(i) ?: MutableStateFlow(PinStatus.OFF)
                    }.mapState(coroutineScope) { s: PinStatus ->
                        listOf(
                            IconButtonViewModel(
                                isLoading = s == PinStatus.LOADING,
                                image = when (s) {
                                    // ON and Pinned show the filled pin, the four unpinned-like
                                    // states show the outlined pin, and LOADING shows an empty
                                    // icon while isLoading is true.
                                    PinStatus.ON, PinStatus.Pinned -> ComposeImageResourceColored(R.drawable.design_ic_pin, ButtonTextColor)
                                    PinStatus.OFF, PinStatus.Unpinned, PinStatus.NotPinned, PinStatus.PreOwned -> ComposeImageResourceColored(R.drawable.design_ic_pin_out, SecondaryTextColor)
                                    PinStatus.LOADING -> ComposeImageResourceColored(R.drawable.design_ic_empty, null) // A placeholder icon during loading
                                },
                                borderColor = {
                                    when (s) {
                                        // Border colour uses the same three groups as the icon,
                                        // with gray 400 while loading.
                                        PinStatus.ON, PinStatus.Pinned -> ColorSchemeFactory.colors.lightBlue.shade800
                                        PinStatus.OFF, PinStatus.Unpinned, PinStatus.NotPinned, PinStatus.PreOwned -> ColorSchemeFactory.colors.gray.shade900
                                        PinStatus.LOADING -> ColorSchemeFactory.colors.gray.shade400
                                    }
                                },
                                onClick = {
                                    pools.value?.getOrNull(i)?.run {
                                        // Reads pools at click time, so a row whose index is past
                                        // the end of the current list posts nothing.
                                        postTypedEvent(
                                            DalroTixActivity::class,
                                            SlugRequestEvent(id, slug),
                                        )
                                    }
                                },
                                layoutId = "pinButton"
                            )
                        )
                    },
                    displayType = DisplayType.ICON,
                    elevation = 0f,
                    buttons = emptyList(),
                )
            }
        }
    }

    /** Toggles the pin of the pool whose pin button was clicked. */
    fun getPoolBySlug(id: Long, slug: String) {
        // Each call launches its own collection in coroutineScope; neither collector writes any
        // state, so no toggle result or error reaches uiState.
        permissions.createPinFlow(id, ReferrerType.List, slug).onEach(TogglePinCollector()).catch(TogglePinErrorCollector()).launchIn(coroutineScope)
    }

    fun loadPoolsAround(currentPos: LocationModel) {
        // Asks for PaginationModel(0, 20) with default filters; each call launches a new
        // collection, and every emission is handled.
        poolRepository.getWithLocation(
            position = currentPos,
            pagination = PaginationModel(0, 20),
            filters = SearchFiltersModel(),
        ).onEach { list ->
            if (list.items.isEmpty()) {
                // An empty page shows the empty-list message but keeps any earlier pools list.
                uiState.value = StatusMessage(
                    text = StatusCodes.getString(ctx, R.string.vellevik_list_empty),
                    image = ComposeImageResourceColored(
                        R.drawable.ic_alert_box_thin,
                        EmptyStateTextColor,
                    ),
                )
            } else {
                // Status is set before pools, and writing pools then rebuilds pinStates and
                // poolItems.
                uiState.value = ComposeStatusSuccess
                pools.value = list.items
            }
        }.catch {
            // Retry calls loadPoolsAround with the same position without resetting uiState to
            // loading, so this message stays until the new request emits or fails.
            uiState.value = SimpleStatusMessage(
                text = mapError(it).toString(),
                style = ComposeImageResourceColored(
                    R.drawable.ic_alert_box_thin,
                    PoolMessageTextColor,
                ),
                subtitle = StatusCodes.getString(ctx, R.string.generic_actions_retry),
            ) {
                // Retry search
                loadPoolsAround(currentPos)
            }
        }.launchIn(coroutineScope)
    }
}
