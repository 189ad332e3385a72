package com.lorravo.core.data.adapters

import app.model2.MapType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A map type as its name. */
class MapTypeAdapter {
    @FromJson fun fromJson(name: String) = MapType.valueOf(name)
    @ToJson fun toJson(value: MapType) = value.name
}
