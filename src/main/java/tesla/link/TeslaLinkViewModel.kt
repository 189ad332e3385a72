/*
 * Derives Tesla link dialog content from the current user session. The session's pass, when it is
 * a CurrentPassModel, feeds two flows: the link status and whether the pass issuer is Fleet. The
 * status picks the title resource pair. The status and the Fleet flag together pick which carousel
 * pages appear and in what order. When the view is ready, a link analytics event is sent.
 */
package tesla.link

import analytics.LinkEvent
import app.dialogs.DialogComposeView
import com.norvirio.android.R
import kotlinx.coroutines.flow.StateFlow
import app.model.CurrentPassModel
import app.model.Pass
import app.model.TeslaLinkState as TeslaLinkStatusModel
import app.session.UserSession
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import java.util.EnumMap

class TeslaLinkViewModel : DialogComposeView(), TeslaLinkState {

    /**
     * This is null when there is no session or its pass isn't a CurrentPassModel, which later
     * gives NO_PASS and a false Fleet flag.
     */
    private val accountFlow = UserSession.current.mapState(coroutineScope) { it?.pass as? CurrentPassModel }

    private val isFleet: StateFlow<Boolean> = accountFlow.mapState(coroutineScope) {
        it?.issuer == Pass.PassIssuer.Fleet
    }

    /**
     * The else branch catches a null account as well as any model value not listed, and yields
     * NO_PASS.
     */
    override val state: StateFlow<TeslaLinkStatus> = accountFlow.mapState(coroutineScope) {
        when (it?.teslaLinkState) {
            TeslaLinkStatusModel.DISABLED -> TeslaLinkStatus.DISABLED
            TeslaLinkStatusModel.PENDING -> TeslaLinkStatus.PENDING
            TeslaLinkStatusModel.ENABLED -> TeslaLinkStatus.ENABLED
            else -> TeslaLinkStatus.NO_PASS
        }
    }

    override val pagers: StateFlow<List<PagerViewModel>> =
        combineTwoStateFlows(coroutineScope, state, isFleet) { state, isFleetPass ->
            val all = EnumMap<PassType, PagerViewModel?>(PassType.entries.associateWith<PassType, PagerViewModel?> { null })
            all[PassType.COMPATIBILITY] = PagerViewModel(
                R.drawable.design_illustration_tesla_compat,
                R.string.tesla_linking_arg1
            )
            all[PassType.CHARGE] = PagerViewModel(
                R.drawable.design_illustration_tesla_charge,
                R.string.tesla_linking_arg6
            )
            all[PassType.DOWNLOAD] = PagerViewModel(
                R.drawable.design_illustration_tesla_download,
                R.string.tesla_linking_arg3
            )
            // Only the validation page depends on the Fleet flag, which swaps both its
            // illustration and its text.
            all[PassType.VALIDATION] = if (isFleetPass)
                PagerViewModel(
                    R.drawable.design_illustration_tesla_management,
                    R.string.tesla_linking_arg5_fleet
                )
            else PagerViewModel(
                R.drawable.design_illustration_tesla_email,
                R.string.tesla_linking_arg5
            )
            all[PassType.ORDER] = PagerViewModel(
                R.drawable.design_illustration_tesla_order,
                R.string.tesla_linking_arg2
            )
            all[PassType.WALLET] = PagerViewModel(
                R.drawable.design_illustration_tesla_wallet,
                R.string.tesla_linking_arg4
            )

            // Its order is the page order.
            val base = listOf(
                PassType.COMPATIBILITY, PassType.ORDER, PassType.DOWNLOAD,
                PassType.WALLET, PassType.VALIDATION, PassType.CHARGE
            )

            // Pages shown for each link state, in display order
            when (state) {
                // For example, NO_PASS removes COMPATIBILITY and ORDER from base, leaving
                // DOWNLOAD, WALLET, VALIDATION and CHARGE; list subtraction keeps the remaining
                // order.
                TeslaLinkStatus.NO_PASS -> base - listOf(PassType.COMPATIBILITY, PassType.ORDER)
                TeslaLinkStatus.DISABLED -> base - listOf(PassType.COMPATIBILITY)
                // The enabled and pending states each show a single page.
                TeslaLinkStatus.ENABLED -> listOf(PassType.CHARGE)
                TeslaLinkStatus.PENDING -> listOf(PassType.VALIDATION)
            }.mapNotNull(all::get)
        }

    private val titleFlow = state.mapState(coroutineScope) {
        when (it) {
            // NO_PASS and DISABLED share the same title pair.
            TeslaLinkStatus.NO_PASS,
            TeslaLinkStatus.DISABLED -> Pair(R.string.charge_on, R.string.tesla_superchargers)

            TeslaLinkStatus.PENDING -> Pair(R.string.feat_tesla_link_pending, R.string.generic_pending)
            TeslaLinkStatus.ENABLED -> Pair(R.string.feat_tesla_link_enabled, R.string.generic_tesla)
        }
    }

    override val title: StateFlow<Pair<Int, Int>>
        get() = titleFlow

    /**
     * Sends a LinkEvent with the TESLA source when the view reports it is ready.
     */
    override fun onViewReady() {
        LinkEvent(source = LinkEvent.Source.TESLA).send()
    }
}
