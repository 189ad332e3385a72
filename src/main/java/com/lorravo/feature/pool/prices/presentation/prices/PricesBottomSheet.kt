/*
 * Hosts the pool prices screen as an activity: it builds a view model from the route arguments,
 * renders RatesPage with itself as the listener, and turns the page's callbacks into navigation,
 * sign-in prompts and view-model calls. Most state lives in the view model's observable values,
 * such as sheet state, selected vehicle, compatibility and simulation values, and the activity
 * reads and writes them directly. initState keeps the sheet expanded only while neither the
 * sign-in sheet nor a submission is active. onActivityResult folds results from the simulator
 * screen back into the view model.
 */
package com.lorravo.feature.pool.prices.presentation.prices

import analytics.LogoutAction
import events.PassEvent
import analytics.RegistrationEvent as SignInEvent
import app.analytics.events.ReferrerType
import android.content.Intent
import android.os.Bundle
import app.syvoro.SyvoRoValuesModel
import android.webkit.WebResourceRequest
import androidx.compose.runtime.Composable
import navigation.routeArgs
import app.theme.IllustrationType as Illustration
import browser.openInBrowser
import com.norvirio.android.R
import app.session.SignedInUser
import app.payment.loadPricesModules
import app.illustration.SignInIllustration as rememberIllustration
import kotlinx.coroutines.flow.combine
import app.drawing.bindWith as collectInLifecycle
import app.model.Vehicle
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import prices.PricesListener
import prices.RatesPage
import prices.UserModelHolder
import emptypass.EmptyPassFragment
import routes.VehicleRoute as ChooseVehicleRoute
import app.route.SyvoRoRoute
import app.route.PricesRoute
import app.route.VehicleListRoute as SelectVehicleRoute
import destinations.NetworkOfferDestination as VehicleSelection
import app.model.LiveConnectorModel
import app.session.UserSession
import app.dialogs.BaseActivity
import app.ui.SheetValue.Expanded as SheetExpanded
import app.ui.SheetValue.Hidden as SheetHidden
import prompts.showSignInRequiredDialog as showSignInDialog
import app.syvoro.SyvoRoModel
import app.syvoro.SimulationError
import status.CompatibilityStatus
import status.LoginType
import text.localizedString
import app.core2.TransitionAnim
import web.WebUrl
import web.localeSubdomain

class PricesBottomSheet : BaseActivity(), PricesListener {

    /**
     * The casts in initData show these arguments may be connector-specific or pool-specific
     * subtypes, each carrying its own slug.
     */
    val args: PricesRoute.PricesArgs by routeArgs(PricesRoute)

    // The view model receives the route arguments as its parameters.
    val presenter: UserModelHolder by viewModel { parametersOf(args) }

    /**
     * Built eagerly and then reused, so every composeContent call returns the same composable
     * lambda instance.
     */
    private val content: Lazy<@Composable () -> Unit> = lazyOf<@Composable () -> Unit>({
        RatesPage(presenter, this@PricesBottomSheet)
    })

    override val transitions: TransitionAnim get() = TransitionAnim.slideRight

    /**
     * Sends one analytics event per call; the connector slug is set only for BundleConnector
     * arguments and the pool slug only for BundlePool arguments, and each is null otherwise.
     */
    override fun initData() {
        LogoutAction(
                chargeSlug = (args as? PricesRoute.BundleConnector)?.connectorSlug,
                poolId = (args as? PricesRoute.BundlePool)?.poolSlug,
                sourceType = args.networkId,
                viewModel = args.poolId,
                viewStoreOwner = args.referrer,
                id = args.feature
        ).send()
    }

    fun initModules() {
        // Reading the lazy value forces its initialization; the returned value itself is
        // discarded.
        loadPricesModules.value
    }

    fun onRetry(iana: String) {
        // Refreshes through the view model whatever string is passed.
        presenter.refresh()
    }

    override fun onCGVButtonClick() {
        // The host is assembled from the locale subdomain, so the page that opens depends on the
        // current locale.
        val url = "https://" + localeSubdomain() + ".evcharging.example/about/cgv"
        openInBrowser(this, WebUrl(url))
    }

    fun onPageRequest(request: WebResourceRequest) {
    }

    override fun onNeedButtonClick() {
        // LOGIN shows a sign-in prompt explaining that the simulator needs an account, SIGN_UP
        // opens vehicle choice, and a null login type does nothing.
        when (presenter.loginType.value) {
            LoginType.LOGIN -> {
                showSignInDialog(
                        this,
                        SignInEvent.RegistrationReferrer.Pool_Prices,
                        SignInEvent.RegistrationFeature.Cost_Simulator,
                        localizedString(this, R.string.charge_simulator_needs_login),
                        { rememberIllustration(illustration = Illustration.SignInSyvoRo) },
                        localizedString(this, R.string.charge_simulator_registration_info),
                        false
                )
            }
            LoginType.SIGN_UP -> {
                Navigator.from(this).navigateForResult(
                        ChooseVehicleRoute,
                        object : ChooseVehicleRoute.Listener {
                            override fun onVehicleChosen(vehicle: Vehicle) {
                                // The vehicle is selected in the callback given to saveVehicle, so
                                // selection follows the save instead of running alongside it.
                                presenter.saveVehicle(vehicle, ReferrerType.Pool_Prices) {
                                    presenter.selectVehicle(vehicle)
                                }
                            }
                        }
                )
            }
            null -> Unit
        }
    }

