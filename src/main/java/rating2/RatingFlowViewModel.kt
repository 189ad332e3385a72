package rating2

import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.ui.ComposeStatusSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import rating.RatingViewModelPair
import rating.TripPoolViewModel
import ratingui.RatingFlowContract
import wizard.WizardState
import wizard.WizardStep

/**
 * ViewModel for the rating flow
 * Contains the steps of the flow, managed following the Wizard pattern
 */
class RatingFlowViewModel(
    ratingVM: TripPoolViewModel,
    internal val ratingStepsRateVM: RatingViewModelPair,
    internal val ratingStepCommentVM: CommentStep,
    ratingStepSummaryVM: FeedbackStep,
    ratingStepThanksVM: RatingThanksStep
) : DialogComposeView(), RatingFlowContract, WizardState {

    /**
     * Given a success status from the start, so the flow is never shown as loading.
     */
    override val selectedStepsState = MutableStateFlow(ComposeStatusSuccess)

    private val ratingValue = MutableStateFlow(0)
    /**
     * Read-only view of the current page index for observers.
     */
    val ratingValueFlow = ratingValue.mapState(coroutineScope) { it }


    /**
     * Starts with only the summary and thanks steps; addRatingSteps puts the rating and comment
     * steps in front.
     */
    private val stepsList =
        MutableStateFlow(listOf<WizardStep>(ratingStepSummaryVM, ratingStepThanksVM))
    private val stepsCountFlow = stepsList.mapState(coroutineScope) { it.count() }

    /**
     * No bounds check; the caller must pass an index within the current steps list.
     */
    override fun goToPage(page: Int) {
        currentPage.value = page
    }

    override val items get() = stepsList
    /**
     * pageCount reports the current page flow rather than the step count, which comes from
     * lastPage.
     */
    override val pageCount get() = ratingValueFlow
    override val currentPage get() = ratingValue
    override val lastPage get() = stepsCountFlow

    override fun finish() {
        super<RatingFlowContract>.finish()
    }

    //Removes the extra steps: the global and specific rating steps and the comment step.
    fun removeExtraSteps() {
        // Finishes the current step before the list shrinks.
        finishStep()

        // A new list is assigned so the StateFlow emits; changing the old list in place would not
        // be seen.
        stepsList.value =
            stepsList.value.toMutableList()
                .apply {
                    // Removes every equal entry, so addRatingSteps can put all three back.
                    removeAll(
                        listOf(
                            ratingStepsRateVM.ratingStepGlobalVM,
                            ratingStepsRateVM.ratingStepSpecificVM,
                            ratingStepCommentVM,
                        )
                    )
                }
    }

    //Puts the rating and comment steps back at the start of the flow
    fun addRatingSteps() {
        // Fixed indices 0 to 2 assume the steps are not already present; calling this twice adds
        // duplicates.
        stepsList.value =
            stepsList.value.toMutableList().apply {
                add(0, ratingStepsRateVM.ratingStepGlobalVM)
                add(1, ratingStepsRateVM.ratingStepSpecificVM)
                add(2, ratingStepCommentVM)
            }
    }
}
