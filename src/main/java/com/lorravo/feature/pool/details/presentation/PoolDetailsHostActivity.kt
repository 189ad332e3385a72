package com.lorravo.feature.pool.details.presentation

import android.content.Intent
import android.net.Uri
import app.dialogs.BaseActivity
import app.dialogs2.RatingsDialogRoute
import app.messages.CommentEvent
import app.messages.ContentReportEvent
import app.messages.FeedbackEvent
import app.messages.SlugRequestEvent
import app.model.Chapter
import app.pool.ui2.PoolDetailsTab
import app.translate.ui.CommentTranslateSheetHost
import app.ui.components3.ComponentItem
import app.util.helpers.observeFor
import energy.DetailsViewModel
import mappers.RatingMapper
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import pool.details.PoolDetailsListener
import pool.details.UiController
import routes.ConnectorDetailsRoute

/**
 * A screen that shows a pool's details (the home screen's sheet, the details screen): it answers
 * the details' callbacks over the [DetailsViewModel] that loads the pool.
 */
abstract class PoolDetailsHostActivity : BaseActivity(), PoolDetailsListener {

    val detailsViewModel: DetailsViewModel by viewModel()

    fun detailsViewModel(): DetailsViewModel = detailsViewModel

    private val commentSheet by lazy { CommentTranslateSheetHost(this) { detailsViewModel.poolDetailsState.value?.id } }

    override fun observeEvents() {
        super.observeEvents()
        // A feedback's rating in the reviews (DetailsViewModel.onFeedbackSelected) opens its details
        observeFor<FeedbackEvent>("OnRatingEvent") { event ->
            val rating = RatingMapper(event.feedback) ?: return@observeFor
            Navigation.get(this).navigate(RatingsDialogRoute, RatingsDialogRoute.Args(rating, true, false), false)
        }
        // A comment in the reviews (DetailsViewModel.onCommentChanged) opens the sheet that copies or translates it
        observeFor<CommentEvent>("OnCommentEvent") { commentSheet.show(it.comment) }
        // The header's pin (EnergyUpdateEffect) pins or unpins the pool; its GPS icon (EnergySelectionEffect) opens the navigation to it
        observeFor<SlugRequestEvent>("") { pinToggle(it).invoke() }
        observeFor<ContentReportEvent>("") { event -> event.report?.let { openNavigation(event.text.orEmpty(), it) } }
    }

    /** What the header's pin runs for the pool it names. */
    protected open fun pinToggle(event: SlugRequestEvent): () -> Unit = { detailsViewModel.togglePin(event.pointId, event.slug) }

    override fun navigateToPage(page: PoolDetailsTab) = openFullDetailsPage(page)

    override fun getReviewsViewModel(): DetailsViewModel = detailsViewModel

    override fun getUiController(): UiController = UiController { this }

    /** The identifier helper button is not shown: the pool details mapper hands its flag false. */
    override fun onIdentifierLocationHelperClick() = Unit

    /**
     * Opens the details sheet of the tapped connector of the pool shown.
     */
    override fun onConnectorClick(id: Long) {
        val pool = detailsViewModel.poolDetailsState.value ?: return
        Navigation.getNavigator(this).navigate(ConnectorDetailsRoute, ConnectorDetailsRoute.Args(pool, id), false)
    }

    override fun onBack() = onBackRequested()

    override fun onBack2() = onBackRequested()

    override fun hideInformationCard() = detailsViewModel.cancelLoading()

    override fun onRefresh() = reloadDetails()

    override fun onReload() = reloadDetails()

    override fun onRetry(item: String) = reloadDetails()

    override fun onLoaded() = Unit

    override fun onItemClick(item: ComponentItem) = Unit

    override fun onItemClick(item: String) = Unit

    /**
     * Opens the gallery of the pool shown at the tapped photo.
     */
    override fun onPhotoClick(position: Int) {
        val pool = detailsViewModel.poolDetailsState.value ?: return
        showPhotoList(pool.id, pool.name, pool.photos, position)
    }

    override fun showDetails(data: Chapter) = detailsViewModel.loadDetails(data.id, null, null)

    override fun removeAds() = openPurchaseScreen()

    override fun openPurchaseScreen() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    override fun onAdLoaded() = Unit

    override fun onAdClosed() = Unit

    override fun onAdClicked() = Unit

    override fun onAdFailed() = Unit

    /**
     * Loads the pool shown again.
     */
    protected fun reloadDetails() {
        val pool = detailsViewModel.poolDetailsState.value ?: return
        detailsViewModel.loadDetails(pool.id, pool.slug, null)
    }
}
