/*
 * Describes a marker that carries its location, a speed value and an icon, and always reports
 * itself clickable.
 */
package app.map.marker

import android.graphics.Bitmap
import app.model.LocationModel
import app.result.Distance3

class MovingMarker(

    val location: LocationModel,

    val speed: Distance3,

    val icon: Bitmap,

    style: PolylineStyle,
) : MapItem {

    private val clickable = true

    override fun isClickable(): Boolean = clickable
}
