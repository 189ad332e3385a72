package app.result

import com.norvirio.android.R
import l10.a_2

/**
 * Each entry wraps a string resource id in a_2, which toLocalizedString turns into text from the
 * application resources.
 */
object ErrorResources {
	val timeout = a_2(R.string.error_timeout)
	val server = a_2(R.string.error_server)
	val plannerDeparture = a_2(R.string.error_planner_departure)
	val plannerArrival = a_2(R.string.error_planner_arrival)
	val unknown = a_2(R.string.error_unknown)
	val noInternet = a_2(R.string.error_no_internet)
	val notFound = a_2(R.string.error_not_found)
	val oops = a_2(R.string.generic_oops)
	val insufficientBalance = a_2(R.string.insufficient_balance)
	val chargePointNotFound = a_2(R.string.charge_point_not_found)
	val ohNo = a_2(R.string.generic_oh_no)
	val tryAgainLater = a_2(R.string.generic_try_again_later)
	val stayConnected = a_2(R.string.generic_stay_connected)
	
	val plannerPoolNotCompatible = a_2(R.string.error_planner_pool_not_compatible)
	val plannerPoolState = a_2(R.string.error_planner_pool_state)
	val plannerPoolConstraints = a_2(R.string.error_planner_pool_constraints)
	val plannerLowEnergy = a_2(R.string.error_planner_low_energy)
	val plannerArrivalEnergyTooHigh = a_2(R.string.error_planner_arrival_energy_too_high)
	val plannerUnreachable = a_2(R.string.error_planner_unreachable)
	val plannerNoRouteFoundVehicle = a_2(R.string.error_planner_no_route_found_vehicle)
	val plannerTimeout = a_2(R.string.error_planner_timeout)
	val plannerGeneric = a_2(R.string.error_planner_generic)
	val plannerRetry = a_2(R.string.error_planner_retry)
	val plannerStationUnavailable = a_2(R.string.error_planner_station_unavailable)
	
	val invalidPassword = a_2(R.string.invalid_password)
	val userNotFound = a_2(R.string.user_not_found)
	
	/**
	 * Already rated in the period and already rated are separate cases, each with its own resource
	 * string.
	 */
	val feedbackAlreadyRatedInPeriod =
		a_2(R.string.feedback_error_already_rated_in_period)
	val feedbackAlreadyRated = a_2(R.string.feedback_error_already_rated)
	val feedbackTooOld = a_2(R.string.feedback_error_too_old)
	
	val userShouldHaveCmp = a_2(R.string.user_should_have_cmp)
	
	val connectorNotFound = a_2(R.string.connector_not_found)
	
	val connectorNotTelreFenCompatible =
		a_2(R.string.connector_not_remote_charge_compatible)
}
