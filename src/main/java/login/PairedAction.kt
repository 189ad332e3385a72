package login

import app.model.SocialLoginCredential
import t30.a1_2

class PairedAction(
    private val callback: (SocialLoginCredential, a1_2<Boolean>) -> Unit,
    private val value: SocialLoginCredential,
    private val state: a1_2<Boolean>
) : Function0<Unit> {
    /**
     * Binds a credential and its state so the callback can run later without arguments.
     */
    override fun invoke() {
        (callback).invoke(value, state)
    }
}
