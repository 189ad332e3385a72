/*
 * Signs in with a social credential. A flow calls the token login with the owner's register use
 * case and re-emits each ApiResult through emitToFlow. The owner's applyLoginWith then runs that
 * flow for the activity, driving the progress flag.
 */
package login

import app.login.apple2.LoginWithTokenSuspend
import app.model.AuthenticatedUserModel
import app.model.SocialLoginCredential
import app.result.ApiResult
import app.result.emitToFlow
import com.lorravo.feature.login.activity.presentation.LoginActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/** Signs in with a checked Facebook credential: its token is exchanged for the user. */
class SocialLoginCredentialHandler(private val owner: LoginActivityVM, private val activity: LoginActivity) {
    /**
     * The flow is cold, so the token call runs only when applyLoginWith collects it.
     */
    fun invoke(credential: SocialLoginCredential, progress: MutableStateFlow<Boolean>) = owner.applyLoginWith(
        flow<ApiResult<Throwable, AuthenticatedUserModel>> { LoginWithTokenSuspend(owner.registerUseCase, credential.token)(this) }
            .transform { emitToFlow(it, this) },
        activity,
        progress,
    )
}
