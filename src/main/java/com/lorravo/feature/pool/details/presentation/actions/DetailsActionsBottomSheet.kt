/*
 * A modal sheet that acts on one pool taken from the DetailsActionsDestination route arguments,
 * with a DetailsViewModel keyed by that pool's id. Several actions call finish() first and then
 * send an event, start an external intent or navigate further, so the sheet closes as the
 * follow-up begins. Check-in chooses among three outcomes. It can resume an existing check-in
 * after confirmation, or refuse with a dialog when the location is unknown or too far. Otherwise
 * it opens the check-in screen with a new Checkin.
 */
package com.lorravo.feature.pool.details.presentation.actions

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import base.BaseDialog
import com.norvirio.android.R
import config.Languages
import core.SystemBarStyle
import core.copyToClipboard
import core.openGoogleMapsApp
import core.pickLanguage
import core.showToast
import destinations.AlertDialogDestination
import destinations.CheckinDestination
import destinations.ConfirmPoolDestination
import destinations.DetailsActionsDestination
import destinations.LoadingDialogDestination
import destinations.ReportPoolDestination
import details.DetailsActionsScreen
import details.DetailsActionsView
import details.DetailsViewModel
import details.PhotoUploadListener
import events.NavigationEvent
import events.SharePoolEvent
import geo.distanceTo
import h1.c_2
import icons.IconLocal
import java.util.Locale
import kr.o_2
import model.Checkin
import model.CheckinStep
import navigation.Navigators
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screen.lazyContent
import sources.LocationSources
import state.observe
import ui.alertContent
import ui.loadingContent
import units.meters

/**
 * Details actions modal sheet container.
 */
internal class DetailsActionsBottomSheet : BaseActivity(), DetailsActionsView {

    override fun getSystemBarStyle() = SystemBarStyle.standard()

    override val content: @Composable () -> Unit by lazyContent {
        DetailsActionsScreen(viewModel, this@DetailsActionsBottomSheet)
    }

    /**
     * The pool id is converted to Long for Koin; reading pool here means the route arguments must
     * be available when viewModel is first accessed.
     */
    override val viewModel: DetailsViewModel by viewModel {
        parametersOf(pool.pool.id.toLong())
    }

    val pool: DetailsActionsDestination.Args by routeArgs(DetailsActionsDestination)

    /**
     * Closing goes through back handling instead of calling finish() directly.
     */
    override fun close() = onBackPressed()

    override fun share() {
        finish()
        SharePoolEvent(pool.pool.name, pool.pool.slug).send()
        val title = pool.pool.name
        // The text holds the name, the address split across lines, a map search link built from
        // "latitude,longitude", and a site link. That link's subdomain comes from pickLanguage
        // over the supported languages and it ends in the slug plus ".html", so slug "abc" gives
        // ".../abc.html".
        val text = StringBuilder().apply {
            append(pool.pool.name)
            append("\n ")
            append(pool.pool.address.format(" ", "\n"))
            append("\n\n")
            append("Google Maps - https://www.google.com/maps/search/?api=1&query=")
            append(pool.pool.coordinates.latitude)
            append(",")
            append(pool.pool.coordinates.longitude)
            append("\n")
            append("EvPortal - https://")
            append(pickLanguage(Locale.getDefault(), *Languages.supported.toTypedArray()))
            append(".evportal.example/")
            append(pool.pool.slug)
            append(".html")
        }.toString()
        // The pool name is used as subject, title and chooser title, and the user picks the target
        // app in the chooser.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TITLE, title)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, title))
    }

    override fun navigateToMap() {
        finish()
        NavigationEvent(2, pool.pool.slug).send()
        // The event is sent before the maps app opens, which gets the pool name and coordinates.
        openGoogleMapsApp(pool.pool.name, pool.pool.coordinates.latitude, pool.pool.coordinates.longitude)
    }

    override fun copyAddress() {
        finish()
        // Both separators are spaces here, so the copied address fits on one line, unlike the
        // multi-line address in share.
        copyToClipboard(pool.pool.address.format(" ", " "))
        showToast(localizedString(R.string.generic_clipboard_added))
    }

