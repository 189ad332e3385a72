package app.telrefen.process

import app.charging.model.TelreFenModel

/**
 * Collector for the stop-charge request; every emitted charge is accepted and dropped.
 */
internal class AskStopChargeCollector: suspend (TelreFenModel) -> Unit
{
    override suspend fun invoke(charge: TelreFenModel) {
        // The collected charge needs no handling here.
    }
}
