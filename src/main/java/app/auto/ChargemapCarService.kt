/*
 * Car app service base that stores each new session in a shared holder and checks connecting
 * hosts. It keeps a binding to the location service for its whole lifetime. onCreate stores the
 * instance in the companion, drops any earlier binding, then binds with auto-create; onDestroy
 * unbinds. Subclasses supply the session through createAutoSession.
 */
package app.auto

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.car.app.CarAppService
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import app.core2.AppBuild
import app.core2.AppGlobals
import app.session.SessionHolder
import com.lorravo.auto.AutoSession
import com.lorravo.core.utils.location.LocationService
import com.norvirio.android.R

abstract class ChargemapCarService : CarAppService() {

    companion object {
        /**
         * Set in onCreate, so disconnectLocation can reach the running service.
         */
        var instance: ChargemapCarService? = null

        fun disconnectLocation() {
            // unbindService throws when the connection is not bound, as on the call in onCreate
            // before binding; runCatching swallows that.
            runCatching {
                val service = instance ?: return
                service.unbindService(service.locationConnection)
            }
        }
    }

    private val locationConnection = LocationConnection()

    private class LocationConnection() : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            (service as LocationService.LocationBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    // Debug builds accept any host, other builds only the hosts from the allowlist resource
    final override fun createHostValidator(): HostValidator {
        return when (AppGlobals.appBuild) {
            AppBuild.DEBUG -> HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
            else -> HostValidator.Builder(applicationContext)
                .addAllowedHosts(R.array.hosts_allowlist_sample)
                .build()
        }
    }

    abstract fun createAutoSession(): AutoSession

    final override fun onCreateSession(): Session {
        // Each new session is also published to SessionHolder.session.
        return createAutoSession().also { SessionHolder.session = it }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        disconnectLocation()

        instance?.bindService(
            Intent(instance, LocationService::class.java), // client will launch this service
            locationConnection, // used to interact with the service
            Context.BIND_AUTO_CREATE
        )
    }

    final override fun onDestroy() {
        super.onDestroy()
        unbindService(locationConnection) //disconnect this client
    }

    /**
     * Unbinding any other connection first drops the location binding too. The location connection
     * itself goes straight to the platform, which keeps disconnectLocation from recursing.
     */
    final override fun unbindService(conn: ServiceConnection) {
        if (conn != locationConnection) {
            disconnectLocation()
        }
        super.unbindService(conn)
    }
}
