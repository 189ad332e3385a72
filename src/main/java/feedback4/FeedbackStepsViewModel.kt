/*
 * Drives the feedback wizard by holding the list of step view models and the current step index as
 * state flows, and exposes them through WizardState for the wizard to read and change. Derived
 * flows, such as the step count, are mapped from those two flows in coroutineScope, so they follow
 * list changes and page moves. loadFeedback makes sure pool details are loaded before the wizard
 * continues. It shows a loading status, fetches the details through the repository, stores them on
 * the shared FeedbackViewModel and then runs the caller's callback, or shows a retry message on
 * error. Components read that status through ratingState.
 */
package feedback4

import app.compose.image.ComposeImageResourceColored
import app.dialogs.DialogComposeView
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.pool2.PoolDetailsLoader
import app.usecases.watchIn
import belnotia.FeedbackRatingSource
import app.ui.ListEntry
import app.ui.ComposeStatusSuccess
import app.ui.SimpleStatusMessage
import app.ui.StatusMessage2
import com.norvirio.android.R
import feedback.pages.FeedbackStepConnectorTypeVM
import feedback.pages.FeedbackStepDurationVM
import feedback.pages.FeedbackStepTimeVM
import feedback.pages.FeedbackStepVehicleVM
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import wizard.WizardState
import wizard.WizardStep

/**
 * The Feedback screen view is a wizard. This class is the viewmodel that the wizard uses.
 * It holds the state of the steps that it presents and which of those steps it's on.
 */
public class FeedbackStepsViewModel internal constructor(
    internal val feedbackVM: FeedbackViewModel,
    internal val feedbackStepDateVM: FeedbackStepTimeVM,
    internal val feedbackStepDurationVM: FeedbackStepDurationVM,
    internal val feedbackStepVehicleVM: FeedbackStepVehicleVM,
    internal val feedbackStepConnectorsVM: FeedbackStepConnectorTypeVM,
    internal val repository: PoolDetailsLoader,
) : DialogComposeView(), FeedbackRatingSource, WizardState {
    /**
     * Starts as success so nothing blocks the UI before loadFeedback runs; while details load, it
     * holds the loading or error message instead.
     */
    private val uiState: MutableStateFlow<ListEntry> =
        MutableStateFlow(ComposeStatusSuccess)

    /**
     * This is the zero-based index of the current step. Nothing here clamps it, so callers must
     * pass an index inside the current step list.
     */
    internal val stepIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * The start step is the first entry of the initial step list.
     */
    internal val startStep: WizardStep get() = feedbackStepDateVM
    internal val durationStep: WizardStep get() = feedbackStepDurationVM
    internal val detailsStep: WizardStep get() = feedbackStepDurationVM

    /**
     * This is a read-only copy of stepIndex, kept up to date in coroutineScope.
     */
    private val stepIndexFlow: StateFlow<Int> = stepIndex.mapState(coroutineScope) {
        it
    }

    /**
     * The steps that the wizard shows.
     */
    internal val selectedSteps: MutableStateFlow<List<WizardStep>> = MutableStateFlow(
        listOf(feedbackStepDateVM, feedbackStepVehicleVM, feedbackStepConnectorsVM),
    )

    /**
     * Steps count
     */
    private val stepCount: StateFlow<Int> = selectedSteps.mapState(coroutineScope) {
        // Recomputed whenever selectedSteps is replaced: the initial three steps give 3, and
        // removing one step gives 2.
        it.size
    }

    /**
     * Whether the wizard is on its last step.
     */
    private val canGoNext: StateFlow<Boolean> =
        combineTwoStateFlows(coroutineScope, stepIndex, stepCount) { index, count ->
            index == count - 1
        }

    /**
     * The wizard's items are the same mutable flow as selectedSteps, so replacing that list
     * changes the wizard's pages at once.
     */
    override val items: MutableStateFlow<List<WizardStep>>
        get() = selectedSteps

    override val pageCount: StateFlow<Int>
        get() = stepIndexFlow

    /**
     * This exposes stepIndex itself, so writes through currentPage and reads of stepIndex see the
     * same value.
     */
    override val currentPage: MutableStateFlow<Int>
        get() = stepIndex

    /**
     * lastPage reports the step count, not the last index: with 3 steps it is 3, while the final
     * index is 2.
     */
    override val lastPage: StateFlow<Int>
        get() = stepCount

    override val ratingState: StateFlow<ListEntry>
        get() = uiState

    /**
     * Sets the page without range checks; stepIndex and every flow derived from it update from
     * this single write.
     */
    public override fun goToPage(page: Int) {
        currentPage.value = page
    }

    /**
     * Finishing the wizard does nothing here.
     */
    override fun finish() = Unit

    /**
     * The callback runs only once details are available, and the retry action re-enters this
     * method with the same callback.
     */
    public fun loadFeedback(callback: () -> Unit) {
        val feedback = feedbackVM.submittedFeedback
        if (feedback == null) {
            val poolId = feedbackVM.poolState.value.poolId
            // Shows a loading message until onSuccess or onError replaces it.
            this.uiState.value = StatusMessage2(
                ctx.getString(R.string.loading_information),
                ctx.getString(R.string.generic_please_wait),
            )
            // On error, the status becomes a retry message whose click calls loadFeedback again.
            // On success, the details are stored on feedbackVM, so any later call takes the else
            // branch without a request.
            repository.loadPoolDetails(poolId).watchIn(
                coroutineScope,
                onError = { exception ->
                    this.uiState.value = SimpleStatusMessage(
                        text = errors.mapError(exception).toString(),
                        style = ComposeImageResourceColored(R.drawable.ic_alert_box_thin, null),
                        tag = ctx.getString(R.string.generic_actions_retry),
                        onClick = { loadFeedback(callback) },
                    )
                },
                onSuccess = { result ->
                    feedbackVM.submittedFeedback = result.details
                    this.uiState.value = ComposeStatusSuccess
                    callback()
                },
            )
        } else {
            // Details are already present, so this clears any status and continues immediately.
            this.uiState.value = ComposeStatusSuccess
            callback()
        }
    }
}
