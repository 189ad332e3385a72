/*
 * Default behaviour for the pool details screen's user actions, gathered into one interface that
 * also takes on the sheet, step card, info card, ads screen, show-more and pool sheet listener
 * contracts. Implementers supply four things: the UI controller, the reviews view model, page
 * navigation and dialog dismissal. Nearly every default method first resolves the activity through
 * getUiController().getActivity() and returns silently when it is null. Many also read
 * poolDetailsState from getReviewsViewModel() and do nothing until a pool is loaded. After that,
 * they hand off to Navigation.get(activity), an analytics event or a system intent.
 */
package pool.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.events.ViewPoolCommentsEvent
import app.analytics.events.ViewPoolConnectorsEvent
import app.analytics.events.ViewPoolSupportEvent
import app.compose.image.ComposeImageResourceColored
import app.dialog2.ButtonsAlignment
import app.dialog2.DialogStates
import app.dialogs2.InfoRoute
import app.dialogs2.LoadingRoute
import app.dialogs2.RatingsDialogRoute
import app.drawing.IntentHelpers
import app.drawing.logThrowable
import app.model.PoolRatingsModel as PoolRatingsViewModel
import app.model.LocationModel
import app.model.Photo
import app.model.SortOrder
import navigation.Navigation
import mappers.RatingMapper
import app.contact.ContactDetails
import app.util.helpers.sendEmail
import app.route.GalleryRoute
import routes.UserReportRoute
import routes.DetailsActionsRoute
import route.PoolDetailsRoute
import com.norvirio.android.R
import energy.DetailsViewModel
import app.infocard.InfoCardListener
import java.io.File
import app.feedback.ShowMoreListener
import app.removeads.AdsScreenListener
import app.planner.DefaultDialogListener
import app.planner.DetailsDialogListener
import app.planner.PrimaryLabelSlot as InfoLabelSlot
import app.planner.SecondaryLabelSlot
import app.planner.SheetController
import app.planner.StepCardListener
import app.planner.TertiaryLabelSlot
import app.pool.sheet.PoolSheetListener
import app.pool.ui2.PoolDetailsTab

/**
 * Its default methods hold no state of their own; all data comes from getUiController() and
 * getReviewsViewModel().
 */
