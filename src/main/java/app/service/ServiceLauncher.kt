package app.service

import android.content.Context
import android.content.Intent

/** Builds the intent that starts or stops the app's own service for a route. */
object ServiceLauncher {
    fun createIntent(context: Context, route: ServiceRoute): Intent =
        Intent("${context.packageName}.service.${route.name}").setPackage(context.packageName)
}
