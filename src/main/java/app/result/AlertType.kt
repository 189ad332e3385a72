package app.result

/**
 * The kind of an alert, which picks its icon (see iconResource). The charging kinds share their
 * icon with the user-error alerts, which call them by the icon's name (the companion names).
 */
enum class AlertType {
    FOOD, REST, HOTEL, SHOP, WC, WI_FI, HANDICAPPED, PARK, ATTRACTION,
    CHARGING_CONNECTOR, CHARGING_TYPE, CHARGING_STATION, CHARGING_VISIBLE, CHARGING_PROVIDER, CHARGING_RFID,
    CHARGING_OPEN_DAYS, CHARGING_LOCATION, CHARGING_TWENTY_FOUR_HOURS, CHARGING_PLUG, SERVICE_CONTACT;

    companion object {
        val Hourglass = CHARGING_CONNECTOR
        val AlertCircle = CHARGING_TYPE
        val Route = CHARGING_STATION
        val Car = CHARGING_VISIBLE
        val WifiOff = CHARGING_RFID
        val Clock = CHARGING_OPEN_DAYS
        val RouteOff = CHARGING_TWENTY_FOUR_HOURS
        val StationOff = CHARGING_PLUG
        val PhoneMissedCall = SERVICE_CONTACT
    }
}
