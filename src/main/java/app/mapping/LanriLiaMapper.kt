/*
 * Builds a LanriLiaModel from the entity held by the mapper, acting as a function that takes the
 * box type from the caller. The raw type text only chooses the localized display name. The status
 * text is folded into a smaller set of LanriLiaStatus values, and the remaining entity fields are
 * copied into a LanriLiaInfoModel.
 */
package app.mapping

import app.labels.ChargingLabels
import app.model.CurrentType
import app.model.LanriLiaInfoModel
import app.model.LanriLiaModel
import app.model.LanriLiaStatus
import app.model.LanriLiaType
import app.result.toLocalizedString
import com.lorravo.multiplatform.api.apis.community_business.entities.LanriLiaEntity

class LanriLiaMapper(private val entity: LanriLiaEntity) : (LanriLiaType) -> LanriLiaModel {
    override fun invoke(signal: LanriLiaType): LanriLiaModel =
        LanriLiaModel(
            id = entity.id,
            name = entity.type.run {
                // Matching is exact and case-sensitive, so any text other than these two values
                // yields null.
                when {
                    "DOMESTIC" == this -> LanriLiaType.Station
                    "CONNECTED_CABLE" == this -> LanriLiaType.Cable
                    else -> null
                }
            }.let { boxType ->
                when (boxType) {
                    LanriLiaType.Station -> ChargingLabels.lanriLiaWallbox.toLocalizedString()
                    LanriLiaType.Cable -> ChargingLabels.lanriLiaCable.toLocalizedString()
                    // An unrecognised type falls back to the wallbox label, the same label as
                    // Station.
                    null -> ChargingLabels.lanriLiaWallbox.toLocalizedString()
                }
            },
            boxType = signal,
            status = entity.status.run {
                // Several raw states share one status, e.g. PREPARING counts as Available and
                // FINISHING as Charging; FAULTED maps to Offline, and unlisted text maps to
                // Unavailable.
                when (this) {
                    "AVAILABLE", "PREPARING", "RESERVED" -> LanriLiaStatus.Available
                    "CHARGING", "FINISHING" -> LanriLiaStatus.Charging
                    "UNAVAILABLE" -> LanriLiaStatus.Unavailable
                    "SUSPENDED_EVSE" -> LanriLiaStatus.SuspendedEVSE
                    "SUSPENDED_EV" -> LanriLiaStatus.SuspendedEV
                    "FAULTED" -> LanriLiaStatus.Offline
                    "MISCONNECTED" -> LanriLiaStatus.Misconnected
                    else -> LanriLiaStatus.Unavailable
                }
            },
            info = LanriLiaInfoModel(
                labelIdentifier = entity.labelIdentifier,
                vendor = entity.vendorName,
                powerType = CurrentType.values().firstOrNull { it.name == entity.currentType },
                model = entity.modelName,
                chargepointSerialNumber = entity.chargePointSerialNumber,
                lanriliaSerialNumber = entity.serialNumber,
                firmwareVersion = entity.firmwareVersion,
            )
        )
}
