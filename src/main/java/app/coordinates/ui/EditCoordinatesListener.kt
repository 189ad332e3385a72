package app.coordinates.ui

import map.model.MapEventsListener

/** The coordinates screen's actions: the map's events, saving the position and switching the map type. */
interface EditCoordinatesListener : MapEventsListener {
    fun onSave()
    fun toggleMapType()
}
