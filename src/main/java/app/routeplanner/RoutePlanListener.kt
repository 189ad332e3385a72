/*
 * Receives every user action from the route planner: button taps, stop edits by integer id or
 * position, stop selection, and navigation to vehicle, settings, saved routes and onboarding.
 */
package app.routeplanner

import app.route3.PlannerItem

interface RoutePlanListener{
    fun onFabClick()
    fun onCalculate()
    fun swapPlace(from: Int, to: Int)
    fun onReset()
    fun onBack()
    fun onRemoveStop(id: Int)
    fun onAddStop()
    fun onStopSelected(stop: PlannerItem)
    /** The battery level of the departure or arrival [stop] was tapped. */
    fun onBatteryClick(stop: PlannerItem)
    fun onSave()
    fun onClear()
    fun onExpand()
    fun onStopChanged(id: Int)
    fun onRetry()
    fun onInfoCardClick()
    fun onVehicleClick()
    fun onSettingsClick()
    fun onOpenSavedRoutesClick()
    fun onCarOnboardingClick()
    fun onSettingsOnboardingClick()
}
