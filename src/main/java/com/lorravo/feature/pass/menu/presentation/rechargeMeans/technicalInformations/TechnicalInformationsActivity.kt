/*
 * Shows a station's technical information in a Compose dialog screen. The route arguments supply
 * the information, which is passed as a parameter when Koin builds the view model. That view model
 * drives DetailScreen and also serves as the screen's presenter.
 */
package com.lorravo.feature.pass.menu.presentation.rechargeMeans.technicalInformations

import androidx.compose.runtime.Composable
import navigation.routeArgs
import app.dialogs.DialogComposeView
import app.detail.DetailListener
import app.detail.DetailScreen
import app.detail.TechnicalInfoViewModel
import app.di3.BaseComposeDialog
import app.koin.AppModules
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.StationTechnicalInformationsRoute
import utils.ScreenUtils
import app.core2.TransitionAnim

class TechnicalInformationsActivity : BaseComposeDialog(), DetailListener {

    private val arguments: StationTechnicalInformationsRoute.Args by routeArgs(
        this,
        StationTechnicalInformationsRoute
    )

    /**
     * Resolved lazily on first access, and the route arguments are read at that moment; the
     * technical information becomes the view model's creation parameter.
     */
    private val technicalInfoViewModel: TechnicalInfoViewModel by viewModel {
        parametersOf(arguments.technicalInformation)
    }

    override fun presenter(): DialogComposeView = technicalInfoViewModel

    /**
     * Built once, so every read of contentComposable returns the same lambda.
     */
    private val content: @Composable () -> Unit by lazy {
        {
            DetailScreen(
                technicalInfoViewModel,
                this
            )
        }
    }

    override fun initViews() {
        AppModules.loadModules()
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.orDefault(TransitionAnim.slideRight)

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    override fun isFullScreen(): Boolean {
        // Full screen only when running on a tablet.
        return ScreenUtils.isTablet()
    }

    override val contentComposable: @Composable () -> Unit
        get() = content

}
