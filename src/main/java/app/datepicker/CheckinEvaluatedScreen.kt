package app.datepicker

import androidx.compose.runtime.Composable

/** The evaluated check-ins page's parts. */
object CheckinEvaluatedScreen {
    /** Stands in the list when no check-in waits for an evaluation: the empty state's title and subtitle. */
    @Composable
    fun Placeholder() = CheckinEvaluatedComposables.emptyStateLambda()
}
