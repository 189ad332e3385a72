/*
 * Binds a credential and a boolean state flow to a two-argument callback so it can be run later
 * with no arguments.
 */
package login

import app.model.SocialLoginCredential
import kotlinx.coroutines.flow.MutableStateFlow

class PairedAction(
    private val callback: (SocialLoginCredential, MutableStateFlow<Boolean>) -> Unit,
    private val value: SocialLoginCredential,
    private val state: MutableStateFlow<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        (callback).invoke(value, state)
    }
}
