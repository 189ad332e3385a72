package report

import com.norvirio.android.R

/**
 * Why a pool is reported; value is the code the community API reads and sends back.
 */
enum class ReportReason(val value: String) {
    SpaceOccupied("space_occupied"),
    TemporarilyInaccessible("temporarily_inaccessible"),
    DefinitelyClosed("definitely_closed"),
    DeliveredLowPower("delivered_low_power"),
    NetworkReachabilityOrAuthenticationFailed("network_reachability_or_authentication_failed"),
    SessionNotStarting("session_not_starting"),
    SessionInterrupted("session_interrupted"),
    ConnectorDamaged("connector_damaged"),
    PoolPoweredOff("pool_powered_off"),
    Unknown("unknown");

    /** The label of this reason. */
    val labelKey get() = app.result.StringResource(when (this) {
        SpaceOccupied -> R.string.space_occupied
        TemporarilyInaccessible -> R.string.station_temporarily_inaccessible
        DefinitelyClosed -> R.string.pool_definitly_closed
        DeliveredLowPower -> R.string.low_delivered_power
        NetworkReachabilityOrAuthenticationFailed -> R.string.network_authentication_impossible
        SessionNotStarting -> R.string.charge_session_did_not_start
        SessionInterrupted -> R.string.charge_session_interrupted
        ConnectorDamaged -> R.string.station_damaged
        PoolPoweredOff -> R.string.station_not_powered
        Unknown -> R.string.generic_unknown
    })

    companion object {
        /** The reasons of a charge that failed or went wrong, in the order the report page shows them. */
        val chargeProblemReasons
            get() = listOf(DeliveredLowPower, NetworkReachabilityOrAuthenticationFailed, SessionNotStarting, SessionInterrupted, ConnectorDamaged, PoolPoweredOff)

        fun notAccessibleReasons() = listOf(SpaceOccupied, TemporarilyInaccessible, DefinitelyClosed)
    }

    object Categories {
        /** Reasons whose report needs a comment to make sense. */
        fun commentRequiredReasons() = notAccessibleReasons() + Unknown
    }
}
