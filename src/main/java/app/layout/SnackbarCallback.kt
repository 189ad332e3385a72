package app.layout

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref

internal class SnackbarCallback(
    private val timeoutFlag: Ref.BooleanRef,
    private val owner: SnackbarMessage
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    /**
     * dismissCallback runs only while the flag is still set, so a click from SnackbarDismissListener
     * suppresses it.
     */
    override fun onDismissed(
        transientBottomBar: Snackbar?, event: Int
    ) {
        if (timeoutFlag.element) owner.dismissCallback?.invoke()
        // shownCallback runs in every case, after any dismiss handler.
        owner.shownCallback?.invoke()
    }
}
