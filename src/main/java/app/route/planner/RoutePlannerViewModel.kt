package app.route.planner

import android.view.View
import app.map.marker.PolylineStyle
import app.planner.PlannerStepCardViewModel
import app.result.Distance3
import app.route3.ActionItem

/**
 * The route planner sheet's events on top of RoutePlannerListener: sheet swipes and hiding, the
 * selected stop's card and action buttons, and the details text of a step.
 */
interface RoutePlannerViewModel : RoutePlannerListener {
    fun onBottomSheetSwipe(offset: Int)

    /**
     * expanded: whether a header click had expanded the sheet before it was hidden.
     */
    fun onSheetHidden(expanded: Boolean)

    fun onCardClicked()

    fun onStepActionClicked(type: ActionItem.ActionType)

    fun onVehicleSelected(speed: Distance3)

    fun onStateChanged(step: PlannerStepCardViewModel, style: PolylineStyle)

    /**
     * Fills view with the step details text.
     */
    fun onStepClick(view: View, detailsHtml: String)
}
