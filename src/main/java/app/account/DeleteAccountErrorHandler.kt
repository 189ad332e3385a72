package app.account

import androidx.car.app.utils.p_2
import app.drawing.JsonUtils.showToast
import app.errors.userMessage

/**
 * The toast is shown before onError runs.
 */
private class DeleteAccountErrorHandler(val error: Throwable, val onError: () -> Unit) {

    fun invokeSuspend() {
        showToast(p_2.d(userMessage(error)))
        onError()
    }
}
