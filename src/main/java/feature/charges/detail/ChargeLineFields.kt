package feature.charges.detail

import app.charge.ChargeDetailsModel
import app.charge.ConnectedCableChargeDetailsModel
import app.charge.ConnectedCableSuspiciousChargeModel
import app.charge.DomesticChargeDetailsModel
import app.charge.LocationType
import app.charge.PrivateChargeDetailsModel
import app.charge.PrivateSuspiciousChargeModel
import app.charge.PublicChargeDetailsModel
import app.charge.PublicSuspiciousChargeModel
import app.labels.ChargingLabels
import app.model.AddressModel

// The charge models' fields under the names the charge row (ChargeLineDetailModel) reads.

/** A home or cable charge's badge is its refund status. */
internal val DomesticChargeDetailsModel.badge get() = refundStatus
internal val ConnectedCableChargeDetailsModel.badge get() = refundStatus

internal val ChargeDetailsModel.price get() = amount

/** A company charge is described by its business unit, a public one by its pool's address. */
internal val PrivateChargeDetailsModel.description: String? get() = buName
internal val PublicChargeDetailsModel.description: String? get() = address.line()
internal val PublicSuspiciousChargeModel.description: String? get() = address.line()
/** A suspicious company charge keeps only its start, pass and place: no business unit. */
internal val PrivateSuspiciousChargeModel.description: String? get() = null

/** Where the cable charged: at home or away, as the charge details say. */
internal val ConnectedCableChargeDetailsModel.cable get() = locationType
internal val ConnectedCableSuspiciousChargeModel.cable get() = locationType
internal val LocationType.text get() = if (this == LocationType.HOME) ChargingLabels.lanriLiaLocationHome else ChargingLabels.lanriLiaLocationAway

private fun AddressModel.line() = listOfNotNull(number, streetName, zip, city).joinToString(" ").ifBlank { null }
