/*
 * Builds the state behind the charge-box sheet from one LanriLiaModel. Construction derives the
 * header (status chip, name and optional status card) and the help banner, while title, kind and
 * detail info are recomputed from the box type on each read. onViewReady starts collecting the
 * refund state and writes each value to PendingStateHolder. lanriLiaFlow maps that holder to a
 * toggle model, and the fragment reads it for refund navigation. Errors from the collection are
 * dropped, and onCleared cancels the coroutine scope.
 */
package app.lanrilia

import base.BaseViewModel
import app.ui.components3.ChipItemModel
import com.norvirio.android.R
import app.ui.ComposeStatusSuccess
import app.ui.ListEntry
import app.usecases.collectIn
import app.charge.recharge.RechargeMeanHeaderCardViewModel
import app.charge.recharge.RechargeMeanHeaderViewModel
import app.compose.image.ComposeImageResourceColored
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.labels.ChargingLabels as Labels
import app.result.toLocalizedString
import app.model.LanriLiaModel
import app.model.LanriLiaStatus as ChargeBoxStatus
import app.model.LanriLiaType as ChargeBoxType
import refund.RefundToggleModel
import app.refund.model.RefundStateModel
import text.localizedString as resolveString
import app.session.PendingStateHolder
import app.drawing.mapState
import statusui.AvailableBackground
import statusui.AvailableContent
import statusui.ChargingBackground
import statusui.ChargingContent
import statusui.MisconnectedBackground
import statusui.MisconnectedContent
import statusui.OfflineBackground
import statusui.OfflineContent
import statusui.SuspendedBackground
import statusui.SuspendedContent
import statusui.UnavailableBackground
import statusui.UnavailableContent
import statusui.toUiModel
import text.FormatText
import text.Text
import theme.LanriLiaKind
import app.theme.ColorSchemeFactory
import refund2.GetRefundStateDeps