interface PoolDetailsVMListener :
    SheetController,
    StepCardListener,
    InfoCardListener,
    AdsScreenListener,
    ShowMoreListener,
    PoolSheetListener {

    fun dismissDialogs()

    fun navigateToPage(page: PoolDetailsTab)

    fun getReviewsViewModel(): DetailsViewModel

    override fun getUiController(): UiController

    override fun onAddPhoto() {
        val activity = getUiController().getActivity() ?: return
        val pickerHost = getUiController().getActivity() ?: return
        // The picker delivers the chosen files to processFiles, so the upload starts only after
        // the user has picked something.
        pickerHost.pickFiles(
            activity.getString(R.string.generic_add_photo),
            callback = this::processFiles
        )
    }

    // Shows a loading dialog whose listener uploads the picked files
    private fun processFiles(files: List<File>) {
        val act = getUiController().getActivity() ?: return
        // ProcessFilesListener gets this listener and the files; it runs the upload when the
        // loading dialog starts and replaces the dialog with a result.
        Navigation.get(act).show(
            LoadingRoute,
            DialogStates.messageDialog(act.getString(R.string.generic_please_wait)),
            ProcessFilesListener(
                this,
                files
            ),
            false
        )
    }

    /**
     * Reloads feedbacks for the current report draft in the new sort order, passing false where
     * loadNext passes true; with no draft nothing is requested.
     */
    override fun onTypeSelected(sortOrder: SortOrder) {
        getReviewsViewModel().reportDraft?.let { model ->
            getReviewsViewModel().poolStore.loadFeedbacks(
                model.id,
                sortOrder,
                false
            )
        }
    }

    /**
     * Requests the next batch of feedbacks, reusing the sort order held in selectedItemState so
     * paging keeps the user's choice.
     */
    override fun loadNext() {
        getReviewsViewModel().reportDraft?.let { model ->
            getReviewsViewModel().poolStore.loadFeedbacks(
                model.id,
                getReviewsViewModel().selectedItemState.value,
                true
            )
        }
    }

    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing the
     * call.
     */
    override fun dialPhone(phone: String) {
        val context: Context = getUiController().getActivity() ?: return
        // Any throwable from building or starting the intent, for example when no app handles
        // dialing, is logged and swallowed.
        try {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phone")
            }
            context.startActivity(intent)
        } catch (e: Throwable) {
            e.logThrowable()
        }
    }

    /**
     * Opens the user report screen without arguments, but only once pool details are loaded.
     */
    fun reportReview(reviewId: Long) {
        val activity = getUiController().getActivity() ?: return
        val pool = getReviewsViewModel().poolDetailsState.value ?: return
        Navigation.get(activity).navigate(
            UserReportRoute,
            null,
            false
        )
    }

    /**
     * Hands the place name and its latitude and longitude to the maps helper.
     */
    fun openNavigation(
        name: String,
        location: LocationModel
    ) {
        val activity = getUiController().getActivity() ?: return
        IntentHelpers.openLocationInMaps(
            activity,
            name,
            location.latitude,
            location.longitude
        )
    }

    /**
     * Only records analytics keyed by the pool slug; the Details tab sends no event, and nothing
     * happens before the pool is loaded.
     */
    fun openFullDetailsPage(page: PoolDetailsTab) {
        val pool = getReviewsViewModel().poolDetailsState.value ?: return
        when (page) {
            PoolDetailsTab.Details -> Unit
            PoolDetailsTab.Reviews -> ViewPoolCommentsEvent(pool.slug).send()
            PoolDetailsTab.Connectors -> ViewPoolConnectorsEvent(pool.slug).send()
            PoolDetailsTab.Support -> ViewPoolSupportEvent(pool.slug).send()
        }
    }

    /**
     * clickAt is passed to the gallery with the pool id, name and photos.
     */
    fun showPhotoList(
        poolId: Long,
        poolName: String,
        photos: List<Photo>,
        clickAt: Int
    ) {
        val activity = getUiController().getActivity() ?: return
        Navigation.get(activity).navigate(
            GalleryRoute,
            GalleryRoute.GalleryArgs(
                poolId,
                poolName,
                photos,
                clickAt
            ),
            false
        )
    }

    /**
     * fromGift switches the icon colour slot and decides whether a second button label is
     * supplied.
     */
    fun showGiftDialog(
        message: String,
        fromGift: Boolean
    ) {
        val activity = getUiController().getActivity() ?: return
        val primaryButton = activity.getString(R.string.generic_actions_close)
        // The pass label is only produced outside the gift case; with fromGift true the dialog
        // gets null in that slot.
        val secondaryButton = if (fromGift) null else {
            activity.getString(R.string.connector_buy_chargemap_pass)
        }
        Navigation.get(activity).show(
            InfoRoute,
            DialogStates.infoDialog(
                title = null,
                icon = ComposeImageResourceColored(
                    R.drawable.design_ic_gift_out,
                    if (fromGift) {
                        SecondaryLabelSlot
                    } else {
                        TertiaryLabelSlot
                    }
                ),
                content = message,
                contentAccessibilityIdentifier = primaryButton,
                accessibilityIdentifier2 = secondaryButton,
                buttonsAlignment = ButtonsAlignment.STACKED
            ),
            DetailsDialogListener(activity),
            false
        )
    }

    /**
     * Shows the message as a warning-style dialog with an info icon and a single close action
     * handled by DefaultDialogListener.
     */
    fun showInfoDialog(message: String) {
        val activity = getUiController().getActivity() ?: return
        Navigation.get(activity).show(
            InfoRoute,
            DialogStates.warningDialog(
                icon = ComposeImageResourceColored(
                    R.drawable.design_ic_info_circle_out,
                    InfoLabelSlot
                ),
                content = message,
                confirmTitle = activity.getString(R.string.generic_actions_close)
            ),
            DefaultDialogListener(),
            false
        )
    }

    /**
     * Opens the actions sheet of the loaded pool; does nothing before the details are loaded.
     */
    fun openActions() {
        val activity = getUiController().getActivity() ?: return
        val pool = getReviewsViewModel().poolDetailsState.value ?: return
        // The loaded pool travels to the actions screen inside PoolDetailsRoute.Args.
        Navigation.get(activity).navigate(DetailsActionsRoute, PoolDetailsRoute.Args(pool), false)
    }

    /**
     * Unlike reportReview, this opens the report screen without waiting for pool details.
     */
    fun openPoolDetailsReport() {
        val activity = getUiController().getActivity() ?: return
        Navigation.get(activity).navigate(
            UserReportRoute,
            null,
            false
        )
    }

    /**
     * The ratings model is wrapped in RatingMapper before being passed to the ratings dialog
     * route.
     */
    fun showRatingsDialog(poolRatingsViewModel: PoolRatingsViewModel) {
        val activity = getUiController().getActivity() ?: return
        Navigation.get(activity).navigate(
            RatingsDialogRoute,
            RatingsDialogRoute.Args(
                RatingMapper(poolRatingsViewModel),
                true,
                false
            ),
            false
        )
    }

    /**
     * A null website does nothing; otherwise the URL is opened with ACTION_VIEW and any failure to
     * start it is logged rather than thrown.
     */
    override fun onWebsiteClick(contact: ContactDetails) {
        val activity = getUiController().getActivity() ?: return
        contact.website?.let { runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }.onFailure { it.logThrowable() } }
    }

    /**
     * A null email does nothing; otherwise the address goes to sendEmail with the current
     * activity.
     */
    override fun onEmailClick(contact: ContactDetails) {
        val activity = getUiController().getActivity() ?: return
        contact.email?.let { sendEmail(activity, it) }
    }
}
