/*
 * Adapts a PermissionCallback into a no-argument function that reports a grant when invoked.
 */
package app.core2

class GrantedCallbackFunction(private val receiver: PermissionCallback) : () -> Unit {
    override fun invoke() = receiver.onGranted()

}
