/*
 * Picks the map projection: a non-null projection passes through unchanged; otherwise one is built
 * to fit the selected route's bounds.
 */
package planner

import app.core2.AppGlobals.getApplication
import app.route3.RouteSelection
import units.dpToPixels as dpToPx
import app.model.Positions
import map.model.MapProjection
import map.model.MapProjectionBounds

object LocationSpecProvider : (RouteSelection?, MapProjection?) -> MapProjection {
    override fun invoke(selection: RouteSelection?, projection: MapProjection?): MapProjection {
        if (projection != null){
            return projection
        }else {
            // Fits the selected route's bounds with 30dp of padding; with no route, falls back to
            // Positions.defaultBounds() at 16.
            val bounds = selection?.selected?.itemSource?.bounds
            return bounds?.let {
                // The 30dp padding is converted to pixels for the current screen through the
                // application context, then truncated to Int.
                MapProjectionBounds(
                    it,
                    getApplication().dpToPx(30).toInt(),
                )
            } ?: MapProjectionBounds(Positions.defaultBounds(), 16)
        }
    }
}
