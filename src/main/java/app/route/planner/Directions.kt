package app.route.planner

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.model.LocationModel
import app.state.StateHolder

/** Opens the device's maps app with directions to [location] (a `geo:` intent). */
fun Context.openDirections(location: LocationModel) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}")))
}

/** Directions to the arrival of the route the planner shows; nothing while none is planned. */
fun Context.openDirectionsToArrival() {
    StateHolder.state.value?.selected?.itemSource?.arrival?.location?.let { openDirections(it) }
}
