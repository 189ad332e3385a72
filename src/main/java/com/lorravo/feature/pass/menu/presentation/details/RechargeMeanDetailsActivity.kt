/*
 * Hosts one fragment inside a Compose screen and picks that fragment from the recharge-mean model
 * carried in the route arguments. The composable content creates a fragment container and reports
 * it back through the container listener. Only then is the fragment built and placed into the
 * container by its id, so the route arguments are first read at that point. The transition is
 * fixed to slideRight, with no default fallback.
 */
package com.lorravo.feature.pass.menu.presentation.details

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentContainerView
import navigation.routeArgs
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.navigation.destinations.LanriLiaRoute
import app.navigation.destinations.EmptyRechargeMeanRoute
import app.navigation.destinations.PassRoute
import app.fragmentcontainer.FragmentContainerListener
import app.fragmentcontainer.showFragmentContainer
import app.model.LanriLiaModel
import app.model.RechargeEmptyModel
import app.model.RechargePassModel
import app.koin.AppModules
import navigation.Navigation
import routes.RechargeMeanDetailsRoute
import app.core2.TransitionAnim

class RechargeMeanDetailsActivity : BaseActivity(), FragmentContainerListener {

    private val presenter: DialogComposeView by lazy { DialogComposeView() }

    override fun presenter(): DialogComposeView = presenter

    /**
     * Decoded lazily from this activity's route, so nothing is read until the fragment container
     * callback runs.
     */
    private val routeForm: RechargeMeanDetailsRoute.Args by routeArgs(
        this,
        RechargeMeanDetailsRoute
    )

    private val content: @Composable () -> Unit by lazy {
        {
            showFragmentContainer(this)
        }
    }

    override fun onFragmentContainerCreated(fragmentContainer: FragmentContainerView) {
        // Used as an expression, this when must cover every type the model can have, so a new
        // recharge-mean model type needs its own branch here. The pass branch ignores the model's
        // contents and only sets canGoBack to true.
        replaceFragment(
            when (val model = routeForm.rechargeMean) {
                is LanriLiaModel -> Navigation.createFragment(LanriLiaRoute, LanriLiaRoute.LanriLiaArgs(lanriliaModel = model))
                is RechargeEmptyModel -> Navigation.createFragment(EmptyRechargeMeanRoute, EmptyRechargeMeanRoute.EmptyRechargeMeanArgs(model.state))
                is RechargePassModel -> Navigation.createFragment(PassRoute, PassRoute.PassArgs(canGoBack = true))
            },
            fragmentContainer.id
        )
    }

    override fun initViews() {
        AppModules.loadModules()
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideRight

    override fun composeContent(): @Composable () -> Unit = content

}