    override fun copyCoordinates() {
        finish()
        // Coordinates are joined by a semicolon, e.g. latitude 48.85 and longitude 2.35 give
        // "48.85;2.35".
        copyToClipboard("${pool.pool.coordinates.latitude};${pool.pool.coordinates.longitude}")
        showToast(localizedString(R.string.generic_clipboard_added))
    }

    override fun checkIn() {
        // This passes the pool straight to the view model, with none of the location or existing
        // check-in checks done in onCheckInClicked.
        viewModel.checkIn(pool.pool)
    }

    override fun showReportDialog() {
        Navigators.of(this).navigate(ReportPoolDestination, ReportPoolDestination.Args(pool.pool, true))
    }

    override fun addPhoto() {
        // Picked URIs are handed to processFiles.
        addPicture(
            titleRes = localizedString(R.string.generic_add_photo),
            canBeSerial = false,
            onResult = ::processFiles
        )
    }

    override fun showConfirmDialog() {
        finish()
        Navigators.of(this).navigate(ConfirmPoolDestination, ConfirmPoolDestination.Args(pool.pool.id))
    }

    override fun onCheckInClicked() {
        // The current check-in is read once and captured by the dialog listener, so confirming
        // acts on this snapshot.
        val currentCheckin = viewModel.checkins.current.value
        if (currentCheckin != null) {
            // another checkin is already running: ask before closing it
            Navigators.of(this).showDialog(
                AlertDialogDestination,
                alertContent(
                    title = localizedString(R.string.detail_checkin_popup_close_existing_title),
                    icon = IconLocal(R.drawable.ic_hourglass, R.color.dsAmber500),
                    description = localizedString(R.string.detail_checkin_popup_close_existing_content),
                    primaryButton = localizedString(R.string.generic_actions_cancel),
                    secondaryButton = localizedString(R.string.generic_action_checkout)
                ),
                object : AlertDialogDestination.DialogListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        // The dialog closes first and the check-in screen opens afterwards at the
                        // ask-done step for the existing check-in, navigated from the dialog.
                        dialog.closeAndRun {
                            Navigators.of(dialog).navigate(
                                CheckinDestination,
                                CheckinDestination.Args(currentCheckin, CheckinStep.STEP_ASK_DONE)
                            )
                        }
                    }
                }
            )
        } else {
            // This is the latest known location; null means it is unknown, so a dialog explains
            // this and no check-in starts.
            val location = observe(LocationSources.userLocation).value
            if (location == null) {
                Navigators.of(this).showDialog(
                    AlertDialogDestination,
                    alertContent(
                        title = localizedString(R.string.detail_checkin_popup_unknown_location_title),
                        description = localizedString(R.string.detail_checkin_popup_unknown_location_content)
                    ),
                    object : AlertDialogDestination.DialogListener {}
                )
            } else {
                val distance = location.distanceTo(pool.pool.coordinates)
                // The bound is strict: at 999 m the check-in screen opens, while at 1000 m or more
                // the too-far dialog is shown instead.
                if (distance < 1000.meters) {
                    // The new Checkin takes its fields from the pool, with missing additional info
                    // as an empty string and unknown accessibility as false, and opens at
                    // STEP_START.
                    Navigators.of(this).open(
                        CheckinDestination,
                        CheckinDestination.Args(
                            Checkin(
                                4,
                                pool.pool.id,
                                pool.pool.name,
                                pool.pool.slug,
                                pool.pool.address.additionalInfo.orEmpty(),
                                pool.pool.isAccessible ?: false,
                                o_2.d.e(0),
                                c_2.B().g()
                            ),
                            CheckinStep.STEP_START
                        ),
                        true
                    )
                } else {
                    Navigators.of(this).showDialog(
                        AlertDialogDestination,
                        alertContent(
                            title = localizedString(R.string.detail_checkin_popup_too_far_title),
                            description = localizedString(R.string.detail_checkin_popup_too_far_content)
                        ),
                        object : AlertDialogDestination.DialogListener {}
                    )
                }
            }
        }
    }

    private fun processFiles(uris: List<Uri>) {
        // The picked URIs go to PhotoUploadListener, which is attached to a please-wait loading
        // dialog.
        Navigators.of(this).showDialog(
            LoadingDialogDestination,
            loadingContent(localizedString(R.string.generic_please_wait)),
            PhotoUploadListener(this, uris)
        )
    }
}
