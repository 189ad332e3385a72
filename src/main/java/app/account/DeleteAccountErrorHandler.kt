/*
 * Shows a toast with the error's user-facing message, then calls onError.
 */
package app.account

import app.drawing.JsonUtils.showToast
import app.errors.userMessage

private class DeleteAccountErrorHandler(val error: Throwable, val onError: () -> Unit) {

    fun invokeSuspend() {
        showToast(userMessage(error).toString())
        onError()
    }
}
