/*
 * Support screen state; only the lost-report chip may be absent.
 */
package app.charges

import app.ui.components3.ChipItemModel
import kotlinx.coroutines.flow.StateFlow

interface ReportViewModel {
    val lostReportState: StateFlow<ChipItemModel?>
    val supportState: StateFlow<ChipItemModel>
}
