/*
 * Shows the finished-charge screen for one session, with a view model built from the route's
 * telreFen and a Compose screen that gets this activity as its listener. Price events are
 * collected for the view model and written into its price only when their session uid matches the
 * route's sessionId. A feedback click builds feedback for the current user and opens the feedback
 * flow with the route's source. finishWithResult returns the "TelreFenConnectorActivityFinish"
 * flag that TelreFenViewActivity.onActivityResult reads for request code 160.
 */
package com.lorravo.feature.telreFen.presentation.view.finish

import android.content.Intent
import androidx.compose.runtime.Composable
import base.BaseComposeActivity
import base.BaseViewModel
import chargefinish.TelreFenFinishViewModel
import telrefen2.TelreFenListener
import chargefinish.TelreFenViewFinishScreen
import app.di12.AppModules
import app.util.helpers.collectForViewModel
import app.telrefen.events.TelreFenPriceComputed
import checkin.CheckinReferrer
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.route.FeedbackStarterRoute
import app.route.TelreFenViewFinishRoute
import navigation.routeArgs
import app.session.UserSession as Session
import app.core2.TransitionAnim

class TelreFenViewFinishActivity : BaseComposeActivity(), TelreFenListener {

    private val args: TelreFenViewFinishRoute.Args by routeArgs(this, TelreFenViewFinishRoute)

    /**
     * The view model takes args.telreFen as its parameter, so the route arguments must be readable
     * when the view model is first used.
     */
    override val viewModel: TelreFenFinishViewModel by viewModel { parametersOf(args.telreFen) }

    override val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        TelreFenViewFinishScreen(this, viewModel)
    }

    /**
     * Reports RESULT_OK with the "TelreFenConnectorActivityFinish" flag set to true, so the
     * charge screen that opened this one closes as well.
     */
    override fun finishWithResult() {
        setResult(RESULT_OK, Intent().putExtra("TelreFenConnectorActivityFinish", true))
        finish()
    }

    override fun onFeedbackClick() {
        // The feedback is built from whichever user the session holds at click time, not when the
        // screen opened.
        val feedback = viewModel.buildFeedback(Session.currentUser())
        Navigation.from(this).navigate(
            FeedbackStarterRoute,
            FeedbackStarterRoute.Args(
                feedback,
                source = args.source,
                referrer = CheckinReferrer.Remote_Charge
            ),
            true
        )
    }

    override fun observeEvents() {
        super.observeEvents()
        collectForViewModel(TelreFenPriceComputed::class) { event ->
            val sessionId = args.sessionId
            val update = event.event
            // Only the price of the session shown here is applied
            if (sessionId == update.sessionUid) {
                viewModel.price.value = update.price
            }
        }
    }

    override fun initViews() {
        AppModules.initialize()
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideRight

    /**
     * Exposes the same view model typed as BaseViewModel.
     */
    val screenViewModel: BaseViewModel
        get() = viewModel
}
