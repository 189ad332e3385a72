/*
 * Shows the feedback starter list and turns its events into navigation or closing. A session user
 * is required before anything loads. If there is none, the screen closes and a check-in sign-in
 * prompt opens. If there is one, the view model loads the list. Picking a check-in opens the
 * check-in route with that check-in. A ResultModel event closes the screen.
 */
package com.lorravo.feature.feedback.presentation.list

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import androidx.compose.runtime.Composable
import com.norvirio.android.R
import app.session.requireUser
import app.core2.TransitionAnim
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import feedbacklist.FeedbackStarterListViewModel
import app.util.helpers.collectForViewModel
import models.CheckinSelectedModel
import app.data2.ResultModel
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import prompts.showSignInRequiredDialog
import routes.FeedbackRoute as CheckinRoute
import screens.FeedbackStarterListScreen
import app.session.UserSession
import signin.rememberSignInHeader
import theme.SignInDialogType
import checkin.CheckinReferrer

class FeedbackStarterListActivity : BaseActivity() {

    private val viewModel: FeedbackStarterListViewModel by viewModel()

    /**
     * The composable is built once and held in an already-initialised Lazy, so every
     * composeContent call returns the same lambda.
     */
    private val contentLazy = lazyOf(@Composable {
        FeedbackStarterListScreen(viewModel)
    })

    override fun composeContent(): @Composable () -> Unit = contentLazy.value

    override fun observeEvents() {
        super.observeEvents()

        // If the session has no user at selection time, nothing happens. Otherwise the route gets
        // that user, no pool info, the selected check-in and the List_Checkin referrer.
        this.collectForViewModel(
            eventClass = CheckinSelectedModel::class
        ) { checking ->
            UserSession.getUser()?.also { user -> Navigation.get(this@FeedbackStarterListActivity).navigate(CheckinRoute, CheckinRoute.Args(user, null, checking.checkin, false, CheckinReferrer.List_Checkin), true) }
        }

        // The event's content is ignored; any ResultModel ends the screen.
        this.collectForViewModel(
            eventClass = ResultModel::class
        ) {
            finish()
        }

    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideForwardParallax

    override fun presenter(): DialogComposeView = viewModel

    override fun initListeners() {
        // load is called only from the with-user handler, so the view model never loads without a
        // user. In the other handler the activity is finished first, then the sign-in dialog is
        // shown with it as host.
        requireUser(
            noUserHandler = {
                finish()
                showSignInRequiredDialog(
                    activity = this,
                    referrer = RegistrationReferrer.Community,
                    feature = RegistrationFeature.Checkin,
                    title = getString(R.string.signinrequired_title_checkin),
                    composeContent = { rememberSignInHeader(type = SignInDialogType.SignInCheckIn) },
                    description = getString(R.string.signinrequired_content_checkin),
                    createPoolIfMissing = true
                )
            },
            withUserHandler = {
                viewModel.load()
            }
        )
    }


}
