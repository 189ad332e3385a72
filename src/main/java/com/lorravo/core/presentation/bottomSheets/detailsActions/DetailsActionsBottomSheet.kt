/*
 * Shows a bottom sheet of actions for the one pool passed in the route arguments, and carries out
 * each action the sheet reports through DetailsActionsListener. The view model is built from that
 * pool; it drives the sheet and handles pinning. Some handlers close the sheet first and then
 * share, copy, edit or open maps. Others navigate on top of the sheet and leave it open:
 * contribute, report, pin and the file pick for photos.
 */
package com.lorravo.core.presentation.bottomSheets.detailsActions

import analytics.PoolActionEvent
import app.analytics.events.SharedPoolDetailEvent
import android.content.Intent
import androidx.compose.runtime.Composable
import checkin.CheckinReferrer
import com.norvirio.android.R
import languages.LocaleLanguage
import app.details.DetailsActionsListener
import app.details.DetailsActionsSheet
import app.details.DetailsActionsViewModel
import app.details.PhotoUploadListener
import app.dialog2.DialogStates
import app.model2.PoolInfo
import app.session.UserSession
import address.RatingMapper
import languages.supportedLanguageCodes
import app.dialogs2.LoadingRoute
import navigation.routeArgs
import routes.DetailsActionsRoute
import routes.StationEditRoute
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.FeedbackRoute as CheckinRoute
import route.EditPoolRoute
import route.PoolDetailsRoute
import app.route.FeedbackStarterRoute
import app.dialogs.BaseActivity
import text.localizedString as getLocalizedString
import app.core2.TransitionAnim
import app.drawing.IntentHelpers
import app.drawing.JsonUtils
import java.io.File
import java.util.Locale

class DetailsActionsBottomSheet : BaseActivity(),
    DetailsActionsListener {

    /**
     * Every handler reads the pool from these arguments, which are read through
     * DetailsActionsRoute but typed as PoolDetailsRoute.Args.
     */
    val state: PoolDetailsRoute.Args by routeArgs(DetailsActionsRoute)
    val viewModel: DetailsActionsViewModel by viewModel {
        parametersOf(state.pool)
    }

    /**
     * The lambda is stored at construction, and viewModel is first read when the sheet is
     * composed.
     */
    private val content = lazyOf<@Composable () -> Unit> {
        DetailsActionsSheet(viewModel, this)
    }

    override fun presenter() = viewModel
    override fun onBack() = finish()
    override fun onSubmitted() = finish()
    override fun composeContent() = content.value
    override val transitions get() = TransitionAnim.none

    /**
     * Opens what the pool's other Contribute buttons open (the check-in starter on the pool, which
     * asks a signed-out user to sign in) and keeps this sheet open.
     */
    override fun onContributeClick() {
        Navigator.from(this).navigate(
            FeedbackStarterRoute.ROUTE,
            FeedbackStarterRoute.Args(source = PoolInfo(state.pool.id, state.pool.name), referrer = CheckinReferrer.Pool_Detail),
            false
        )
    }

    /**
     * Closes the sheet, tracks a share event, and opens the system chooser with a plain-text
     * message about the pool.
     */
    override fun onPhotoClick() {
        finish()
        SharedPoolDetailEvent(state.pool.name, state.pool.slug).track()
        val subject = state.pool.name
        val name = state.pool.name
        val address = RatingMapper.format(state.pool.address)
        val lat = state.pool.location.latitude
        val lng = state.pool.location.longitude
        // Language subdomain of the web link, chosen from the device locale
        val language = LocaleLanguage.supportedOrFirst(Locale.getDefault(), *supportedLanguageCodes.toTypedArray())
        val slug = state.pool.slug
        // For latitude 52.5 and longitude 13.4, the maps line ends with query=52.5,13.4. The web
        // link is built from the chosen language and the slug.
        val shareText = "${name}\n ${address}" +
            "\n\nGoogle Maps - https://www.google.com/maps/search/?api=1&query=${lat},${lng}" +
            "\nVoltFinder - https://${language}.voltfinder.example/${slug}.html"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TITLE, subject)
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        // The pool name serves as the subject, the title extra and the chooser's title.
        startActivity(Intent.createChooser(intent, subject))
    }

    /**
     * Copies the formatted address to the clipboard and confirms it with a toast.
     */
    override fun onCopyAddressClick() {
        finish()
        JsonUtils.copy(this, RatingMapper.format(state.pool.address))
        JsonUtils.showToast(getLocalizedString(R.string.generic_clipboard_added))
    }

    /**
     * Keeps the sheet open while files are picked, and the picked files are passed to
     * processFiles.
     */
    override fun onSharePlaceClick() {
        pickFiles(getLocalizedString(R.string.generic_add_photo), false, false, this::processFiles)
    }

    /**
     * Shows a loading dialog with a please-wait message and gives this activity and the picked
     * files to PhotoUploadListener, which is the dialog's listener.
     */
    private fun processFiles(it: List<File>) {
        Navigator.from(this).show(
            LoadingRoute,
            DialogStates.messageDialog(getLocalizedString(R.string.generic_please_wait)),
            PhotoUploadListener(this, it),
            false
        )
    }

    /**
     * The view model toggles the pin for this pool, and the sheet stays open.
     */
    override fun onPinClick() {
        viewModel.togglePin(state.pool)
    }

    /**
     * Opens check-in for the pool, using the signed-in user and the pool, and keeps this sheet open.
     */
    override fun onReportClick() {
        Navigator.from(this).navigate(
            CheckinRoute,
            CheckinRoute.Args(
                UserSession.getUser() ?: return,
                PoolInfo(state.pool.id, state.pool.name), null, false,
                CheckinReferrer.Pool_Detail
            ),
            false
        )
    }

    /**
     * Closes the sheet, then opens StationEditRoute with edit arguments for this pool's id;
     * Navigator.from still gets this activity after finish is requested.
     */
    override fun onEditClick() {
        finish()
        Navigator.from(this).navigate(
            StationEditRoute,
            EditPoolRoute.EvreRoArgs(state.pool.id, null, 6, 0),
            false
        )
    }

    override fun onCopyCoordinatesClick() {
        finish()
        // The copied text is latitude and longitude joined by a semicolon, for example 52.5;13.4,
        // while the share link joins them with a comma.
        JsonUtils.copy(
            this,
            "${state.pool.location.latitude};${state.pool.location.longitude}"
        )
        JsonUtils.showToast(getLocalizedString(R.string.generic_clipboard_added))
    }

    /**
     * Tracks a pool action event and then opens the pool's location in a maps app.
     */
    override fun onGpsClick() {
        // The sheet is closed before tracking and leaving for the maps app.
        finish()
        PoolActionEvent(
            poolSlug = state.pool.slug,
        ).track()
        IntentHelpers.openLocationInMaps(
            this,
            state.pool.name,
            state.pool.location.latitude,
            state.pool.location.longitude
        )
    }
}
