package pool.details

import app.analytics.events.SignInRequiredEvent
import app.dialogs.BaseActivity
import app.prompts.SignInRequiredDialog
import com.norvirio.android.R

/**
 * Callable action that prompts sign-in before contributing from pool details.
 */
class SignInRequiredAction(
    private val listener: PoolDetailsVMListener,
    private val activity: BaseActivity
) : () -> Unit {

    /**
     * Shows the prompt tagged with the map page and pool details origin for analytics.
     */
    override fun invoke() {
        SignInRequiredDialog.showSignInRequiredDialog(
            activity,
            SignInRequiredEvent.Page.Map,
            SignInRequiredEvent.Origin.Pool_Details,
            activity.getString(R.string.signinrequired_title_contribute),
            { ContributeIconComposable() },
            activity.getString(R.string.signinrequired_content_contribute),
            false
        )
    }
}
