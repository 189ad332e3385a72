package telrefen

import app.remote.SettingsService
import app.usecases.DataRepository

/**
 * Holds the charge source and provider used by SingleChargeFlatMap and SingleChargeCollector.
 */
class GetUserTelreFenUC(
    val chargeSource: SettingsService,
    val provider: DataRepository,
) {
}

/** The name the modules ask for the single charge use case by. */
typealias SingleChargeUC = GetUserTelreFenUC
