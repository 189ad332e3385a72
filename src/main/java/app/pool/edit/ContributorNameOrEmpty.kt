/*
 * Returns the manufacturer name, or empty when model or name is null.
 */
package app.pool.edit

import app.model.StationManufacturerModel

internal val ContributorNameOrEmpty : (StationManufacturerModel?) -> String = { model: StationManufacturerModel? ->
    model?.name.orEmpty()
}
