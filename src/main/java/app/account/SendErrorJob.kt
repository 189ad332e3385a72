/*
 * Sets the view model's isLoading flag back to false.
 */
package app.account

private class SendErrorJob(private val viewModel: UserAccountActivityVM) {

    fun invokeSuspend() {
        viewModel.isLoading.value = false
    }
}
