/*
 * Moshi adapter for ConnectorTypeCacheEntity that maps each JSON key to its renamed property and
 * requires all four strings. fromJson fills nullable locals while it scans the object. It
 * constructs the entity only once every field has been seen non-null. toJson emits the same keys
 * in the same order.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectorTypeCacheEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectorTypeCacheEntity>() {

    /**
     * The indices 0 to 3 returned by selectName follow this order; the entries are JSON keys, not
     * property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label_translated", "type", "icon")

    /**
     * This one String adapter handles all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ConnectorTypeCacheEntity {
        var id: String? = null
        var name: String? = null
        var slug: String? = null
        var iconURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped with its value; a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The error helpers take the Kotlin property name first and the JSON key second,
                // e.g. name and label_translated.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "label_translated", reader)
                2 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "type", reader)
                3 -> iconURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconURL", "icon", reader)
            }
        }
        reader.endObject()
        // The first missing field in argument order throws; e.g. an object lacking only icon fails
        // on iconURL/icon after the other three are read.
        return ConnectorTypeCacheEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "label_translated", reader),
            slug = slug ?: throw Util.missingProperty("slug", "type", reader),
            iconURL = iconURL ?: throw Util.missingProperty("iconURL", "icon", reader),
        )
    }

    /**
     * A null value throws; wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value_: ConnectorTypeCacheEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label_translated")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.iconURL)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 prefix characters, 24 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("ConnectorTypeCacheEntity")
        append(')')
    }
}
