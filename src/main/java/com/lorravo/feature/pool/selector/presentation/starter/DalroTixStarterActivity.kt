/*
 * Gates the pool selector behind sign-in and draws no content of its own. In initListeners it
 * either closes and shows a sign-in-required dialog, or navigates to PoolSelectorRoute with the
 * signed-in user. When a result comes back, it relays the backToMap flag for a successful request
 * 162 and then finishes, so it never stays open after a launched screen returns.
 */
package com.lorravo.feature.pool.selector.presentation.starter

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import com.norvirio.android.R
import app.session.requireUser
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import navigation.routeArgs
import prompts.showSignInRequiredDialog
import route.ContributeAction
import route.PoolSelectorRoute
import route.PoolSelectorStarterRoute
import navigation.Navigator
import signin.rememberSignInHeader
import theme.SignInDialogType
import app.core2.TransitionAnim

class DalroTixStarterActivity : BaseActivity() {

    private val args by routeArgs(PoolSelectorStarterRoute)
    override val transitions: TransitionAnim
        get() = TransitionAnim.slideUp
    /**
     * The content is empty because this screen only routes and never renders UI.
     */
    override fun composeContent(): @Composable () -> Unit = {}

    private val presenter: DialogComposeView by lazy { DialogComposeView() }
    override fun presenter(): DialogComposeView = presenter

    override fun initListeners() {
        // The first lambda runs when no user is available. The second receives the user model.
        requireUser(
            {
                finish()
                showSignInRequiredDialog(
                    this,
                    RegistrationReferrer.Community,
                    when (args.contributeAction) {
                        ContributeAction.Checkin -> RegistrationFeature.Checkin
                        ContributeAction.Report -> RegistrationFeature.Report
                    },
                    getString(R.string.signinrequired_title_contribute),
                    { rememberSignInHeader(type = SignInDialogType.SignInCheckIn) },
                    getString(R.string.signinrequired_content_contribute),
                    true
                )
            },
            { userModel ->
                Navigator.from(this).navigate(
                    PoolSelectorRoute,
                    PoolSelectorRoute.Args(userModel, args.contributeAction, args.targetPoolId),
                    false
                )
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the pool selector's result to the caller
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            // backToMap is null when no data intent came back, and false when the intent lacks the
            // extra.
            val backToMap = data?.getBooleanExtra("backToMap", false)
            Intent().apply {
                putExtra("backToMap", backToMap)
                setResult(Activity.RESULT_OK, this)
            }
        }

        // This runs for every request code and result, including cancellations, so this screen
        // closes whenever any launched activity returns.
        finish()
    }
}
