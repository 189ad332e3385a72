/*
 * Shows a remote charge in progress for the session passed in the route, and reacts to charge
 * events collected for the view model. Start and update events rebuild the matching session from
 * the view model's telreFen and hand it to TelreFenFilter.removeTelreFen. A stop event turns the
 * session into a stopped one and opens the finish screen. Every exit goes through onBackPressed,
 * which returns RESULT_OK with the "TelreFenConnectorActivityFinish" flag taken from
 * shouldFinishOnBack. A manual-close event sets that flag to false first, and a result for request
 * code 160 can close this screen as well. The stop button asks for confirmation before calling
 * stopTelreFen.
 */
package com.lorravo.feature.telreFen.presentation.view.process

import app.analytics.events.FeatureType
import app.analytics.events.ReferrerType
import android.content.Intent
import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.compose.runtime.Composable
import base.BaseComposeActivity
import app.dialogs.BaseComposeDialog as BaseDialog
import app.dialogs.DialogComposeView
import app.telrefen.process.TelreFenViewModel
import chargeview.getSessionById
import app.telrefen.TelreFenActions
import app.telrefen.TelreFenViewActivityUI as TelreFenViewScreen
import com.norvirio.android.R
import app.di12.AppModules
import app.dialog2.DialogStates.confirmDialog as confirmDialogArgs
import app.dialogs2.InfoRoute as ConfirmDialogRoute
import app.util.helpers.collectForViewModel
import app.telrefen.events.TelreFenUpdatedEvent
import app.compose.image.ComposeImageResourceColored
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.charging.model.PassEventChargeManuallyClosedModel
import app.charging.model.PassEventChargePriceModel
import app.charging.model.PassEventChargeStartAcceptedModel
import app.charging.model.PassEventChargeStartFailModel
import app.charging.model.PassEventChargeStartModel
import app.charging.model.PassEventChargeStartUnknownStateModel
import app.charging.model.PassEventChargeStopFailModel
import app.charging.model.PassEventChargeStopModel
import app.charging.model.PassEventChargeUpdateModel
import app.charging.model.SessionEvent
import app.charging.model.TelreFenToChargingFactory
import app.charging.model.TelreFenToStoppedFactory
import app.core.TelreFenFilter
import app.model2.PoolInfo
import app.route.PricesRoute
import app.route.TelreFenViewFinishRoute
import app.route.TelreFenViewRoute
import navigation.routeArgs
import app.session.LogWriter
import text.localizedString as resolveString
import theme.LocalAppTheme
import app.core2.TransitionAnim
import utils.toLogEntry
import utils.wrapAsSink

class TelreFenViewActivity : BaseComposeActivity(), TelreFenActions {

    /**
     * isCharging is passed to the screen unchanged, and charge (defined at the end of the file) is
     * the route's telreFen.
     */
    val args: TelreFenViewRoute.Args by routeArgs(this, TelreFenViewRoute)

