/*
 * Separator row that the mapper places before each stop, with leg values and a speed marker.
 */
package app.route3

import app.compose.image.ComposeImage
import app.result.Distance2
import app.result.Distance3

class StationRow2(
    val distance: Distance2,
    val weight: Double,
    val enabled: Boolean,
    val marker: Pair<Distance3?, ComposeImage?>,
) : ListItem
