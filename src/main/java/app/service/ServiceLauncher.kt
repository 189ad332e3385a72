package app.service

import android.content.Context
import android.content.Intent
import com.lorravo.feature.telreFen.services.PassService

/** Builds the intent that starts or stops the app's own service for a route. */
object ServiceLauncher {
    fun createIntent(context: Context, route: ServiceRoute): Intent =
        Intent(context, when (route) { ServiceRoute.DEFAULT -> PassService::class.java })
}
