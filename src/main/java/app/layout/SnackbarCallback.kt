package app.layout

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref

internal class SnackbarCallback(
    private val timeoutFlag: Ref.BooleanRef,
    private val owner: SnackbarOwner
) : BaseTransientBottomBar.d_2<Snackbar>() {

    /**
     * onTimeout runs only while the flag is still set, so a click from SnackbarDismissListener
     * suppresses it.
     */
    override fun a(
        transientBottomBar: Snackbar?
    ) {
        if (timeoutFlag.element) owner.onTimeout?.invoke()
        // onDismissed runs in every case, after any timeout handler.
        owner.onDismissed?.invoke()
    }
}
