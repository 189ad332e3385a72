/*
 * Turns one charge model into what a charge row shows: a small chip, an energy text, a price text
 * and a subtitle. Each method branches on the model's runtime type. Detail models give real
 * values, while models matched as ChargeModelBase get dash placeholders and a warning chip
 * labelled suspicious. The chip and price methods are composable because they read string
 * resources.
 */
package feature.charges.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.charge.ChargeModel
import app.charge.ChargeDetailsModel
import app.charge.ConnectedCableChargeDetailsModel
import app.charge.DomesticChargeDetailsModel
import app.charge.DomesticSuspiciousChargeModel
import app.charge.PrivateChargeDetailsModel
import app.charge.PrivateSuspiciousChargeModel
import app.charge.PublicChargeDetailsModel
import app.charge.PublicSuspiciousChargeModel
import app.charge.ChargeModelBase
import app.charge.ConnectedCableSuspiciousChargeModel
import app.chip.toChipViewModel
import app.energy.formatEnergy
import app.result.toLocalizedString
import app.price.formatPrice
import app.drawing.toAnnotatedText as asText
import app.ui.components3.ChipViewModel
import app.ui.components3.WarningChipViewModel
import app.ui.components3.ChipSize
import app.compose.image.ComposeImageResourceColored
import com.norvirio.android.R

data class ChargeLineDetailModel(
    val model: ChargeModel
) {

    /**
     * Domestic and connected-cable models turn their badge into an extra-small chip, and private
     * and public details get no chip. Branches are tried in order, so any model that is a
     * ChargeModelBase gets the warning chip before the private and public checks run.
     */
    @Composable
    fun createIcon(): ChipViewModel? {
        return when (model) {
            is DomesticChargeDetailsModel -> model.badge.toChipViewModel(
                ChipSize.XSMALL,
            )

            is ConnectedCableChargeDetailsModel -> model.badge.toChipViewModel(
                ChipSize.XSMALL,
            )

            is ChargeModelBase -> WarningChipViewModel(
                startIcon = ComposeImageResourceColored(
                    R.drawable.design_ic_alert_triangle,
                    ChargeLineColorLambda()
                ),
                text = stringResource(R.string.suspicious_charges).asText(),
                size = ChipSize.XSMALL
            )

            is PrivateChargeDetailsModel -> null
            is PublicChargeDetailsModel -> null
        }
    }

    /**
     * A narrow no-break space keeps the dashes and the unit on one line.
     */
    fun getConsumptionText(): String {
        return when (model) {
            is ChargeDetailsModel -> formatEnergy(model.energy)
            is ChargeModelBase -> "--\u202FkWh"
        }
    }

    /**
     * A detail model whose price is null shows the not-charged string instead of an amount.
     */
    @Composable
    fun getPriceText(): String {
        return when (model) {
            is ChargeDetailsModel -> model.price?.formatPrice(withCurrency = true)
                ?: stringResource(R.string.charge_not_charged)

            is ChargeModelBase -> "--\u202F€"
        }
    }


    /**
     * Private and public models show their description, cable models show the localized cable
     * text, and domestic models show nothing.
     */
    fun getSubtitle(): String? {
        return when (model) {
            is PrivateChargeDetailsModel -> model.description
            is PublicChargeDetailsModel -> model.description
            is PrivateSuspiciousChargeModel -> model.description
            is PublicSuspiciousChargeModel -> model.description
            is DomesticChargeDetailsModel -> null
            is DomesticSuspiciousChargeModel -> null
            is ConnectedCableChargeDetailsModel -> model.cable.text.toLocalizedString()
            is ConnectedCableSuspiciousChargeModel -> model.cable.text.toLocalizedString()
        }
    }
}
