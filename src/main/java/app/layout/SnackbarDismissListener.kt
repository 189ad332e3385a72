/*
 * On click, clears the shared timeout flag so SnackbarCallback skips dismissCallback, then
 * dismisses the snackbar and runs actionCallback.
 */
package app.layout

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref

internal class SnackbarDismissListener(
    private val timeoutFlag: Ref.BooleanRef,
    private val snackbar: Snackbar,
    private val owner: SnackbarMessage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        timeoutFlag.element = false
        snackbar.dismiss()
        owner.actionCallback?.invoke()
    }
}
