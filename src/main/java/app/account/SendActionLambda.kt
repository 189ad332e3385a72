package app.account

/** The save of the account form once every field is valid: sends the form, then closes the screen. */
class SendActionLambda(private val viewModel: UserAccountActivityVM) : () -> Unit {
    override fun invoke() = viewModel.send(ActivityRegistration)
}
