package screen

/** What the onboarding screen asks of its activity. */
interface OnBoardActivityAction {
    /** The user skipped or finished the onboarding. */
    fun onSkip()
}
