/*
 * A wizard state that also exposes its step content as a StateFlow.
 */
package app.report.step

import wizard.WizardState
import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow

interface ReportStepContract : WizardState {
    val contentFlow: StateFlow<ListEntry>
}
