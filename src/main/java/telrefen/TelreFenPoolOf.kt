package telrefen

import app.charging.model.TelreFenPoolModel
import app.model.PoolDetailsModel

/** The pool as a remote charge started on it carries it: its id, name, one-line address and remote-charge flags. */
fun PoolDetailsModel.toTelreFenPool(): TelreFenPoolModel {
    val address = address.run { listOfNotNull(number, streetName, zip, city).joinToString(" ") }
    return TelreFenPoolModel(id, name, address, hasLiveConnectors(), isFree)
}
