/*
 * Returns the search map center, replaced by bounds built from the envelope's query when both the
 * envelope and its query are non-null.
 */
package com.lorravo.feature.home.presentation

import app.model2.RecordEnvelope
import map.model.MapProjection
import map.model.MapProjectionBounds

object SearchCenterMerger : Function2<MapProjection, RecordEnvelope?, MapProjection> {
    override fun invoke(searchMapCenter: MapProjection, p2: RecordEnvelope?): MapProjection {
        var currentSearchMapCenter = searchMapCenter
        p2?.query?.let {
            currentSearchMapCenter = MapProjectionBounds(it)
        }
        return currentSearchMapCenter
    }
}
