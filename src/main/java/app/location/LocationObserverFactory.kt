package app.location

import android.content.Context
import android.location.Location
import androidx.lifecycle.LifecycleObserver
import com.veldedor.location.LocationObserver
import tracking.LocationTracker

/** Builds the observer that follows the device location with its owner's lifecycle. */
object LocationObserverFactory {
    fun create(context: Context, callback: ((Location) -> Unit)?): LifecycleObserver =
        LocationObserver(LocationTracker(context, callback))
}
