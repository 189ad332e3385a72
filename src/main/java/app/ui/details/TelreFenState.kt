package app.ui.details

/** What the connector details sheet offers for a remote charge, in the order the view model checks. */
enum class TelreFenState { HAS_CHARGE_IN_PROGRESS, CAN_LAUNCH_REMOTE_CHARGE, CAN_CHARGE_WITH_PASS, CAN_BUY_PASS, NOTHING }
