/*
 * Turns a technical-information model into the key-value rows shown on the detail screen, and also
 * serves as its dialog state. The identifier, vendor and model rows always appear. Power type, the
 * two serial numbers and firmware version each appear only when non-null, and listOfNotNull drops
 * the absent ones. A row's divider flag is true only if some later row will be shown, so the last
 * visible row gets no divider.
 */
package app.detail

import androidx.compose.ui.text.font.FontWeight
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.model.LanriLiaInfoModel as LoginType
import app.ui.KeyValueViewModel
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import text.FormatText
import text.toText

class TechnicalInfoViewModel(
    private val technicalInformations: LoginType
) : DialogComposeView(), DialogState, DetailItemsProvider {

    /**
     * Each read yields a new flow that starts at true, rather than one stored instance.
     */
    override val visibleFlow: MutableStateFlow<Boolean>
        get() = MutableStateFlow(true)

    /**
     * A getter that returns false on every read.
     */
    override val isAnimationEnabled: Boolean
        get() = false

    /**
     * Rebuilt from the model on every read. For example, with power type and firmware present but
     * both serial numbers null, the rows are id, vendor, model, power type and firmware. Model and
     * power type get dividers because firmware follows them, and firmware gets none.
     */
    override val items: List<KeyValueViewModel>
        get() = listOfNotNull<KeyValueViewModel>(
            KeyValueViewModel(
                key = FormatText(R.string.charge_box_detail_id),
                value = technicalInformations.labelIdentifier.toText(fontWeight = FontWeight.Medium),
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
                    technicalInformations.lanriliaSerialNumber,
                    technicalInformations.chargepointSerialNumber,
                    technicalInformations.firmwareVersion
                ).isNotEmpty()
            ),
            if (technicalInformations.powerType != null)
                KeyValueViewModel(
                    key = FormatText(R.string.charge_box_detail_power_type),
                    value = technicalInformations.powerType.name.toText(),
                    isDivideEnabled = listOfNotNull(
                        technicalInformations.lanriliaSerialNumber,
                        technicalInformations.chargepointSerialNumber,
                        technicalInformations.firmwareVersion
                    ).isNotEmpty()
                )
        else null,
            if (technicalInformations.lanriliaSerialNumber != null)
                KeyValueViewModel(
                    key = FormatText(R.string.charge_box_detail_lanrilia_serial_number),
                    value = technicalInformations.lanriliaSerialNumber.toText(),
                    isDivideEnabled = listOfNotNull(
                        technicalInformations.chargepointSerialNumber,
                        technicalInformations.firmwareVersion
                    ).isNotEmpty()
                )
        else null,
            if (technicalInformations.chargepointSerialNumber != null)
                KeyValueViewModel(
                    key = FormatText(R.string.charge_box_detail_chargepoint_serial_number),
                    value = technicalInformations.chargepointSerialNumber.toText(),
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
