/*
 * Runs one password-reset request for the current email, raising the sending flag around it and
 * storing success or error in sendResult.
 */
package forgotpassword

import app.result.errorMaybe
import app.result.successMaybe
import app.usecases.collectIn as launchFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SendPasswordAction(private val vm : ForgotPasswordDialogVM) : () -> Unit {
    override fun invoke() {
        vm.repository.load(vm.email.value)
            .onStart { vm.isSending.value = true }
            .onCompletion { vm.isSending.value = false }
            .launchFlow(vm.coroutineScope, { vm.sendResult.value = errorMaybe(it) }) { vm.sendResult.value = successMaybe(Unit) }
    }
}
