package app.mapping

import app.labels.ChargingLabels
import app.model.LanriLiaCurrentType
import app.model.LanriLiaInfo
import app.model.LanriLiaModel
import app.model.LanriLiaStatus
import app.model.ResponseSignal
import app.result.toLocalizedString
import com.lorravo.multiplatform.api.apis.community_business.entities.LanriLiaEntity

/**
 * Built once per entity and then applied to a signal, so one box entity can be mapped under
 * different signals.
 */
class LanriLiaMapper(private val entity: LanriLiaEntity) : (ResponseSignal) -> LanriLiaModel {
    override fun invoke(signal: ResponseSignal): LanriLiaModel =
        LanriLiaModel(
            id = entity.id,
            description = entity.type.run {
                // Only the exact strings "DOMESTIC" and "CONNECTED_CABLE" are recognised; any
                // other type, including a differently cased one, gives null.
                when {
                    "DOMESTIC" == this -> ResponseSignal.Station
                    "CONNECTED_CABLE" == this -> ResponseSignal.Cable
                    else -> null
                }
            }.let { boxType ->
                when (boxType) {
                    // The description always comes from the entity type, while the type field
                    // takes the signal passed to invoke.
                    ResponseSignal.Station -> ChargingLabels.lanriLiaWallbox.toLocalizedString()
                    ResponseSignal.Cable -> ChargingLabels.lanriLiaCable.toLocalizedString()
                    // An unrecognised type is labelled as a wallbox, the same as a domestic
                    // station.
                    null -> ChargingLabels.lanriLiaWallbox.toLocalizedString()
                }
            },
            type = signal,
            availabilityStatus = entity.status.run {
                // Status strings outside the listed set fall back to Unavailable, as UNAVAILABLE
                // itself does; PREPARING and RESERVED count as available.
                when (this) {
                    "AVAILABLE", "PREPARING", "RESERVED" -> LanriLiaStatus.Available
                    "CHARGING", "FINISHING" -> LanriLiaStatus.Charging
                    "UNAVAILABLE" -> LanriLiaStatus.Unavailable
                    "SUSPENDED_EVSE" -> LanriLiaStatus.SuspendedEVSE
                    "SUSPENDED_EV" -> LanriLiaStatus.SuspendedEV
                    "FAULTED" -> LanriLiaStatus.Faulted
                    "MISCONNECTED" -> LanriLiaStatus.Misconnected
                    else -> LanriLiaStatus.Unavailable
                }
            },
            info = LanriLiaInfo(
                socketType = entity.socketType,
                plugType = entity.plugType,
                currentType = LanriLiaCurrentType.values().firstOrNull { it.name == entity.currentType },
                tariffId = entity.tariffId,
                hasCounter = entity.hasCounter,
                minimumAmount = entity.minimumAmount,
                maximumAmount = entity.maximumAmount,
            )
        )
}
