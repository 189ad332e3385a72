/*
 * Loads map legend groups for a bottom sheet and publishes a load status and display-ready groups
 * as state flows. Nothing loads until onViewReady runs and collects the repository flow. Fetched
 * raw groups go into a private state, from which LegendGroupMapper derives the public
 * legendGroups.
 */
package legend2

import app.analytics.events.ScreenViewEvent as ScreenEvent
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.model.LegendGroupModel
import app.ui.components3.TextCarouselItemViewModel
import app.usecases.LegendErrorHandler
import app.usecases.LegendFlatMapLatest
import app.usecases.ServiceBundle
import app.usecases.collectIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.map
import app.result.ApiResult
import app.usecases.GetLegendUCResponse
import kotlinx.coroutines.flow.onStart
import legend3.LegendGroupViewModel
import app.compose.image.UrlIllustration
import app.drawing.WizardSteps

class LegendBottomSheetVM(
    val repository: ServiceBundle
) : DialogComposeView(), LegendState {
    /**
     * Starts as loading, so the status screen shows progress until the first result arrives.
     */
    override val uiState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
    /**
     * Raw groups from the latest successful response; empty until then, so legendGroups starts
     * empty too.
     */
    private val legendGroupsState: MutableStateFlow<List<LegendGroupModel>> = MutableStateFlow(emptyList())

    override val legendGroups: StateFlow<List<LegendGroupViewModel>> = legendGroupsState
        .mapState(coroutineScope, LegendGroupMapper)

    override fun onViewReady() {
        WizardSteps.markSeen("MapLegend")
        ScreenEvent(ScreenEvent.Screen.LEGEND).send()
        // transformLatest cancels the work for an older dispatcher value when a newer one arrives;
        // map rethrows a Failure's error so catch hands it to LegendErrorHandler, and onStart
        // resets the status to loading each time collection starts.
        repository.dispatcher.observe()
            .transformLatest(LegendFlatMapLatest(repository))
            .map { when (val result = it as ApiResult<Throwable, GetLegendUCResponse>) { is ApiResult.Failure -> throw result.error; is ApiResult.Success -> result.value } }
            .catch(LegendErrorHandler())
            .onStart { uiState.value = ComposeStatusViewLoading }
            .collectIn(
                coroutineScope,
                { uiState.value = ComposeStatusSuccess },
                { legendGroups ->
                    uiState.value = ComposeStatusSuccess
                    legendGroupsState.value = legendGroups.content
                }
            )
    }

    object LegendGroupMapper : (List<LegendGroupModel>) -> List<LegendGroupViewModel> {
        override fun invoke(legendGroups: List<LegendGroupModel>): List<LegendGroupViewModel> {
            // Each item gets a divider except its group's last: with three items, indexes 0 and 1
            // show one and index 2 does not; an empty group yields no lines.
            return legendGroups.map { group ->
                group.items.mapIndexed { index, item ->
                    TextCarouselItemViewModel(
                        title = item.title,
                        illustrations = item.icons.map { c -> UrlIllustration(c, null) },
                        dividerVisible = index < group.items.lastIndex,
                        subtitle = item.subtitle
                    )

                }.let { LegendGroupViewModel(title = group.title, lines = it) }
            }
        }
    }
}
