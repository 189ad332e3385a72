package app.telrefen.events

import a50.c_2
import app.model.LiveConnectorModel
import app.model.PoolDetailsModel

/**
 * Station is nullable, so the location can arrive without a connector.
 */
class TelreFenLocationEvent(
    val point: PoolDetailsModel,
    val station: LiveConnectorModel?,
): c_2()
