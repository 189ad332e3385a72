/*
 * Callable with no arguments that first runs the optional CollapseSheetLambda, then shows the
 * sign-in-required dialog for pool details from the map.
 */
package app.prompts

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import com.lorravo.feature.home.presentation.CollapseSheetLambda
import com.norvirio.android.R
import app.dialogs.BaseActivity
import text.StatusCodes

class SignInPoolAction(
    private val host: BaseActivity,
    private val callback: CollapseSheetLambda?
) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
        // Strings are resolved through host.activity(), and the flag is false.
        SignInRequiredDialog.showSignInRequiredDialog(host, RegistrationReferrer.Map, RegistrationFeature.Pool_Details, StatusCodes.string(host.activity(), R.string.signinrequired_title_pool), SignInPoolIllustration, StatusCodes.string(host.activity(), R.string.signinrequired_content_pool), false)
    }
}
