/*
 * Toasts the localized account-deletion e-mail notice, resolved through the view model's context,
 * then runs onSuccess.
 */
package app.account

import app.drawing.JsonUtils.showToast
import text.localizedString
import app.usecases.EmptyResponse
import com.norvirio.android.R

private class DeleteAccountWatcher(
    val value: EmptyResponse?,
    val viewModel: UserAccountActivityVM,
    val onSuccess: () -> Unit,
) {

    fun invokeSuspend() {
        showToast(localizedString(viewModel.ctx, R.string.user_account_edit_delete_email))
        onSuccess.invoke()
    }
}
