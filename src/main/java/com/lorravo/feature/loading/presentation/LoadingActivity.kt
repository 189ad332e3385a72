package com.lorravo.feature.loading.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import common.CommonUtils.toThrowable
import androidx.compose.runtime.Composable
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import app.analytics.events.ThrowableResult
import appstate.DidomiProvider
import app.compose.image.ComposeImageResourceColored
import app.core.AppState
import app.core2.AppGlobals
import app.core2.TransitionAnim
import app.dialog2.DialogStates.fullDialog
import app.dialogs.BaseActivity
import app.dialogs2.InfoRoute
import app.util.helpers.collectForViewModel
import app.extensions.locationPermissions
import app.extensions.putInt
import app.extensions.trackIfEnabled
import app.loading.ContinueLoadingFunction
import app.loading.LoadingTaskListener
import app.loading.VerifyForceUpdateFunction
import app.loading.SplashScreen as LoadingContent
import app.loading.LoadingViewModel
import app.location.LocationObserverFactory
import app.navigation.NavigationHelper
import result.FailureResult
import app.route.ServiceMessageViewModel
import text.localizedString
import loadinginjection.loadLoadingModules
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity shown while the app loads.
 *
 * It observes the location, loads the identity and checks Google Play for app updates.
 */
class LoadingActivity : BaseActivity() {

    /**
     * Falls back to an empty RouteParam when the nested bundle or parcelable is absent or reading
     * it throws, so callers never see null.
     */
    private val routeParam by lazy {
        runCatching {
            intent.extras?.getBundle("__bundle__")?.getParcelable<ServiceMessageViewModel.RouteParam>(
                "__routeParam__",
            )
        }.getOrElse { null }
            ?: ServiceMessageViewModel.RouteParam(null, null)
    }

    /**
     * View model of the loading screen.
     */
    private val viewModel: LoadingViewModel by viewModel()

    /**
     * Compose content of the loading screen.
     */
    private val content by lazyOf<@Composable () -> Unit>({ LoadingContent(presenter()) })

    /**
     * Lazily created Google Play in-app update manager.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Listener handling install state changes of the update flow.
     */
    val installStateListener by lazy {
        InstallStateHandler(this)
    }

    override fun observeEvents() {
        super.observeEvents()
        // Any identity failure shows a non-cancelable dialog; its buttons are handled by
        // LoadingDialogCallbacks with the failure attached.
        collectForViewModel(FailureResult::class) {
            NavigationHelper.controllerFor(this).prompt(
                InfoRoute,
                fullDialog(
                    title = localizedString(com.norvirio.android.R.string.authentication_failed),
                    content = localizedString(com.norvirio.android.R.string.reconnection_failed),
                    icon = ComposeImageResourceColored(
                        com.norvirio.android.R.drawable.design_ic_wifi_off,
                        LoadingContentComposable,
                    ),
                    button1Title = localizedString(com.norvirio.android.R.string.continue_without_authentication),
                    button2Title = localizedString(com.norvirio.android.R.string.generic_actions_retry),
                    isCancelable = false,
                ),
                LoadingDialogCallbacks(it, this),
                false,
            )
        }
    }

    override fun initViews() = loadLoadingModules

    override val transitions: TransitionAnim get() {
        return TransitionAnim.slideUp
    }

    override fun composeContent(): @Composable () -> Unit = content

    /**
     * Observes the location once tracking is allowed and registers the ready and error
     * listeners on the consent SDK ([DidomiProvider]).
     */
    override fun initState() {

        // Location is observed only when tracking with location permissions is enabled; the
        // observer follows this activity's lifecycle.
        trackIfEnabled(locationPermissions, null) {
            lifecycle.addObserver(
                LocationObserverFactory.create(this@LoadingActivity, callback = null),
            )
        }
        // Ready and error results from the client are routed back to this activity through its
        // listeners.
        DidomiProvider.get().onReady(
            VerifyForceUpdateFunction(this),
        )
        DidomiProvider.get().onError(
            ContinueLoadingFunction(this),
        )
    }

    override fun presenter(): LoadingViewModel = viewModel

    /**
     * Starts an immediate Google Play update unless this version was already offered.
     *
     * If the version differs from the stored one, it is stored locally and the
     * `IMMEDIATE` update flow is started.
     *
     * @param info The AppUpdateInfo retrieved from Google Play.
     */
    fun startUpdateFlow(info: AppUpdateInfo) {
        val newVersion = info.availableVersionCode()
        // -1 marks "never stored"; a failing read is also treated as no stored version.
        val previousVersion = AppGlobals.prefs.runCatching { getInt("UPDATE_VERSION", -1).takeIf { it != -1 } }
            .getOrElse { null }
        // A version is offered at most once: if the stored code matches, loading continues instead
        // of prompting again.
        if (previousVersion == null || newVersion != previousVersion) {
            try {
                // The version is stored before launching the flow, so a failed or declined launch
                // still counts as offered.
                AppGlobals.prefs.putInt("UPDATE_VERSION", info.availableVersionCode())
                // Request code 156 ties the result to the IMMEDIATE branch in onActivityResult.
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    this,
                    156,
                )
            } catch (e: Exception) {
                // Launch failures are reported and not rethrown, and loading continues from this
                // path.
                ThrowableResult(e.cause ?: toThrowable(e)).report()
                proceedToApp()
            }
        } else {
            // Already offered this version, so continue into the app.
            proceedToApp()
        }
    }

    fun waitForUpdateInfo() {
        appUpdateManager.appUpdateInfo.addOnCompleteListener(LoadingTaskListener(0, this))
    }

    /**
     * Handles the results of the update flows.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) = when (requestCode) {
        // Request code 155: on success nothing happens here; otherwise the install listener is
        // removed and loading continues.
        155 -> {
            if (resultCode == Activity.RESULT_OK) Unit
            else {
                appUpdateManager.unregisterListener(
                    installStateListener,
                )
                proceedToApp()
            }
        }

        // Request code 156, the IMMEDIATE flow: success continues loading; any other result
        // re-queries the update info.
        156 -> {
            if (resultCode == Activity.RESULT_OK) proceedToApp()
            else waitForUpdateInfo()
        }

        else -> super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Asks the presenter to load the identity.
     */
    fun proceedToApp() {
        // false is passed on every continue path in this file, including the dialog's primary
        // action.
        presenter().loadIdentity(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Test mode defaults to off when the extra is missing.
        val isTestMode = intent.getBooleanExtra("TESTMODE", false)
        AppState.getInstance().enabled = isTestMode
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume; availability 3 triggers the update flow, any other value leaves
        // loading to other paths.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            when (it.updateAvailability()) {
                3 -> startUpdateFlow(it)
            }
        }
    }
}
