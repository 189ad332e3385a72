package com.lorravo.feature.pool.prices.presentation.prices

import analytics.LogoutAction
import events.PassEvent
import analytics.SignInEvent
import analytics.VehicleEvent
import android.content.Intent
import android.webkit.WebResourceRequest
import androidx.compose.runtime.Composable
import navigation.routeArgs
import artwork.Illustration
import browser.openInBrowser
import com.norvirio.android.R
import com.google.android.gms.internal.measurement.f6_2
import app.payment.loadPricesModules
import illustration.rememberIllustration
import kotlinx.coroutines.flow.combine
import lifecycle.collectInLifecycle
import app.model.Vehicle
import app.core2.FragmentNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import prices.PricesListener
import prices.RatesPage
import prices.UserModelHolder
import purchase.startPool
import route.ChooseVehicleRoute
import app.route.SyvoRoRoute
import app.route.PricesRoute
import route.SelectVehicleRoute
import app.route.VehicleSelection
import routing.openForResult
import app.session.UserSession
import sheet.SheetActivity
import sheetstate.SheetExpanded
import sheetstate.SheetHidden
import signin.showSignInDialog
import app.syvoro.SyvoRoModel
import app.syvoro.SimulationError
import status.CompatibilityStatus
import status.LoginType
import text.localizedString
import app.core2.TransitionAnim
import web.WebUrl
import web.localeSubdomain

class PricesBottomSheet : SheetActivity(), PricesListener {

    val args: PricesRoute.PricesArgs by routeArgs(PricesRoute)

    // The view model receives the route arguments as its parameters.
    override val presenter: UserModelHolder by viewModel { parametersOf(args) }

    /**
     * lazyOf holds an already-built lambda, so every call to getComposeContent returns the same
     * instance.
     */
    private val content: Lazy<@Composable () -> Unit> = lazyOf<@Composable () -> Unit>({
        RatesPage(presenter, this@PricesBottomSheet)
    })

    override fun getTransitions(): TransitionAnim = TransitionAnim.slideRight()

    override fun initData() {
        // The connector slug is set only for BundleConnector arguments and the pool id only for
        // BundlePool arguments. For any other type they are sent as null.
        LogoutAction(
                chargeSlug = (args as? PricesRoute.BundleConnector)?.connectorSlug,
                poolId = (args as? PricesRoute.BundlePool)?.poolSlug,
                sourceType = args.isV2,
                viewModel = args.pageEnd,
                viewStoreOwner = args.voteType,
                id = args.screenName
        ).send()
    }

    override fun initModules() {
        // Reading value forces the lazy module load. Later calls reuse the same loaded value.
        loadPricesModules.value
    }

    override fun onRetry(iana: String) {
        presenter.refresh()
    }

    override fun onCgvClick() {
        val url = "https://" + localeSubdomain() + ".evcharging.example/about/cgv"
        openInBrowser(this, WebUrl(url))
    }

    override fun onPageRequest(request: WebResourceRequest) {
    }

    override fun onNeedButtonClick() {
        when (presenter.loginType.value) {
            LoginType.LOGIN -> {
                showSignInDialog(
                        this,
                        SignInEvent.ReferrerType.Pool_Prices,
                        SignInEvent.Feature.Cost_Simulator,
                        localizedString(this, R.string.charge_simulator_needs_login),
                        { rememberIllustration(illustration = Illustration.SignInSyvoRo) },
                        localizedString(this, R.string.charge_simulator_registration_info),
                        false
                )
            }
            LoginType.SIGN_UP -> {
                FragmentNavigator.getFragmentManager(this).openForResult(
                        ChooseVehicleRoute,
                        object : ChooseVehicleRoute.Listener {
                            override fun onVehicleChosen(vehicle: Vehicle) {
                                // The vehicle is selected only from the save callback, so it
                                // becomes the selection after the save call reports back.
                                presenter.saveVehicle(vehicle, VehicleEvent.Source.Pool_Prices) {
                                    presenter.selectVehicle(vehicle)
                                }
                            }
                        }
                )
            }
            // Without a known login type, the button does nothing.
            null -> Unit
        }
    }

