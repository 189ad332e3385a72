/*
 * Forwards one permission's granted flag unchanged to the host's result callback, if one is set.
 */
package app.core2

import androidx.activity.result.ActivityResultCallback

class SinglePermissionResultHandler(private val owner: PermissionHost) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        owner.resultCallback?.invoke(result)
    }
}
