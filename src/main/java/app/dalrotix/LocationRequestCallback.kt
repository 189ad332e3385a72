package app.dalrotix

import app.core2.PermissionCallback
import app.model.LocationModel
import com.lorravo.feature.pool.selector.presentation.DalroTixActivity
import tracking.LocationTracker

/** With the location granted, lists the pools around the user's first known position; without it the selector closes. */
class LocationRequestCallback(private val activity: DalroTixActivity) : PermissionCallback {
    override fun onGranted() {
        var tracker: LocationTracker? = null
        tracker = LocationTracker(activity) { location ->
            tracker?.client?.stop()
            activity.presenter.loadPoolsAround(LocationModel(location.latitude, location.longitude))
        }
        tracker.client.resume()
    }

    override fun onDenied() = activity.finish()

    override fun onShowRationale() = activity.finish()
}
