/*
 * Screen-model contract that adds vehicle and feedback-state flows, plus refresh, to
 * QuantityListener and CommentPageModel.
 */
package app.datepicker

import app.comments.CommentPageModel
import app.planner.QuantityListener
import kotlinx.coroutines.flow.StateFlow
import korlibs.time.TimeSpan

interface VehicleScreenModel : QuantityListener, CommentPageModel {
    fun getVehicles(): StateFlow<TimeSpan>
    fun getFeedbackState(): StateFlow<Pair<Int, String>>

    fun refresh()
}
