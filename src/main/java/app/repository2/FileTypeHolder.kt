/*
 * Shared mutable list of chargers held in a singleton; it starts empty.
 */
package app.repository2

import app.model.ChargerModel

internal object FileTypeHolder {

    var chargers: List<ChargerModel> = emptyList()

}
