/*
 * Callable that passes the dialog and its url to the dialog's current navigator. Nothing happens
 * when no navigator is set.
 */
package app.login.apple

import com.lorravo.feature.login.apple.presentation.AppleDialog

class AppleLoginAction(
    private val dialog: AppleDialog,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        val appleDialog = dialog
        appleDialog.navigator.value?.onDialogResult(appleDialog, url)
    }
}
