/*
 * Maps each AlertType to the drawable id of its icon. Amenity types use the amenity icon set, and
 * charging and service types use general design icons.
 */
package app.ui2

import app.result.AlertType
import com.norvirio.android.R

/** The drawable resource of the icon for an alert type. */
internal fun AlertType.iconResource():Int{
    // The when is the value of an expression, so it must cover every AlertType. A new constant
    // without a branch stops compilation instead of falling through to a default icon.
    val idResource=when(this){
        AlertType.FOOD->R.drawable.design_ic_amenity_drinks_out
        AlertType.REST->R.drawable.design_ic_amenity_restoration_out
        AlertType.HOTEL->R.drawable.design_ic_amenity_lodging_out
        AlertType.SHOP->R.drawable.design_ic_amenity_shop_out
        AlertType.WC->R.drawable.design_ic_amenity_restroom_out
        AlertType.WI_FI ->R.drawable.design_ic_amenity_internet_access_out
        AlertType.HANDICAPPED->R.drawable.design_ic_amenity_baby_area_out
        AlertType.PARK->R.drawable.design_ic_amenity_park_out
        AlertType.ATTRACTION->R.drawable.design_ic_amenity_tourist_attraction_out
        AlertType.CHARGING_CONNECTOR->R.drawable.design_ic_hourglass
        AlertType.CHARGING_TYPE->R.drawable.design_ic_alert_circle
        AlertType.CHARGING_STATION->R.drawable.design_ic_route
        AlertType.CHARGING_VISIBLE->R.drawable.design_ic_car
        AlertType.CHARGING_PROVIDER->R.drawable.design_ic_question_circle
        AlertType.CHARGING_RFID->R.drawable.design_ic_wifi_off
        AlertType.CHARGING_OPEN_DAYS->R.drawable.design_ic_clock
        AlertType.CHARGING_LOCATION->R.drawable.design_ic_close_circle
        AlertType.CHARGING_TWENTY_FOUR_HOURS->R.drawable.design_ic_route_off
        AlertType.CHARGING_PLUG->R.drawable.design_ic_station_off
        AlertType.SERVICE_CONTACT->R.drawable.design_ic_phone_missed_call
    }
    return idResource
}

/** The same mapping, called as AmenityIcons::iconResource. */
internal object AmenityIcons {
    /**
     * Gives callers that take a function of AlertType a plain member to reference, returning the
     * same id as the extension.
     */
    fun iconResource(type: AlertType): Int = type.iconResource()
}
