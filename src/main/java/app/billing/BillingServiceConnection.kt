/*
 * Turns the bound billing service's binder into its interface by a reflective asInterface call
 * when the connection opens, and stores the result in BillingConnectionHolder.
 */
package app.billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import platform.ContextProvider
import safety.ExceptionSafety

class BillingServiceConnection() : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = ContextProvider.applicationContext()
        var binder: Any? = null
        if (!ExceptionSafety.isFailing(ReflectionHelper::class.java)) {
            try {
                binder = ReflectionHelper.invoke(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf(service)
                )
            } catch (e: Throwable) {
                ExceptionSafety.handleFailure(ReflectionHelper::class.java, e)
            }
        }
        // The assignment is unconditional, so a flagged or failed reflective call stores null over
        // any earlier binder; disconnecting leaves the stored value as it is.
        BillingConnectionHolder.binder = binder
    }

    override fun onServiceDisconnected(name: ComponentName) {
        //nothing to do
    }

}
