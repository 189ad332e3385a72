/*
 * Moshi adapter that defers PlaceEntity to kotlinx.serialization. fromJson reads the next JSON
 * value as raw text and decodes it with PlaceEntity's serializer. toJson encodes with the same
 * serializer and writes the text unchanged.
 */
package com.lorravo.core.data.adapters

import com.lorravo.multiplatform.api.apis.places.entities.PlaceEntity
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.serialization.json.Json

/** A found place, in the JSON form of its serializer. */
class GooglePlaceEntityAdapter {
    /**
     * One configuration serves both directions; ignoreUnknownKeys lets decoding pass over fields
     * that PlaceEntity does not declare instead of failing.
     */
    private val json = Json { ignoreUnknownKeys = true }
    @FromJson fun fromJson(reader: JsonReader): PlaceEntity =
        json.decodeFromString(PlaceEntity.serializer(), reader.nextSource().use { it.readUtf8() })

    @ToJson fun toJson(writer: JsonWriter, value: PlaceEntity) {
        // The raw sink must be closed, here by use, before the writer can go on.
        writer.valueSink().use { it.writeUtf8(json.encodeToString(PlaceEntity.serializer(), value)) }
    }
}
