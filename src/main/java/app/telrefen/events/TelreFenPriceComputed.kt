package app.telrefen.events

import a50.c_2
import app.charging.model.PassEventChargePriceModel

/**
 * Carries a computed charge price as a c_2 event.
 */
data class TelreFenPriceComputed(val event: PassEventChargePriceModel): c_2()
