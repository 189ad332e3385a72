package com.lorravo.feature.places.presentation

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import app.injection2.ModuleHolder
import app.model.Place2
import app.model.Subscription2
import app.model2.PlaceRoute
import app.place.PlaceContainer
import app.usecases.collectIn
import app.usecases.places.SavePlacesAsHistoryUC
import app.util.helpers.collectForViewModel
import navigation.routeArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import places.ui.ErrorReporter
import places.ui.OpenPlaceActivity
import places.ui.PlaceActivityActions
import places.ui.PlaceActivityComposeUI
import places.ui.PlaceActivityVM
import places.ui.RemoteFindAction
import results.resultListener

/**
 * The place search ([PlaceRoute]): the history of the route's type, then the places found as the
 * text is typed. A picked place is kept in that history and handed to the route's listener.
 */
class PlaceActivity : BaseActivity(), PlaceActivityActions {

    private val args: PlaceRoute.Param by routeArgs(PlaceRoute)

    private val viewModel: PlaceActivityVM by viewModel { parametersOf(args) }

    private val listener: PlaceRoute.PlaceListener? by resultListener(PlaceRoute)

    private val saveHistory: SavePlacesAsHistoryUC by inject()

    override fun initViews() = ModuleHolder.module.value

    override fun presenter() = viewModel

    override fun composeContent(): @Composable () -> Unit = { PlaceActivityComposeUI(viewModel, this) }

    /** A picked place comes back as the [PlaceContainer] that [OpenPlaceActivity] posts. */
    override fun observeEvents() = collectForViewModel(PlaceContainer::class) { onPlacePicked(it.place) }

    /** The history rows follow the text at once; the search runs once the typing pauses. */
    override fun showMessage(content: String) {
        viewModel.pendingCallback?.let { (handler, runnable) -> handler.removeCallbacks(runnable) }
        viewModel.refreshPlaces()
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable(RemoteFindAction(viewModel, content))
        viewModel.pendingCallback = handler to runnable
        handler.postDelayed(runnable, SEARCH_DELAY)
    }

    override fun clearSearch() {
        viewModel.queryState.value = ""
        showMessage("")
    }

    override fun resetHistory() {
        viewModel.searchResultsSource.savePlaceHistory(viewModel.routeParam.type, null)
        viewModel.refreshPlaces()
    }

    /** A found place is fetched in full first ([app.usecases.PlaceDetailsUseCase]). */
    override fun showPlace(subs: Place2) {
        viewModel.analyticsTracker.observePlace(subs).collectIn(viewModel.coroutineScope, ErrorReporter) { OpenPlaceActivity(it.content) }
    }

    private fun onPlacePicked(place: Subscription2) {
        saveHistory(viewModel.routeParam.type, listOf(place)).collectIn(viewModel.coroutineScope, ErrorReporter) {}
        listener?.onPlaceSelected(place)
        finish()
    }

    override fun onBack() = finish()

    override fun onSubmitted() = Unit

    override fun onClickOutside() = finish()

    private companion object {
        const val SEARCH_DELAY = 300L
    }
}
