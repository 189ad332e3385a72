/*
 * Hosts the car app: each new session makes this service the shared instance, binds it to the
 * location service, and returns a CarSession that is also stored in CarSessionHolder. The
 * companion's helpers act on that shared instance. Destroying the service drops the binding and
 * clears the reference only if this service is still the current one.
 */
package com.lorravo.feature.auto.home

import analytics.AutoEvent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.car.app.CarAppService
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import carapp.CarSessionHolder
import com.norvirio.android.R
import com.veldedor.location.LocationService
import app.result.AppConfig
import environment.Environment

class AutoService : CarAppService() {

    companion object {

        var instance: AutoService? = null

        fun rebindLocationService() {
            // Unbinding first avoids a second binding on the same connection; unbindService throws
            // when the connection is not registered, and runCatching swallows that as well as a
            // missing instance.
            runCatching { instance?.unbindService(instance?.locationConnection!!) }
            instance?.bindService(Intent(instance, LocationService::class.java), instance?.locationConnection!!, Context.BIND_AUTO_CREATE)
        }

        fun unbindLocationService() {
            runCatching { instance?.unbindService(instance?.locationConnection!!) }
        }
    }

    val locationConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocationService.LocalBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    override fun onCreateSession(): Session {
        // Set before the rebind, because the rebind reads the instance.
        instance = this
        rebindLocationService()
        AutoEvent().track()
        return CarSession().also { CarSessionHolder.session = it }
    }

    override fun onDestroy() {
        // An older service being destroyed leaves a newer instance and its binding alone.
        if (instance === this) {
            unbindLocationService()
            instance = null
        }
        super.onDestroy()
    }

    override fun createHostValidator(): HostValidator {
        return when (AppConfig.environment()) {
            Environment.DEVELOPMENT -> HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
            else -> HostValidator.Builder(applicationContext)
                .addAllowedHosts(R.array.hosts_allowlist_sample)
                .build()
        }
    }

    override fun unbindService(conn: ServiceConnection) {
        // The comparison also keeps unbindLocationService, which calls back into this method with
        // locationConnection, from looping.
        if (conn != locationConnection) {
            unbindLocationService()
        }
        super.unbindService(conn)
    }
}
