/*
 * Function object that, when invoked, shows the sign-in-required prompt for contributing. It
 * passes the Map referrer and the Pool_Details feature, the contribute title and content strings,
 * and the Contribute illustration. The illustration is handed over as a lambda, so the drawable is
 * resolved only when the dialog asks for it.
 */
package pool.details

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import app.dialogs.BaseActivity
import app.prompts.SignInRequiredDialog
import app.illustrations.Illustrations
import app.theme.IllustrationType
import com.norvirio.android.R

class SignInRequiredAction(
    private val listener: PoolDetailsVMListener,
    private val activity: BaseActivity
) : () -> Unit {

    override fun invoke() {
        SignInRequiredDialog.showSignInRequiredDialog(
            activity,
            RegistrationReferrer.Map,
            RegistrationFeature.Pool_Details,
            activity.getString(R.string.signinrequired_title_contribute),
            { Illustrations.drawable(IllustrationType.Contribute) },
            activity.getString(R.string.signinrequired_content_contribute),
            false
        )
    }
}
