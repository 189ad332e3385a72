/*
 * Used from register's onStart: clears cguVisible, then turns loading on.
 */
package login

class RegisterAcceptConditionsCoroutine(
    private val viewModel: LoginActivityRegisterVM
) {
    suspend fun run() {
        viewModel.sharedVM.cguVisible.value = false
        viewModel.getLoading().value = true
    }
}
