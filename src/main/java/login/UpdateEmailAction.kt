/*
 * Callback that writes the received email into the view model's email text flow.
 */
package login

class UpdateEmailAction(
    val viewModel: LoginActivityRegisterVM
) : (String) -> Unit {
    override fun invoke(email: String) {
        viewModel.emailText.value = email
    }
}
