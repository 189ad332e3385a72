package login

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VerifyEmailAction(
    private val viewModel: LoginActivityVM,
    private val email: String,
    private val onSuccess: () -> Unit,
) : Function0<Unit> {
    /**
     * Runs onSuccess once for each value the validation flow emits. An error goes to
     * AcceptCguErrorCollector instead.
     */
    override fun invoke() {
        with(viewModel) {
            emailValidator(email)
                .onEach {
                    onSuccess()
                }
                .catch { AcceptCguErrorCollector(viewModel)(this, it) }
                .launchIn(scope())
        }
    }
}
