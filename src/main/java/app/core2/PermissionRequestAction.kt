/*
 * Registers a rationale check as the host's pending callback, then launches the request for all
 * listed permissions, and nothing launches when the host has no launcher.
 */
package app.core2

class PermissionRequestAction(private val callback: PermissionCallback,
                              private val host: PermissionHost,
                              private val permissions: List<String>) : () -> Unit {
    override fun invoke() {
        host.setPendingCallback(PermissionRationaleCheck(callback, host, permissions))
        host.permissionsLauncher?.launch(permissions.toTypedArray())
    }
}
