package feedback4

/**
 * Removes the Duration step from the wizard's steps while the wizard is on its first step.
 */
class RemoveDurationStepAction internal constructor(private val viewModel: FeedbackStepsViewModel) :
    Function0<Unit> {
    override fun invoke() {
        // Only on the first step, so removing a step never shifts the page the wizard is already
        // showing.
        if (viewModel.stepIndex.value == 0) {
            // Copies the list and assigns a new one, because mutating the current list in place
            // would not emit a new state value.
            val updatedSteps = viewModel.selectedSteps.value.toMutableList()
            // Does nothing if the Duration step is not in the list.
            updatedSteps.remove(viewModel.feedbackStepDurationVM)
            viewModel.selectedSteps.value = updatedSteps
        }
    }
}
