package app.route.planner

import android.view.View
import app.map.marker.PolylineStyle
import app.planner.PlannerStepCardViewModel
import app.result.Distance3
import app.route3.StationItem

/**
 * What the route planner sheet reports back: navigation, the page of the route shown, the step
 * picked on a page and the chips clicked on a stop.
 */
interface RoutePlannerListener {
    fun onBack()

    fun onBackPressed()

    fun onRefresh()

    fun onPageChanged(index: Int)

    /**
     * The step picked on the page of the route (main or alternative) that summary names.
     */
    fun onStepSelected(step: PlannerStepCardViewModel, summary: PolylineStyle)

    fun onSpeedSelected(speed: Distance3)

    /**
     * A chip of a stop was clicked; time is the chip's optional value.
     */
    fun onChipClicked(item: StationItem, time: Long?)

    /**
     * The view that hosts the planner's classic layout was created.
     */
    fun onHostCreated(view: View)

    /** The route summary's Navigate: directions to the shown route's arrival. */
    fun onGPSClick()

    /** The route summary's Save: the planned trip's save sheet. */
    fun onSaveRouteClick()
}
