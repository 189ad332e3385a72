/*
 * Maps a Distance to and from a bare JSON number of meters: 1500 reads as Distance(1500.0) and is
 * written back as 1500.0.
 */
package com.lorravo.core.data.adapters

import app.result.Distance
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A distance as its meters. */
class DistanceMetersAdapter {
    @FromJson fun fromJson(meters: Double) = Distance(meters)
    @ToJson fun toJson(value: Distance) = value.meters
}
