package app.drawing

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The permissions that picking or taking a picture needs, and the check that asks for them.
 */
object CameraPermissions {
    val permissions: List<String>
        get() = listOf(Manifest.permission.CAMERA, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Runs [onGranted] when every permission is already granted, else [onMissing]; null without a context. */
    fun request(context: Context?, missingPermissions: List<String>, onMissing: () -> Unit, onGranted: () -> Unit): Unit? = context?.let { ctx ->
        if (missingPermissions.all { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }) onGranted() else onMissing()
    }
}