    /**
     * Returning false leaves every clicked link to the default handling.
     */
    override fun onLinkClicked(line: String): Boolean = false

    override fun getComposeContent(): @Composable () -> Unit = content.value

    override fun knowMore() {
        FragmentNavigator.getFragmentManager(this).openRoute(VehicleSelection, VehicleSelection.Args("ION*BSC"), false)
    }

    override fun buyPass() {
        startPool(this, PassEvent.FeatureType.Pool_Prices)
    }

    override fun initState() {
        // The sheet is visible only while neither the sign-in sheet is shown nor a submission is
        // running.
        combine(presenter.isSignInSheetVisible, presenter.isSubmitting) { signInVisible: Boolean, submitting: Boolean ->
            !signInVisible && !submitting
        }.collectInLifecycle(this) { visible: Boolean ->
            if (presenter.sheetState.value != SheetExpanded) {
                presenter.sheetState.value = when (visible) {
                    true -> SheetExpanded
                    false -> SheetHidden
                }
            }
        }
    }

    override fun onErrorButtonClick() {
        when (presenter.compatibilityStatus.value) {
            // Only missing or incompatible connector data leads to vehicle selection. Other
            // statuses ignore the click.
            CompatibilityStatus.CONNECTORS_NOT_COMPATIBLE, CompatibilityStatus.CONNECTORS_NOT_INFORMED -> {
                FragmentNavigator.getFragmentManager(this).openForResult(
                        SelectVehicleRoute,
                        object : SelectVehicleRoute.Listener {
                            override fun onVehicleSelected(vehicle: Vehicle) {
                                presenter.selectVehicle(vehicle)
                            }
                        }
                )
            }
            else -> Unit
        }
    }

    override fun hideSignInSheet() {
        presenter.isSignInSheetVisible.value = false
    }

    override fun onAddressClick() {
        // A pending simulation error turns this click into a retry of the failed step instead of
        // opening the simulator.
        val error = presenter.syvoRoValues.value.error
        if (error != null) {
            // Without a signed-in user or a vehicle from that user, the click does nothing.
            val user = UserSession.currentUser() ?: return
            val vehicle = f6_2.o(user) ?: return
            when (error) {
                SimulationError.COMPATIBILITY -> presenter.selectVehicle(vehicle)
                SimulationError.CONNECTORS -> presenter.checkCompatibility(presenter.chargeCompatibility.value)
                SimulationError.POOL -> {
                    presenter.syvoRoValues.value.pool?.let { pool ->
                        presenter.simulateForPool(pool, vehicle)
                    }
                }
            }
            // Stops here so a retry never also opens the cost simulator.
            return
        }

        val pool = presenter.pool.value
        // With no pool loaded yet, the click is ignored.
        if (pool != null) {
            FragmentNavigator.getFragmentManager(this).openRoute(
                    SyvoRoRoute,
                    SyvoRoRoute.Args(
                            args.isV2,
                            pool,
                            presenter.prices.value,
                            presenter.simulatorSettings.value,
                            presenter.syvoRoValues.value
                    ),
                    false
            )
        }
    }

    override fun initViews() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, ) {
        // The superclass gets the result first, before it updates the presenter here.
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result of the cost simulator screen.
            165 -> {
                // The values are replaced only when the result carries a SyvoRoModel;
                // otherwise the current ones are kept.
                data?.getParcelableExtra<SyvoRoModel>("syvoRoValues")?.let { values: SyvoRoModel ->
                    presenter.syvoRoValues.value = values
                }

                // The boolean extra defaults to false, so a result without it still marks the
                // vehicle as not compatible whenever data is present.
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
