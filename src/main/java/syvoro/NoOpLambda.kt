/*
 * A handler taking a VehicleItem that ignores it and does nothing.
 */
package syvoro

import app.ui.consumption.VehicleItem

internal val noOp = { it: VehicleItem ->
    // no-op
}
