/*
 * Runs a bound Android service that receives fused location updates while clients are bound.
 * onCreate builds the client, the request and the callback. onBind and onRebind then put the
 * service in the foreground and subscribe to updates. onUnbind removes the updates and leaves the
 * foreground. The lateinit fields are only set in onCreate, so subscribing or unsubscribing must
 * come after it.
 */
package com.veldedor.location

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import com.norvirio.android.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import notifications.NotificationOptions
import strings.TextResources
import java.util.concurrent.TimeUnit
import position.RemoveUpdatesListener
import utils.Logger
import utils.NotificationFactory

class LocationService : Service(){

    /**
     * The binder has no methods of its own. Binding clients receive only this object.
     */
    inner class LocalBinder : Binder()

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Reading any of these three fields before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var locationRequest: LocationRequest
    lateinit var locationCallback: LocationCallback
    /**
     * This is the base for all three request timings. With 30 it gives an interval of 30000 ms, a
     * fastest interval of 15000 ms and a maximum wait of 60000 ms.
     */
    val intervalSeconds = 30L
    val binder = LocalBinder()

    /**
     * Passes id 999 to the factory. This is the same id that onBind and onRebind give to
     * startForeground.
     */
    fun buildNotification(): Notification {
        return getString(R.string.app_name)
            .let { appName ->
                TextResources
                    .resolve(this, R.string.notification_location_title)
                    .let { title ->
                        NotificationFactory.create(
                            this,
                            999,
                            appName,
                            "LOCATION",
                            title,
                            R.drawable.ic_notification,
                            null,
                            NotificationOptions.DEFAULT,
                            false,
                            true,
                            true,
                            true,
                            0.0f
                        )
                    }
            }
    }

    fun subscribeToLocationUpdates() {
        Logger.log("subscribeToLocationUpdates()", "[position] [service]")
        // Starting the service as well as binding it lets the service outlive its last client.
        // onStartCommand returns START_STICKY for this start.
        startService(Intent(applicationContext, LocationService::class.java))

        try {
            // Updates arrive on the calling thread's looper. Here that is the thread that runs
            // onBind or onRebind.
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest, locationCallback, Looper.myLooper()
            )
        } catch (unlikely: SecurityException) {
            Logger.log("Lost location permissions. Couldn't remove updates. $unlikely", "[position] [service]")
        }
    }

    override fun onBind(intent: Intent): IBinder? {

        Logger.log("onBind()", "[position] [service]")

        // The service is moved to the foreground before updates are requested.
        startForeground(999, buildNotification())

        subscribeToLocationUpdates()

        return binder
    }

    override fun onCreate() {
        Logger.log("onCreate()", "[position] [service]")
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        locationRequest = LocationRequest().apply {
            interval = TimeUnit.SECONDS.toMillis(intervalSeconds)

            // Integer division: 30 / 2 gives 15 seconds.
            fastestInterval = TimeUnit.SECONDS.toMillis(intervalSeconds/2)

            maxWaitTime = TimeUnit.SECONDS.toMillis(intervalSeconds * 2)

            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        locationCallback = LocationUpdateCallback()
    }

    /**
     * Only logs. Updates are removed in onUnbind, not here.
     */
    override fun onDestroy() {
        Logger.log("onDestroy()", "[position] [service]")
    }

    override fun onRebind(intent: Intent) {
        Logger.log("onRebind()", "[position] [service]")

        startForeground(999, buildNotification())

        subscribeToLocationUpdates()
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("onStartCommand()", "[position] [service]")

        // Tells the system to recreate the service after it's been killed.
        return START_STICKY
    }

    override fun onUnbind(intent: Intent): Boolean {
        Logger.log("onUnbind()", "[position] [service]")
        Logger.log("unsubscribeToLocationUpdates()", "[position] [service]")

        try {
            // Removal completes asynchronously. RemoveUpdatesListener is handed this service and
            // is notified when the task finishes.
            fusedLocationProviderClient.removeLocationUpdates(locationCallback).addOnCompleteListener(RemoveUpdatesListener(this))

        } catch (unlikely: SecurityException) {
            Logger.log("Lost location permissions. Couldn't remove updates. $unlikely", "[position] [service]")

        }


        // Passing true also removes the foreground notification.
        stopForeground(true)

        return true  // Ensures onRebind() is called when a client re-binds.
    }

}
