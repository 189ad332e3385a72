/*
 * Returns the station model's name, or empty when either is null.
 */
package app.pool.edit

import app.model.StationModel2

internal val DescriptionOrEmpty : (StationModel2?) -> String = { model: StationModel2? ->
    model?.name.orEmpty()
}
