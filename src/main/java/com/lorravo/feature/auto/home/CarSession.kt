/*
 * Runs the car session: it watches its own lifecycle to log create, resume, pause and destroy. It
 * opens on a HomeScreen and tracks an analytics event each time the host asks for the first
 * screen.
 */
package com.lorravo.feature.auto.home

import analytics.AutoEvent
import android.content.Intent
import androidx.car.app.Screen
import androidx.car.app.Session
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import utils.logDebug

class CarSession : Session(), DefaultLifecycleObserver {

    init {
        // Registering in init means even the first onCreate is logged.
        lifecycle.addObserver(this)
    }

    override fun onCreateScreen(intent: Intent): Screen {
        AutoEvent().track()
        return HomeScreen(carContext)
    }

    override fun onCreate(owner: LifecycleOwner) = logDebug("onCreate", "AA Surface")

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) = logDebug("onResume", "AA Surface")

    override fun onPause(owner: LifecycleOwner) = logDebug("onPause", "AA Surface")

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) = logDebug("onDestroy", "AA Surface")
}
