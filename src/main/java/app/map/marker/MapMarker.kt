/*
 * Immutable description of one map marker; highlighted is used only to pick its zIndex and is not
 * kept.
 */
package app.map.marker

import android.graphics.Bitmap
import app.model.LocationModel

class MapMarker(

    val id: String,

    val location: LocationModel,

    val icon: Bitmap? = null,

    val title: String? = null,

    val snippet: String? = null,

    val visible: Boolean = false,

    val clickable: Boolean = true,

    val label: String,

    highlighted: Boolean,
) : MapItem {

    /**
     * 999 draws highlighted markers above the rest, which sit at 0.
     */
    val zIndex = if (highlighted) {
        999f
    } else {
        0f
    }

    override fun isClickable(): Boolean = clickable
}
