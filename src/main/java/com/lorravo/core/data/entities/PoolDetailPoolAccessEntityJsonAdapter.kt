/*
 * Maps pool access JSON to PoolDetailPoolAccessEntity and back, renaming the label key to the name
 * property. Both values are required non-null strings. fromJson fails on a JSON null as soon as it
 * is read, and on an absent key after the object closes.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [PoolDetailPoolAccessEntity].
 */
public class PoolDetailPoolAccessEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoolDetailPoolAccessEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PoolDetailPoolAccessEntity? {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Errors give the Kotlin property name first and the JSON key label second.
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "label", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"x","label":"Lane","extra":1} yields id x and name Lane; the extra key is
        // skipped.
        return PoolDetailPoolAccessEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PoolDetailPoolAccessEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("label")
        // Written back under label, so output from toJson reads back through fromJson.
        idAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("PoolDetailPoolAccessEntity").append(')') }}