    override val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        TelreFenViewScreen(screenViewModel.viewState, this, args.isCharging)
    }

    /**
     * Declared as DialogComposeView but created as TelreFenViewModel with args.charge.
     * screenViewModel casts it back so the charge-specific members can be reached.
     */
    override val viewModel: DialogComposeView by viewModel<TelreFenViewModel> { parametersOf(args.charge) }

    private val screenViewModel get() = viewModel as TelreFenViewModel

    /**
     * Sent as the close flag on every exit. It stays true until a manual-close event for a listed
     * session sets it to false, so that result carries false.
     */
    var shouldFinishOnBack = true

    override fun onRateClick() {
        // If the charge has no pool or no connector, the click does nothing and the prices screen
        // is not opened.
        val pool = args.charge.pool ?: return
        val connector = args.charge.connector ?: return
        Navigation.from(this).navigate(
            PricesRoute,
            PricesRoute.BundleConnector(
                null,
                pool.id,
                connector.id,
                connector.type.name,
                ReferrerType.Remote_Charge,
                FeatureType.Pool_Card
            ),
            false
        )
    }

    override fun onSubmitted() {
        // Submitting leaves the screen through the same result path as a back press.
        onBackPressed()
    }

    override fun observeEvents() {
        super.observeEvents()
        // Accepted, unknown-state and price events change nothing here. Each session-bound branch
        // stops when getSessionById finds no session in the view model's telreFen.
        collectForViewModel(TelreFenUpdatedEvent::class) { update ->
            when (val event = update.event) {
                is PassEventChargeStartAcceptedModel,
                is PassEventChargeStartUnknownStateModel,
                is PassEventChargePriceModel -> Unit

                // The shown session becomes charging on its start event and takes each update's power, among the
                // user's charges, which the view model's telreFen follows.
                is PassEventChargeStartModel -> screenViewModel.telreFen.value.getSessionById(event.sessionId)
                    ?.let { it.wrapAsSink(TelreFenToChargingFactory(it, event.power, event.startDate)) }
                    ?.let(TelreFenFilter::removeTelreFen)

                is PassEventChargeUpdateModel -> screenViewModel.telreFen.value.getSessionById(event.sessionId)
                    ?.withUpdate(event)?.let(TelreFenFilter::removeTelreFen)

                is PassEventChargeStartFailModel, is PassEventChargeStopFailModel -> {
                    // Start and stop failures only give a reject haptic, and only on API 30 (R) or
                    // later, where that constant exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val rootView = window.decorView.rootView
                        rootView.performHapticFeedback(HapticFeedbackConstants.REJECT)
                    }
                }

                is PassEventChargeStopModel -> {
                    // Looks up the session, then builds a stopped copy that carries the event's
                    // power, start date and end date. If either step gives null, nothing happens.
                    val telreFen = screenViewModel.telreFen.value.getSessionById(event.sessionId)
                    if (telreFen != null) {
                        val stopped = telreFen.wrapAsSink(
                            TelreFenToStoppedFactory(telreFen, event.power, event.startDate, event.endDate)
                        )
                        if (stopped != null) {
                            val pool = stopped.pool
                            // The finish route gets the pool's id and name only when the stopped
                            // session has a pool, otherwise null.
                            val poolInfo = if (pool != null) PoolInfo(pool.id, pool.name) else null
                            Navigation.from(this).navigate(
                                TelreFenViewFinishRoute,
                                TelreFenViewFinishRoute.Args(event.sessionId, stopped, poolInfo),
                                true
                            )
                        }
                    }
                }

                is PassEventChargeManuallyClosedModel -> {
                    // A manual close exits with the flag false, but only for a session found in
                    // the list.
                    if (screenViewModel.telreFen.value.getSessionById(event.sessionId) != null) {
                        shouldFinishOnBack = false
                        onBackPressed()
                    }
                }

                else -> Unit
            }
        }
    }

    override fun initViews() {
        AppModules.initialize()
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideRight

    /**
     * Request code 160 is handled here and never passed to the superclass; a finish screen that
     * returns the "TelreFenConnectorActivityFinish" flag as true closes this screen as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked here; only the returned extra decides whether this screen
        // closes.
        if (requestCode == 160) {
            // Close this screen too when the returned result asks for it
            if (data != null && data.getBooleanExtra("TelreFenConnectorActivityFinish", false)) {
                onBackPressed()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Every exit path reports RESULT_OK, including onSubmitted, onBack, onRefresh and a manual
        // close; only the flag changes.
        setResult(
            RESULT_OK,
            Intent().putExtra(
                "TelreFenConnectorActivityFinish",
                shouldFinishOnBack
            )
        )
        finish()
    }

    override fun onResume() {
        super.onResume()
        // On each resume, three entries are logged: a separator, a label and the session uid.
        val lines = listOf(
            "---------------------------------------------",
            "session listened",
            args.charge.sessionUid
        )
        // New lines go before the existing log entries
        val entries = LogWriter.entries
        val previous = entries.value
        // Example: if the log holds two old entries, it becomes the three new ones followed by the
        // two old, so the latest resume appears first.
        entries.value = lines.map { toLogEntry(it) } + previous
    }

    override fun onStopClick() {
        // The session is captured when the dialog opens, so confirming stops this snapshot even if
        // later events replace the view model's value.
        val telreFen = screenViewModel.telreFen.value
        Navigation.from(this).showDialog(
            ConfirmDialogRoute,
            confirmDialogArgs(
                resolveString(this, R.string.are_you_sure),
                ComposeImageResourceColored(R.drawable.design_ic_alert_circle) {
                    LocalAppTheme.current.colors.alert
                },
                resolveString(this, R.string.stop_remote_charge_subtitle),
                resolveString(this, R.string.generic_actions_cancel),
                resolveString(this, R.string.generic_stop),
                true
            ),
            object : ConfirmDialogRoute.InfoListener {
                // Confirming closes the dialog, then asks the view model to stop the captured
                // session.
                override fun onPrimaryClick(dialog: BaseDialog) {
                    dialog.finish()
                    screenViewModel.stopTelreFen(telreFen)
                }

                override fun onSecondaryClick(dialog: BaseDialog) {
                    dialog.finish()
                    dialog.finish()
                }
            },
            false
        )
    }

    override fun onBack() = onBackPressed()

    /** The top bar button closes the screen. */
    override fun onRefresh() = onBackPressed()
}

/**
 * Reads the route's telreFen under the name charge.
 */
private val TelreFenViewRoute.Args.charge get() = telreFen
/**
 * Lets every session event be matched to a session by its sessionUid.
 */
private val SessionEvent.sessionId get() = sessionUid
