/*
 * Hosts the charge-box bottom sheet. It reads the route arguments, builds the view model with the
 * model they carry, and renders LanriLiaScreen with itself as the listener. Most callbacks become
 * navigation calls, and the closing ones trigger a back press. Refund navigation depends on the
 * refund state that LanriLiaViewModel stores in PendingStateHolder, so it does nothing until that
 * state has arrived.
 */
package app.lanrilia

import androidx.compose.runtime.Composable
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.Presenter
import app.refund.model.RefundStateModel
import app.route.SupportRoute
import app.navigation.destinations.LanriLiaRoute
import app.model.LanriLiaType as ChargeBoxType
import app.koin.AppModules
import navigation.routeArgs
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util.helpers.toRefundModel
import routes.ChargesRoute
import routes.RefundRoute
import routes.StationTechnicalInformationsRoute
import app.session.PendingStateHolder

class LanriLiaFragment : BaseBottomSheetFragment(), LanriLiaListener {

    private val args: LanriLiaRoute.LanriLiaArgs by routeArgs(LanriLiaRoute)
    /**
     * The route's model is passed to Koin as the constructor parameter, so the view model
     * describes the same box the sheet was opened for.
     */
    private val viewModel: LanriLiaViewModel by viewModel {
        parametersOf(args.lanriliaModel)
    }

    private val composeContent: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        LanriLiaScreen(viewModel = viewModel, listener = this)
    }

    override fun composeContent() = composeContent

    override fun onBack() {
        activity?.onBackPressed()
    }

    override fun onSubmitted() {
        activity?.onBackPressed()
    }

    override fun presenter(): Presenter = viewModel

    override fun openRefund() {
        (PendingStateHolder.holder.value as? RefundStateModel)?.let {
            Navigation.from(this).navigate(
                destination = RefundRoute,
                arguments = RefundRoute.Args(it.toRefundModel()),
                clearStack = false
            )
        }
    }

    override fun openCharges() {
        // The when covers both box types, so adding a new type breaks compilation here until it
        // gets a value: Cable gives 3, Station gives 2.
        val refundId = when (args.lanriliaModel.boxType) {
            ChargeBoxType.Cable -> 3
            ChargeBoxType.Station -> 2
        }

        Navigation.from(this).navigate(
            destination = ChargesRoute,
            arguments = ChargesRoute.Args(refundId),
            clearStack = false
        )
    }

    override fun openTechnicalInformations() {
        Navigation.from(this).navigate(
            destination = StationTechnicalInformationsRoute,
            arguments = StationTechnicalInformationsRoute.Args(args.lanriliaModel.info),
            clearStack = false
        )
    }

    override fun contactSupport() {
        Navigation.from(this).navigate(
            destination = SupportRoute.SUPPORT_ROUTE,
            arguments = SupportRoute.SupportArgs(null, 1L),
            clearStack = false
        )
    }

    override fun reportLost() {
        return
    }

    override fun onInitViews() {
        AppModules.loadModules()
    }
}