internal class LanriLiaViewModel(
    private val dependencies: GetRefundStateDeps,
    private val lanriLia: LanriLiaModel,
) : BaseViewModel(), LanriLiaViewModelContract {

    private var scope = CoroutineScope(Job() + Dispatchers.Main)

    override val uiState: StateFlow<ListEntry> = MutableStateFlow(ComposeStatusSuccess)

    override val pendingDetail: StateFlow<ChipItemModel?>
        get() = MutableStateFlow(null)

    private val lanriLiaInfo: RechargeMeanHeaderViewModel

    override val info: RechargeMeanHeaderViewModel
        get() = lanriLiaInfo

    /**
     * Runs after the scope, uiState and header field declarations but before lanriLiaFlow and
     * helpBanner, which are declared below it. lanriLiaInfo must be assigned here because it has
     * no initializer.
     */
    init {
        val status = lanriLia.status
        val statusUiModel = status.toUiModel()
        val statusText = when (status) {
            ChargeBoxStatus.Available -> null
            ChargeBoxStatus.Charging -> Labels.lanriLiaStatusCharging.toLocalizedString()
            ChargeBoxStatus.SuspendedEV -> Labels.lanriLiaStatusSuspendedEv.toLocalizedString()
            ChargeBoxStatus.SuspendedEVSE -> Labels.lanriLiaStatusSuspendedEvse.toLocalizedString()
            // Offline depends on the box type: an offline Cable gets the misconnected label and a
            // Station gets the offline label. The card below still uses the Offline colours in
            // both cases.
            ChargeBoxStatus.Offline -> when (lanriLia.boxType) {
                ChargeBoxType.Cable -> Labels.lanriLiaStatusMisconnected.toLocalizedString()
                ChargeBoxType.Station -> Labels.lanriLiaStatusOffline.toLocalizedString()
            }
            ChargeBoxStatus.Unavailable -> Labels.lanriLiaStatusOffline.toLocalizedString()
            ChargeBoxStatus.Misconnected -> Labels.lanriLiaStatusMisconnected.toLocalizedString()
        }
        // The status card is only shown when the status has a label
        val card = statusText?.let { text ->
            when (status) {
                ChargeBoxStatus.Available -> RechargeMeanHeaderCardViewModel(AvailableBackground, AvailableContent, text)
                ChargeBoxStatus.Charging -> RechargeMeanHeaderCardViewModel(ChargingBackground, ChargingContent, text)
                // Both suspended statuses share one look and differ only in their label.
                ChargeBoxStatus.SuspendedEV, ChargeBoxStatus.SuspendedEVSE ->
                    RechargeMeanHeaderCardViewModel(SuspendedBackground, SuspendedContent, text)
                ChargeBoxStatus.Offline -> RechargeMeanHeaderCardViewModel(OfflineBackground, OfflineContent, text)
                ChargeBoxStatus.Unavailable -> RechargeMeanHeaderCardViewModel(UnavailableBackground, UnavailableContent, text)
                ChargeBoxStatus.Misconnected -> RechargeMeanHeaderCardViewModel(MisconnectedBackground, MisconnectedContent, text)
            }
        }
        // The chip comes from status.toUiModel() for every status, including Available, which gets
        // no card.
        this.lanriLiaInfo =
            RechargeMeanHeaderViewModel(chip = statusUiModel, name = lanriLia.name, card = card)
    }

    /**
     * Relies on scope being declared, and so initialized, above this property.
     */
    override val lanriLiaFlow: StateFlow<RefundToggleModel?> =
        PendingStateHolder.holder.mapState(scope, LanriLiaStatusMapper)

    /**
     * Built once at construction, so the banner text is resolved a single time through
     * resolveString.
     */
    override val helpBanner = MutableStateFlow(
        ChipItemModel(
            text = resolveString(ctx, R.string.charge_box_help),
            leadingIcons = listOf(
                ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_support_out,
                    tint = { ColorSchemeFactory.lazyColorScheme.current.icon.secondary.color }
                )
            )
        )
    )

    override val emptyState: StateFlow<ChipItemModel?>
        get() = MutableStateFlow(null)

    /**
     * Custom getter, so a new FormatText is created on every read.
     */
    override val title: Text
        get() = when (lanriLia.boxType) {
            ChargeBoxType.Cable -> FormatText(R.string.connected_cable)
            ChargeBoxType.Station -> FormatText(R.string.home_charging_box)
        }

    override val lanriLiaKind: LanriLiaKind
        get() = when (lanriLia.boxType) {
            ChargeBoxType.Cable -> LanriLiaKind.ConnectedCable
            ChargeBoxType.Station -> LanriLiaKind.Wallbox
        }

    override val detailInfo: ChipItemModel
        get() = ChipItemModel(
            text = resolveString(ctx, R.string.charge_box_detail_info),
            leadingIcons = listOf(
                ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_info_circle_out,
                    tint = { ColorSchemeFactory.lazyColorScheme.current.icon.secondary.color }
                )
            )
        )

    /**
     * Invokes the dependency to get the refund-state source and collects it on a fresh scope.
     * Failures go to IgnoreErrorAction, and each RefundStateModel goes to SetLanriLiaAction, which
     * stores it in PendingStateHolder.
     */
    override fun onViewReady() {
        scope = CoroutineScope(Job() + Dispatchers.Main)
        dependencies().collectIn(scope, IgnoreErrorAction, SetLanriLiaAction)
    }

    /**
     * Cancels the scope current at that time, stopping the collection started in onViewReady.
     */
    public override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    /**
     * Example: a RefundStateModel with enabled = true yields RefundToggleModel(true), while null
     * or any other type yields null.
     */
    private object LanriLiaStatusMapper : (Any?) -> RefundToggleModel? {
        override fun invoke(state: Any?): RefundToggleModel? {
            return (state as? RefundStateModel)?.let { RefundToggleModel(it.enabled) }
        }
    }
}
