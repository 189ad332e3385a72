/*
 * Shows the pool selector as a dialog, full screen only on tablets, backed by a Koin-provided
 * DalroTixViewModel built from the route arguments. On start it requests CAMERA_PERMISSIONS, posts
 * an analytics event chosen by the contribute source, and listens for slug requests so the
 * presenter can load a pool. Clicking a pool hands it off through a posted ActivityAction. A
 * successful result for request 161 closes the screen.
 */
package com.lorravo.feature.pool.selector.presentation

import app.analytics.events.OpenCheckinEvent
import app.analytics.events.OpenReportEvent
import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider.Factory
import app.dialogs.ActivityAction
import utils.ScreenUtils
import app.util.helpers.collectForViewModel
import app.util.helpers.postTypedEvent
import app.messages.SlugRequestEvent
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.extensions.locationPermissions as CAMERA_PERMISSIONS
import app.dalrotix.LocationRequestCallback
import app.dalrotix.PoolListListener
import app.dalrotix.PoolSelectionHandler
import dalrotix.DalroTixContent
import app.dalrotix.DalroTixViewModel
import app.di.ReportModuleLoader
import route.ContributeAction
import route.PoolSelectorRoute
import app.di3.BaseComposeDialog
import app.core2.TransitionAnim

class DalroTixActivity : BaseComposeDialog(), PoolListListener {

    lateinit var viewModelFactory: Factory

    val args by routeArgs(PoolSelectorRoute)
    /**
     * The lambda reads presenter only when the composable runs, so the view model is resolved at
     * first composition rather than at construction.
     */
    override val contentComposable: @Composable () -> Unit = { DalroTixContent(this, presenter) }
    var enabled = true
    /**
     * True on tablets, so tablets get full screen and other devices get the dialog presentation.
     */
    override fun isFullScreen(): Boolean =
        ScreenUtils.isTablet()
    override val transitions: TransitionAnim
        get() = TransitionAnim.orDefault(TransitionAnim.slideUp)

    /**
     * Koin passes these parameters by position as user, source and target pool id, so their order
     * must match the view model's definition.
     */
    val presenter: DalroTixViewModel by viewModel {
        parametersOf(args.user, args.source, args.targetPoolId)
    }

    override fun presenter() = presenter

    override fun initViews() {
        ReportModuleLoader.reportModule.value
    }

    override fun initState() {
        // The permission outcome goes to a LocationRequestCallback bound to this activity.
        requestPermissions(
            CAMERA_PERMISSIONS,
            LocationRequestCallback(this)
        )
    }

    override fun initListeners() {
        val target = args.targetPoolId
        // As an expression this when must cover every ContributeAction case, so each action maps
        // to exactly one analytics event.
        val event = when (args.source) {
            ContributeAction.Checkin -> OpenCheckinEvent(target)
            ContributeAction.Report -> OpenReportEvent(target)
        }
        event.post()
    }

    /**
     * Does nothing while the pool list is unset or the entry at index is null. Otherwise the pool
     * and presenter are wrapped in a PoolSelectionHandler and posted as an ActivityAction
     * addressed to this activity class.
     */
    override fun onPoolClicked(index: Int) {
        (presenter.pools.value)?.let {
            it[index]?.let {
                postTypedEvent(DalroTixActivity::class, ActivityAction(PoolSelectionHandler(presenter, it)))
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful contribution closes the selector
        if (requestCode == 161 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun observeEvents() {
        super.observeEvents()

        // Each SlugRequestEvent asks the presenter to look up a pool by its point id and slug.
        collectForViewModel(SlugRequestEvent::class) {
            presenter.getPoolBySlug(it.pointId, it.slug)
        }
    }

    /**
     * Returns RESULT_OK with backToMap set to true before finishing. DalroTixStarterActivity reads
     * this extra from successful results for request 162.
     */
    override fun finishWithResult() {
        Intent().apply {
            putExtra("backToMap", true)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

}