    fun onLinkClicked(line: String): Boolean = false

    override fun composeContent(): @Composable () -> Unit = content.value

    override fun knowMore() {
        Navigator.from(this).navigate(VehicleSelection, VehicleSelection.NetworkOfferArgs("ION*BSC"), false)
    }

    override fun buyPass() {
        EmptyPassFragment().show(supportFragmentManager, null)
    }

    override fun initState() {
        combine(presenter.isSignInSheetVisible, presenter.isSubmitting) { signInVisible: Boolean, submitting: Boolean ->
            !signInVisible && !submitting
        }.collectInLifecycle(this) { visible: Boolean ->
            if (presenter.sheetState.value != (if (visible) SheetExpanded else SheetHidden)) {
                // Reached only when the target differs from the current state, so repeated equal
                // emissions cause no redundant writes; for example, signInVisible false and
                // submitting false give Expanded, and either one turning true gives Hidden.
                presenter.sheetState.value = when (visible) {
                    true -> SheetExpanded
                    false -> SheetHidden
                }
            }
        }
    }

    override fun onErrorButtonClick() {
        // Only the two connector-related statuses open the vehicle list, preselected with the
        // current vehicle; every other status, including null, is ignored.
        when (presenter.compatibilityStatus.value) {
            CompatibilityStatus.CONNECTORS_NOT_COMPATIBLE, CompatibilityStatus.CONNECTORS_NOT_INFORMED -> {
                Navigator.from(this).navigateForResult(
                        SelectVehicleRoute, SelectVehicleRoute.VehicleListArgs(presenter.selectedVehicle.value, false),
                        object : SelectVehicleRoute.VehicleSelectionListener {
                            override fun onVehicleSelected(vehicle: Vehicle) {
                                presenter.selectVehicle(vehicle)
                            }
                        }
                )
            }
            else -> Unit
        }
    }

    fun hideSignInSheet() {
        presenter.isSignInSheetVisible.value = false
    }

    override fun onAddressClick() {
        // When the stored simulation has an error, the click retries instead of navigating; this
        // needs a signed-in user with a default vehicle, and without either it returns silently.
        val error = presenter.syvoRoValues.value?.error
        if (error != null) {
            val user = UserSession.currentUser() ?: return
            val vehicle = SignedInUser.defaultVehicle(user) ?: return
            // COMPATIBILITY reselects the default vehicle, and CONNECTORS rechecks compatibility
            // with the current value. Any other error reruns the simulation for the loaded pool
            // and does nothing if no pool is loaded.
            when (error) {
                SimulationError.COMPATIBILITY -> presenter.selectVehicle(vehicle)
                SimulationError.CONNECTORS -> presenter.checkCompatibility(presenter.chargeCompatibility.value)
                else -> {
                    presenter.pool.value?.let { pool ->
                        presenter.simulateForPool(pool, vehicle)
                    }
                }
            }
            // Stops the navigation below from also running once an error case has been handled.
            return
        }

        val pool = presenter.pool.value
        // Only live connectors are passed on; a missing pool or connector list becomes an empty
        // list, and then no navigation happens.
        val connectors = pool?.connectors?.filterIsInstance<LiveConnectorModel>().orEmpty()
        if (pool != null && connectors.isNotEmpty()) {
            // The first live connector is the initial selection. If no simulation values are
            // stored yet, a blank SyvoRoModel is built around that connector and the current
            // connector compatibility.
            Navigator.from(this).navigate(
                    SyvoRoRoute,
                    SyvoRoRoute.Args(
                            pool.id,
                            connectors.first(),
                            connectors,
                            presenter.chargeCompatibility.value.connectorCompatibility,
                            presenter.syvoRoValues.value ?: SyvoRoModel(null, null, connectors.first(), presenter.chargeCompatibility.value.connectorCompatibility, SyvoRoValuesModel(null, null, null), null)
                    ),
                    false
            )
        }
    }

    override fun initViews() {}

    override fun presenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the modules are initialized before the superclass's
        // creation logic runs.
        initModules()
        super.onCreate(savedInstanceState)
    }

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    /**
     * Opens the same vehicle list as onErrorButtonClick, but here the listener passes the choice
     * straight to selectVehicle.
     */
    override fun onVehicleClick() = Navigator.from(this).navigateForResult(SelectVehicleRoute,
        SelectVehicleRoute.VehicleListArgs(presenter.selectedVehicle.value, false), SelectVehicleRoute.VehicleSelectionListener(presenter::selectVehicle))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result of the cost simulator screen.
            165 -> {
                // The values are replaced only when the result carries a SyvoRoModel;
                // otherwise the current ones are kept.
                data?.getParcelableExtra<SyvoRoModel>("syvoRoValues")?.let { values: SyvoRoModel ->
                    presenter.syvoRoValues.value = values
                }

                // getBooleanExtra never returns null, so whenever data is present the
                // compatibility flag is overwritten, with false if the extra is absent; only a
                // null intent leaves it unchanged.
                data?.getBooleanExtra("syvoRoIsVehicleCompatible", false)?.let { isCompatible: Boolean ->
                    presenter.chargeCompatibility.value = presenter.chargeCompatibility.value.copy(
                            isVehicleCompatible = isCompatible
                    )
                }
            }
            else -> {}
        }
    }
}
