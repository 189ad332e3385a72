package app.detail

import androidx.compose.ui.text.font.FontWeight
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.model.LoginType
import app.result.toLocalizedString
import app.ui.KeyValueViewModel
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import text.FormatText

class TechnicalInfoViewModel(
    private val technicalInformations: LoginType
) : DialogComposeView(), DialogState, DetailItemsProvider {

    override val visibleFlow: MutableStateFlow<Boolean>
        get() = MutableStateFlow(true)

    override val isAnimationEnabled: Boolean
        get() = false

    override val items: List<KeyValueViewModel>
        get() = listOfNotNull<KeyValueViewModel>(
            KeyValueViewModel(
                key = FormatText(R.string.charge_box_detail_id),
                value = technicalInformations.id.toText(fontWeight = FontWeight.Medium),
                isDivideEnabled = true
            ),
            KeyValueViewModel(
                key = FormatText(R.string.charge_box_detail_vendor),
                value = technicalInformations.vendor.toText(),
                isDivideEnabled = true
            ),
            KeyValueViewModel(
                key = FormatText(R.string.charge_box_detail_model),
                value = technicalInformations.model.toText(),
                isDivideEnabled = listOfNotNull(
                    technicalInformations.powerType?.name,
                    technicalInformations.serialNumber,
                    technicalInformations.chargePointSerialNumber,
                    technicalInformations.firmwareVersion
                ).isNotEmpty()
            ),
            if (technicalInformations.powerType != null)
                KeyValueViewModel(
                    key = FormatText(R.string.charge_box_detail_power_type),
                    value = technicalInformations.powerType.resourceKey.toLocalizedString().toText(),
                    isDivideEnabled = listOfNotNull(
                        technicalInformations.serialNumber,
                        technicalInformations.chargePointSerialNumber,
                        technicalInformations.firmwareVersion
                    ).isNotEmpty()
                )
        else null,
            if (technicalInformations.serialNumber != null)
                KeyValueViewModel(
                    key = FormatText(R.string.charge_box_detail_lanrilia_serial_number),
                    value = technicalInformations.serialNumber.toText(),
                    isDivideEnabled = listOfNotNull(
                        technicalInformations.chargePointSerialNumber,
                        technicalInformations.firmwareVersion
                    ).isNotEmpty()
                )
        else null,
            if (technicalInformations.chargePointSerialNumber != null)
                KeyValueViewModel(
                    key = FormatText(R.string.charge_box_detail_chargepoint_serial_number),
                    value = technicalInformations.chargePointSerialNumber.toText(),
                    isDivideEnabled = technicalInformations.firmwareVersion != null
                )
        else null,
            if (technicalInformations.firmwareVersion != null)
                KeyValueViewModel(
                    key = FormatText(R.string.charge_box_detail_firmware_version),
                    value = technicalInformations.firmwareVersion.toText()
                )
        else null,
        )

}
