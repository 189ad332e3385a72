package app.core2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.activity.ComponentActivity
import app.drawing.CameraPermissions
import java.io.IOException

/**
 * Asks for camera permission on devices with a camera, otherwise falls back to picking from the
 * gallery; denial and rationale are ignored.
 */
class CameraPickAction(private val host: MediaPickerHost,
                       private val cameraCapture: Boolean) : PermissionCallback {
    override fun onGranted() {
        val context = host.activity2
        val permissions = CameraPermissions.permissions
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // The capture flow only starts from the nested callback once the camera permission is
            // granted.
            host.mediaHelper.requestPermissions(listOf(Manifest.permission.CAMERA), CameraCaptureAction(host, cameraCapture))
        } else {
            // Without a camera, images are picked from the gallery instead
            val picker = host.pickerConfig
            if (picker != null) {
                val activity: ComponentActivity = host.activity2
                picker.a()
                val caller = g60.b_2.b(activity)
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.e)
                // Each flow uses its own request code (34962, 34963, 34964), so results can be
                // told apart.
                caller.a(intent, 34962)
            }
        }
    }

    override fun onDenied() = Unit
    override fun onShowRationale() = Unit

    private class CameraCaptureAction(
        private val host: MediaPickerHost,
        private val cameraCapture: Boolean
    ) : PermissionCallback {
        /**
         * Runs after the camera permission is granted and does nothing if pickerConfig is null.
         */
        override fun onGranted() {
            when {
                cameraCapture -> {
                    val picker = host.pickerConfig
                    if (picker != null) {
                        val activity: ComponentActivity = host.activity2
                        picker.a()
                        val caller = g60.b_2.b(activity)
                        val appContext: Context = picker.b
                        picker.a = g60.e_2.c(appContext)
                        picker.g()
                        // Throws if none of the three caller fields is set.
                        val callerContext: Context = (caller.b ?: caller.a?.activity ?: caller.c?.activity)!!
                        val fileUri: Uri = picker.a!!.a
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // A failure while granting access is only logged, and the capture intent
                        // is still tried.
                        try {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                            // Every app that may handle the capture needs access to the output file
                            val handlers: List<ResolveInfo> = callerContext.packageManager
                                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                            for (info in handlers) {
                                callerContext.grantUriPermission(
                                    info.activityInfo.packageName,
                                    fileUri,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Null when no installed activity handles the capture intent; then
                        // picker.a() is called instead of launching.
                        val handler = intent.resolveActivity(appContext.packageManager)
                        if (handler != null) {
                            caller.a(intent, 34964)
                        } else {
                            Log.e("EasyImage", "No app capable of handling camera intent")
                            picker.a()
                        }
                    }
                }
                else -> {
                    val picker = host.pickerConfig
                    if (picker != null) {
                        val activity: ComponentActivity = host.activity2
                        picker.a()
                        val caller = g60.b_2.b(activity)
                        // An IOException here is logged and picker.a() is called, so no request is
                        // launched.
                        try {
                            picker.a = g60.e_2.c(picker.b)
                            picker.g()
                            val callerActivity: Activity = (caller.b ?: caller.a?.activity ?: caller.c?.activity)!!
                            caller.a(g60.f_2.a(callerActivity, picker.c, picker.f, picker.a!!.a, picker.e), 34963)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            picker.a()
                        }
                    }
                }
            }
        }

        override fun onDenied() = Unit
        override fun onShowRationale() = Unit
    }
}
