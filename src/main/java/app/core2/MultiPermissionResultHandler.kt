/*
 * Reports true to the host's result callback only when every requested permission came back
 * granted, and an empty map also counts as granted.
 */
package app.core2

import androidx.activity.result.ActivityResultCallback

class MultiPermissionResultHandler(private val owner: PermissionHost) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        owner.resultCallback?.invoke(result.values.all { it })
    }
}
