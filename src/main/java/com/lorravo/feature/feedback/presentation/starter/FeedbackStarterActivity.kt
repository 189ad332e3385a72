/*
 * Turns the FeedbackStarterRoute arguments into navigation to the check-in route once a signed-in
 * user is confirmed. The check-in is chosen in this order: an invite passed in the arguments, else
 * one loaded by id through the view model, else the pool info in source. While that runs, a
 * StatusScreen renders the view model's uiState. An EmptyModel event from the view model also
 * calls openCheckin with no arguments. That call relies on the session user and the source
 * fallback. Every path ends in openCheckin, except a failed id load, which finishes the activity.
 */
package com.lorravo.feature.feedback.presentation.starter

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvirio.android.R
import app.session.requireUser
import app.community.SuccessCheckinModel
import app.core2.TransitionAnim
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import feature.feedback.feedbackStarterContent
import feature.feedback.FeedbackStarterViewModel
import app.util.helpers.collectForViewModel
import app.model.AuthenticatedUserModel
import app.data2.EmptyModel
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import prompts.showSignInRequiredDialog
import routes.FeedbackRoute as CheckinRoute
import app.route.FeedbackStarterRoute
import navigation.routeArgs
import signin.rememberSignInHeader
import app.ui.StatusScreen
import androidx.compose.runtime.collectAsState
import app.theme.lazyColorScheme
import app.session.UserSession
import theme.SignInDialogType

class FeedbackStarterActivity : BaseActivity() {

    private val binding = routeArgs(FeedbackStarterRoute.ROUTE)

    /**
     * This is re-read from binding on each access, so openCheckin sees the same route arguments as
     * initListeners.
     */
    private val initialState: FeedbackStarterRoute.Args
        get() = binding.value

    private val viewModel: FeedbackStarterViewModel by viewModel()

    /**
     * The status screen collects uiState on each composition and draws feedbackStarterContent over
     * the primary background colour.
     */
    private val contentLazy = lazyOf(@Composable {
        StatusScreen(
            Modifier.fillMaxSize(),
            viewModel.uiState.collectAsState().value,
            lazyColorScheme.current.background.primary.color,
            content = feedbackStarterContent
        )
    })

    override fun composeContent(): @Composable () -> Unit = contentLazy.value

    override fun observeEvents() {
        super.observeEvents()

        // With no arguments, openCheckin takes the session user and no invite. It can therefore
        // navigate only when the route carries a source.
        this.collectForViewModel(
            eventClass = EmptyModel::class
        ) {
            openCheckin()
        }
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideForwardParallax

    override fun presenter(): DialogComposeView = viewModel

    override fun initListeners() {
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
            withUserHandler = { user ->
                // Use the given invite, otherwise load it by id, otherwise fall back to the pool info
                initialState.run {
                    // The branches are checked in order. If both invite and inviteId are set, the
                    // invite is used and no load is started.
                    when {
                        invite != null -> openCheckin(
                            user = user,
                            invite = invite
                        )
                        // The loaded invite goes back through openCheckin with the same user.
                        // finish is passed as the error handler.
                        inviteId != null -> viewModel.loadInvite(
                            user = user,
                            invite = inviteId,
                            errorHandler = ::finish,
                            checkinHandler = { openCheckin(user, it) }
                        )
                        else -> openCheckin(
                            user = user,
                            invite = null
                        )
                    }
                }
            }
        )
    }

    /**
     * The user resolves to the argument, then the session user. If both are null, the method
     * returns without navigating. An invite is sent with no pool info. Without an invite, source
     * is sent as the pool info. For example, invite = null with source = null navigates nowhere,
     * and the activity stays open.
     */
    private fun openCheckin(user: AuthenticatedUserModel? = null, invite: SuccessCheckinModel? = null) {
        val origin = user ?: UserSession.getUser() ?: return
        if (invite != null) {
            Navigation.get(this).navigate(CheckinRoute, CheckinRoute.Args(origin, null, invite, false, initialState.referrer), true)
        } else {
            initialState.source?.let { poolInfo ->
                Navigation.get(this).navigate(CheckinRoute, CheckinRoute.Args(origin, poolInfo, null, false, initialState.referrer), true)
            }
        }
    }

}
