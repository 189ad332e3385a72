/*
 * Shows one pool's details. initData loads the pool named by the route's poolId through the
 * inherited details view model. composeContent collects that model's pool, loading, message and
 * comments-expanded states, plus the signed-in user, into a status screen that draws the details
 * once a pool is present. The details UI calls back into this activity, and
 * PoolDetailsHostActivity answers most of those callbacks. The ones overridden here close the
 * screen, except onClose.
 */
package com.lorravo.feature.pool.details.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.home.di.module as homeModule
import app.route.PoolDetailsRoute
import app.session.UserSession
import app.theme.AppTheme
import app.theme.lazyColorScheme
import app.ui.ComposeStatusViewLoading
import app.ui.StatusScreen
import com.lorravo.feature.home.presentation.HomeViewModel.FindMatchingItem
import mapper.PoolDetailsMapper
import navigation.routeArgs
import pool.details.PoolDetailsUI
import routes.CheckinDetailsRoute

/** The details screen of a pool ("/pool/details"), opened from the nearby and pinned lists. */
class DetailsActivity : PoolDetailsHostActivity() {

    val args: PoolDetailsRoute.Args by routeArgs(CheckinDetailsRoute)

    override fun presenter() = detailsViewModel

    override fun initViews() {
        // The value read is discarded; the line is kept only for whatever reading homeModule.value
        // does before the screen is built.
        homeModule.value
    }

    /**
     * The first load passes no slug, while reloadDetails in the host passes the loaded pool's
     * slug.
     */
    override fun initData() = detailsViewModel.loadDetails(args.poolId, null, null)

    override fun composeContent(): @Composable () -> Unit = {
        val pool by detailsViewModel.poolDetailsState.collectAsState()
        val status by detailsViewModel.loadingState.collectAsState()
        val message by detailsViewModel.messageState.collectAsState()
        val page by detailsViewModel.commentsExpanded.collectAsState()
        val user by UserSession.userLazy.collectAsState()
        AppTheme(isDarkTheme = false) {
            StatusScreen(Modifier.fillMaxSize(), status, lazyColorScheme.current.getContainer().surface.color) {
                // Until the first pool arrives, the status screen's content stays empty.
                pool?.let {
                    // The loading flag handed to the mapper is true only while status equals
                    // ComposeStatusViewLoading, so a pool already shown is drawn with that flag
                    // during a later load.
                    PoolDetailsUI(
                        modifier = Modifier.fillMaxSize(),
                        listener = this,
                        viewModel = PoolDetailsMapper.toPoolDetailsUI(it, detailsViewModel.pinButtonsModel, message, detailsViewModel,
                            FindMatchingItem(it, user), status == ComposeStatusViewLoading, page)
                    )
                }
            }
        }
    }

    override fun getState() = detailsViewModel

    override fun dismissDialogs() = finish()

    override fun onSubmitted() = finish()

    /**
     * Unlike dismissDialogs, onSubmitted and onDismissed, a close callback leaves the screen open.
     */
    override fun onClose() = Unit

    override fun onDismissed() = finish()
}
