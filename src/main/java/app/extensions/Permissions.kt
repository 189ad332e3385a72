package app.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Either location permission lets the app follow the user's position. */
val locationPermissions: List<String> = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/** Runs [block] when one of [permissions] is granted, else [otherwise] when given. */
fun Context.trackIfEnabled(permissions: List<String>, otherwise: (() -> Unit)?, block: () -> Unit) {
    if (permissions.any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) block() else otherwise?.invoke()
}
