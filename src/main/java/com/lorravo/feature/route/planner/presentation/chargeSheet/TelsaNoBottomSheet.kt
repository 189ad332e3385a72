/*
 * Hosts the charge settings bottom sheet as an activity. It reads its route arguments and result
 * listener for TelsaNoDestination, and it resolves a TelsaNoViewModel through Koin, seeded with
 * the viewModel field of those arguments. It renders showTelsaNo with ChargeSheetCallbacks as the
 * action handler. The callbacks reach back into this activity for the presenter, the result
 * listener and finish.
 */
package com.lorravo.feature.route.planner.presentation.chargeSheet

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import navigation.routeArgs
import telsano.TelsaNoViewModel
import telsano.showTelsaNo
import org.koin.android.ext.android.getKoinScope
import app.route.navigation.TelsaNoDestination
import app.dialogs.BaseActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import results.resultListener
import app.core2.TransitionAnim
import org.koin.androidx.viewmodel.resolveViewModel

class TelsaNoBottomSheet : BaseActivity() {

    val argsProvider = routeArgs<TelsaNoDestination.TelsaNoArgs>(this, TelsaNoDestination)

    val resultHandler = resultListener<TelsaNoDestination.TelsaNoListener>(TelsaNoDestination)

    /**
     * The view model is resolved on first access; NONE skips synchronization, so that first access
     * must not race across threads. Because the activity's viewModelStore is used, the instance is
     * kept in that store.
     */
    val presenter: TelsaNoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SheetViewModelFactory(this, SheetParamsProvider(this))()
    }

    override fun presenter(): TelsaNoViewModel = presenter

    private val composeContent: @Composable () -> Unit = { showTelsaNo(presenter, ChargeSheetCallbacks(this)) }

    override fun composeContent(): @Composable () -> Unit = composeContent

    override val transitions: TransitionAnim get() = TransitionAnim.none

    /**
     * Hands the state the sheet was opened with to the view model.
     */
    class SheetParamsProvider(private val sheet: TelsaNoBottomSheet) : () -> ParametersHolder {
        /**
         * The route arguments are read only when this provider is invoked, not when it is
         * constructed.
         */
        override fun invoke(): ParametersHolder =
            parametersOf(sheet.argsProvider.value.viewModel)
    }

    /**
     * Wraps Koin's resolveViewModel with the activity's store, creation extras and scope, passing
     * the supplied provider as the creation parameters.
     */
    class SheetViewModelFactory(
        private val activity: ComponentActivity,
        private val paramsProvider: () -> ParametersHolder,
    ) : () -> TelsaNoViewModel {

        override fun invoke(): TelsaNoViewModel {
            return resolveViewModel(
                TelsaNoViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
                parameters = paramsProvider
            )
        }
    }
}
