/*
 * Describes a polyline path with a style and a fixed zoom of 15, with its text colour and stacking
 * chosen by isDark.
 */
package app.map.marker

import com.google.android.gms.maps.model.LatLng

class PolylineItem(
    val path: List<LatLng>,
    val style: PolylineStyle,
    private val clickable: Boolean,
    isDark: Boolean,
) : MapItem {

    val zoom: Float = 15f

    val textColor = TextColorLambda(isDark)

    val zIndex = if (isDark) {
        999f
    } else {
        0f
    }

    override fun isClickable(): Boolean = clickable
}
