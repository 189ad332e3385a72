package com.lorravo.feature.route.planner.presentation.chargeSheet

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import navigation.routeArgs
import telsano.TelsaNoViewModel
import telsano.showTelsaNo
import org.koin.android.ext.android.getKoinScope
import app.route.navigation.TelsaNoDestination
import app.dialogs.BaseActivity
import parameters.ParametersHolder
import parameters.parametersOf
import results.resultListener
import app.core2.TransitionAnim
import viewmodel.resolveViewModel

/**
 * Bottom sheet that shows charge settings; the view model is resolved from this activity's view
 * model store, so it survives configuration changes.
 */
class TelsaNoBottomSheet : BaseActivity() {

    val argsProvider = routeArgs(this, TelsaNoDestination)

    val resultHandler = resultListener(TelsaNoDestination)

    /**
     * Built lazily on first use and without locking, so it must only be read from the main thread.
     */
    override val presenter: TelsaNoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SheetViewModelFactory(this, SheetParamsProvider(this))()
    }

    override val composeContent: @Composable () -> Unit = { showTelsaNo(presenter, ChargeSheetCallbacks(this)) }

    override fun getTransitions(): TransitionAnim = TransitionAnim.getNone()

    /**
     * Throws ClassCastException if the destination argument is not a TelsaNoViewModelArg.
     */
    class SheetParamsProvider(private val sheet: TelsaNoBottomSheet) : () -> ParametersHolder {
        override fun invoke(): ParametersHolder =
            parametersOf((sheet.argsProvider.value as TelsaNoDestination.TelsaNoViewModelArg).viewModel)
    }

    class SheetViewModelFactory(
        private val activity: ComponentActivity,
        private val paramsProvider: () -> ParametersHolder,
    ) : () -> TelsaNoViewModel {

        /**
         * Resolved against this activity's store, so repeated calls return the same instance while
         * the activity's store lives.
         */
        override fun invoke(): TelsaNoViewModel {
            return resolveViewModel(
                TelsaNoViewModel::class,
                activity.viewModelStore,
                activity.defaultViewModelCreationExtras,
                activity.getKoinScope(),
                paramsProvider
            )
        }
    }
}
