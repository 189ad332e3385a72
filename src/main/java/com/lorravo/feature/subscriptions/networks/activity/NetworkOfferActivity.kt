/*
 * Opens an offer screen whose view model is built from the route args, then leaves it based on the
 * network state that the view model emits. Signed-out users close the activity at once, and
 * signed-in users trigger getOfferAndRedirectToWaitingList. An emitted state with no network goes
 * home with the GO_TO_MAP argument. A state with a network is stored in
 * ComposeColorMapper.cachedValue and then opens the subscription route for that network's code.
 */
package com.lorravo.feature.subscriptions.networks.activity

import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.ui.ComposeColorMapper
import app.session.requireUser
import app.core2.TransitionAnim
import app.route.HomeRoute as HomeDestination
import routes.SubscriptionRoute as NetworkDestination
import destinations.NetworkOfferDestination
import app.util.helpers.collectForViewModel
import modules.NetworkOfferModules
import navigation.routeArgs
import navigation.Navigation
import app.subscription.network.NetworkOfferState
import app.ui.state.NetworkViewState as OfferEvent
import app.ui.subscription2.ScreenContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NetworkOfferActivity : BaseActivity() {

    /**
     * Typed as Parcelable because it may hold either OfferRoute.Args or NetworkOfferArgs.
     */
    private val args: android.os.Parcelable by routeArgs(this, NetworkOfferDestination.DESTINATION)

    private val offerViewModel: NetworkOfferState by viewModel<NetworkOfferState> {
        // Uses offerCode when the args are OfferRoute.Args; anything else must be
        // NetworkOfferArgs, whose network is passed instead, or the cast fails when the view model
        // is first created.
        parametersOf((args as? app.route.OfferRoute.Args)?.offerCode ?: (args as NetworkOfferDestination.NetworkOfferArgs).network)
    }

    private val content: @Composable () -> Unit by lazy<@Composable () -> Unit> {
        { ScreenContent(offerViewModel) }
    }

    override fun initState() {
        collectForViewModel(OfferEvent::class) { offerEvent ->
            val network = offerEvent.network
            if (network == null) {
                Navigation.from(this).navigate(
                    HomeDestination.HOME_ROUTE,
                    HomeDestination.HomeArgs("GO_TO_MAP", null, null),
                    false
                )
            } else {
                // Set before navigating, so the shared cached value already holds this network
                // when the subscription route opens.
                ComposeColorMapper.cachedValue = network

                Navigation.from(this).navigate(
                    NetworkDestination,
                    NetworkDestination.Args(network.code, TransitionAnim.slideDown),
                    true
                )
            }
        }
    }

    override fun initViews() {
        // Reading the lazy value runs its one-time initialization
        NetworkOfferModules.loadModules
    }

    /**
     * This activity slides up on entry, while the subscription route is opened with slideDown.
     */
    override val transitions: TransitionAnim get() = TransitionAnim.slideUp

    override fun presenter(): DialogComposeView = offerViewModel

    override fun composeContent() = content

    override fun initListeners() {
        requireUser(
            {
                // The benefits screen named here is in no file: signed out, the offer screen loads no offer and
                // closes, as it would on opening that screen in its place.
                finish()
            },
            {
                offerViewModel.getOfferAndRedirectToWaitingList()
            }
        )
    }
}
