/*
 * Sets the view model's isLoading flag to true.
 */
package app.account

private class SendStartJob(private val viewModel: UserAccountActivityVM) {

    fun invokeSuspend() {
        viewModel.isLoading.value = true
    }
}
