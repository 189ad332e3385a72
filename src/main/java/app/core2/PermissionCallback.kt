package app.core2

/**
 * Callbacks for the outcome of a permission request.
 */
interface PermissionCallback {
    /**
     * Called when the requested permission is granted by the user.
     */
    fun onGranted()

    /**
     * Called when the requested permission is denied by the user.
     */
    fun onDenied()

    /**
     * Called when the request was denied and a rationale for the permission should be shown.
     */
    fun onShowRationale()
}
