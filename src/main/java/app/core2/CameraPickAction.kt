/*
 * Runs after an earlier permission grant and opens the picker's camera, chooser or gallery. On a
 * device that reports any camera, it asks the host's media helper for the camera permission and
 * passes CameraCaptureAction as the callback, so nothing opens until that second grant arrives.
 * The constructor flag then picks between a direct image capture and a chooser. Denial and
 * rationale are ignored at both steps, and nothing opens when the host has no picker config.
 */
package app.core2

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import app.drawing.CameraPermissions

class CameraPickAction(private val host: MediaPickerHost,
                       private val cameraCapture: Boolean) : PermissionCallback {
    override fun onGranted() {
        val context = host.activity2
        val permissions = CameraPermissions.permissions
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            host.mediaHelper.requestPermissions(listOf(Manifest.permission.CAMERA), CameraCaptureAction(host, cameraCapture))
        } else {
            // Without a camera, images are picked from the gallery instead
            val picker = host.pickerConfig
            if (picker != null) {
                val activity: ComponentActivity = host.activity2
                picker.openGallery(activity)
            }
        }
    }

    override fun onDenied() = Unit
    override fun onShowRationale() = Unit

    private class CameraCaptureAction(
        private val host: MediaPickerHost,
        private val cameraCapture: Boolean
    ) : PermissionCallback {
        override fun onGranted() {
            when {
                // True sends the user straight to capturing an image, while false opens the
                // chooser instead.
                cameraCapture -> {
                    val picker = host.pickerConfig
                    if (picker != null) {
                        val activity: ComponentActivity = host.activity2
                        picker.openCameraForImage(activity)
                    }
                }
                else -> {
                    val picker = host.pickerConfig
                    if (picker != null) {
                        val activity: ComponentActivity = host.activity2
                        picker.openChooser(activity)
                    }
                }
            }
        }

        override fun onDenied() = Unit
        override fun onShowRationale() = Unit
    }
}
