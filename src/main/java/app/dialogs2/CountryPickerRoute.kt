/*
 * Declares the country picker route as one shared instance at a fixed path with no id, and a
 * listener that gets the chosen CountryModel as receiver.
 */
package app.dialogs2

import app.model.CountryModel
import navigation.Route
import app.routing.RouteListener

internal class CountryPickerRoute(path : String, id : Int?) : Route(path, id) {

    companion object {
        @JvmField
        val route = CountryPickerRoute("/dialog/CountryPicker", null)
    }

    interface CountryPickerListener: RouteListener {
        fun CountryModel.onSelect()
    }
}
