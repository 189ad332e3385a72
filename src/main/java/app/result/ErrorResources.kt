/*
 * Collects fixed user-facing error texts as StringResource values, so callers can refer to a
 * shared entry instead of a raw resource id. The entries fall into general network and server
 * failures, route planner failures, sign-in failures, feedback failures and charge point or
 * connector failures. Because the holder is an object, each value is created once, on first access
 * to the object. The text itself is looked up only when toLocalizedString is called on an entry.
 */
package app.result

import com.norvirio.android.R

/**
 * Each entry wraps a string resource id in StringResource, which toLocalizedString turns into text from the
 * application resources.
 */
object ErrorResources {
	val timeout = StringResource(R.string.error_timeout)
	val server = StringResource(R.string.error_server)
	val plannerDeparture = StringResource(R.string.error_planner_departure)
	val plannerArrival = StringResource(R.string.error_planner_arrival)
	val unknown = StringResource(R.string.error_unknown)
	val noInternet = StringResource(R.string.error_no_internet)
	val notFound = StringResource(R.string.error_not_found)
	val oops = StringResource(R.string.generic_oops)
	val insufficientBalance = StringResource(R.string.insufficient_balance)
	val chargePointNotFound = StringResource(R.string.charge_point_not_found)
	val ohNo = StringResource(R.string.generic_oh_no)
	val tryAgainLater = StringResource(R.string.generic_try_again_later)
	val stayConnected = StringResource(R.string.generic_stay_connected)
	
	/**
	 * Route planner failures, each tied to its own string resource.
	 */
	val plannerPoolNotCompatible = StringResource(R.string.error_planner_pool_not_compatible)
	val plannerPoolState = StringResource(R.string.error_planner_pool_state)
	val plannerPoolConstraints = StringResource(R.string.error_planner_pool_constraints)
	val plannerLowEnergy = StringResource(R.string.error_planner_low_energy)
	val plannerArrivalEnergyTooHigh = StringResource(R.string.error_planner_arrival_energy_too_high)
	val plannerUnreachable = StringResource(R.string.error_planner_unreachable)
	val plannerNoRouteFoundVehicle = StringResource(R.string.error_planner_no_route_found_vehicle)
	val plannerTimeout = StringResource(R.string.error_planner_timeout)
	val plannerGeneric = StringResource(R.string.error_planner_generic)
	val plannerRetry = StringResource(R.string.error_planner_retry)
	val plannerStationUnavailable = StringResource(R.string.error_planner_station_unavailable)
	
	/**
	 * Sign-in failures.
	 */
	val invalidPassword = StringResource(R.string.invalid_password)
	val userNotFound = StringResource(R.string.user_not_found)
	
	/**
	 * Feedback rejections, for example a rating given again within the same period.
	 */
	val feedbackAlreadyRatedInPeriod =
		StringResource(R.string.feedback_error_already_rated_in_period)
	val feedbackAlreadyRated = StringResource(R.string.feedback_error_already_rated)
	val feedbackTooOld = StringResource(R.string.feedback_error_too_old)
	
	val userShouldHaveCmp = StringResource(R.string.user_should_have_cmp)
	
	val connectorNotFound = StringResource(R.string.connector_not_found)
	
	/**
	 * The property name and the resource name differ, so search for either when changing this
	 * entry.
	 */
	val connectorNotTelreFenCompatible =
		StringResource(R.string.connector_not_remote_charge_compatible)
}
