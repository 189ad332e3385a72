package app.core2

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

interface PermissionHost {
    /**
     * Receives true only when the whole request was granted.
     */
    val resultCallback: ((Boolean) -> Unit)?
    val activity2: ComponentActivity

    /**
     * Requests the specified permission to be granted.
     *
     * @param permission the permission to be granted
     * @param callback the callback to be invoked when the permission is granted,
     *                 denied, or should show a rationale
     */
    fun requestPermission(permission: String, callback: PermissionCallback): Unit?
    /**
     * Holds a single pending check, so a new request replaces the previous one.
     */
    fun setPendingCallback(callback: PermissionRationaleCheck)
    /**
     * May be null, in which case no request is launched.
     */
    val permissionsLauncher: ActivityResultLauncher<Array<String>>?
}
