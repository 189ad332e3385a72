/*
 * Connects a location tracker's client to a lifecycle owner. ON_PAUSE pauses the client, ON_RESUME
 * resumes it, and ON_DESTROY stops it and then releases it. Every other event is ignored.
 */
package com.veldedor.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import tracking.LocationTracker

class LocationObserver(val tracker: LocationTracker) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_PAUSE -> tracker.client.pause()
            Lifecycle.Event.ON_RESUME -> tracker.client.resume()
            Lifecycle.Event.ON_DESTROY -> {
                // The client is stopped before it is released.
                tracker.client.stop();
                tracker.client.release()
            }
            else -> {}
        }
    }
}
