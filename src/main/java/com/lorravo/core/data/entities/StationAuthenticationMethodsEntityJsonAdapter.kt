/*
 * Reads and writes StationAuthenticationMethodsEntity as an object with one required items array
 * and hands each element to the adapter Moshi supplies for AuthenticationMethodEntity. Unknown
 * keys are skipped, and items raises an error whether its value is null or the key is absent.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StationAuthenticationMethodsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StationAuthenticationMethodsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Types.newParameterizedType builds List<AuthenticationMethodEntity> at runtime; a plain class
     * literal would lose the element type, and the elements would not be read as
     * AuthenticationMethodEntity.
     */
    private val itemsAdapter: JsonAdapter<List<AuthenticationMethodEntity>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.javaObjectType,
            AuthenticationMethodEntity::class.java,
        ),
        emptySet(), "items",
    )

    override fun fromJson(reader: JsonReader): StationAuthenticationMethodsEntity {
        var items: List<AuthenticationMethodEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a JSON null is rejected
                // here.
                0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent items key is reported here, after the whole object has been read.
        return StationAuthenticationMethodsEntity(
            items = items ?: throw Util.missingProperty(
                "items",
                "items", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: StationAuthenticationMethodsEntity?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("StationAuthenticationMethodsEntity").append(')')
    }
}
