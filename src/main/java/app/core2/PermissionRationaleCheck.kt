/*
 * Turns a granted flag into one callback: onGranted on a grant, otherwise onShowRationale if any
 * listed permission needs a rationale, otherwise onDenied.
 */
package app.core2

class PermissionRationaleCheck(private val callback: PermissionCallback,
                               private val host: PermissionHost,
                               private val permissions: List<String>) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        when {
            granted -> callback.onGranted()
            permissions.map { host.activity2.shouldShowRequestPermissionRationale(it) }
                .any { it } -> callback.onShowRationale()
            else -> callback.onDenied()
        }
    }
}
