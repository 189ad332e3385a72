/*
 * Holds a report wizard's state in two MutableStateFlows: the current page index, starting at 0,
 * and the step list, starting with only the main report step. The wizard's items, currentPage and
 * goToPage, as well as the steps and currentStepIndex aliases, all read and write these same two
 * flows, so a change made through any one name is seen through every other. Index and step-count
 * StateFlows are derived from them with mapState on the dialog's coroutineScope. The content flow
 * starts at ComposeStatusSuccess.
 */
package app.report.step

import app.report.ui.ReportPoolDateViewModel
import app.report.ui.ReportStepMainViewModel
import app.report.ui.ReportStepsViewModel
import wizard.WizardState
import wizard.WizardStep
import app.dialogs.DialogComposeView
import app.ui.ComposeStatusSuccess
import app.ui.ListEntry
import app.drawing.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ReportStepViewModel(
    val reportStepMainVM: ReportStepMainViewModel,
    val reportOptionsVM: ReportStepsViewModel,
    val reportSideStepsVM: ReportPoolDateViewModel
) : DialogComposeView(), WizardState, ReportStepContract {

    val stepState = MutableStateFlow<ListEntry>(ComposeStatusSuccess)

    override val contentFlow: StateFlow<ListEntry>
        get() = stepState

    val currentStepState = MutableStateFlow(0)

    val currentStepFlow = currentStepState.mapState(
        scope = coroutineScope,
        transform = { newState: Int -> newState })

    val sideStepsListState = MutableStateFlow<List<WizardStep>>(listOf(reportStepMainVM))

    val optionCountFlow: StateFlow<Int> = sideStepsListState.mapState(
        scope = coroutineScope,
        transform = { it.size })

    override val items: MutableStateFlow<List<WizardStep>>
        get() = sideStepsListState

    /** The current page and the pages, under the names the wizard's dialog listener reads. */
    val currentStepIndex: MutableStateFlow<Int>
        get() = currentStepState

    val steps: MutableStateFlow<List<WizardStep>>
        get() = sideStepsListState

    /**
     * Writes through currentPage, which is currentStepState, so currentStepFlow and
     * currentStepIndex see the new page.
     */
    override fun goToPage(i: Int) {
        currentPage.value = i
    }

    override val pageCount: StateFlow<Int>
        get() = currentStepFlow

    override val lastPage: StateFlow<Int>
        get() = optionCountFlow

    override val currentPage: MutableStateFlow<Int>
        get() = currentStepState

    override fun finish() = Unit
}
