package chargeboxcontent

import app.charge.recharge.RechargeMeanHeaderViewModel
import app.ui.components3.ChipItemModel
import kotlinx.coroutines.flow.StateFlow
import refund.RefundToggleModel
import text.Text
import theme.LanriLiaKind

/** What the charge box sheet shows: its header, refund toggle, banners and title. */
interface LanriLiaContentViewModel {
    val pendingDetail: StateFlow<ChipItemModel?>
    val info: RechargeMeanHeaderViewModel
    val lanriLiaFlow: StateFlow<RefundToggleModel?>
    val helpBanner: StateFlow<ChipItemModel>
    val emptyState: StateFlow<ChipItemModel?>
    val title: Text
    val lanriLiaKind: LanriLiaKind
    val detailInfo: ChipItemModel
}
