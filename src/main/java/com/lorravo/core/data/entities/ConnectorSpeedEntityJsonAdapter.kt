/*
 * Maps JSON objects with six keys to ConnectorSpeedEntity and back. fromJson walks the object once
 * and routes each recognised key, by its index in options, to one of three adapters. Unknown keys
 * are skipped. After endObject it requires every field except icon. toJson emits the keys in the
 * order of options.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectorSpeedEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectorSpeedEntity>() {

    /**
     * This order fixes the indices used below: id 0, name_translated 1, min_power_level 2,
     * max_power_level 3, default_power_level 4, icon 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name_translated", "min_power_level",
        "max_power_level", "default_power_level", "icon"
    )

    /**
     * Shared by id, name and both power-level strings, all of which reject null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * Only default_power_level is parsed as a number; the min and max levels keep their string
     * form.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java, emptySet(), "averagePower"
    )

    /**
     * icon is the one field that may be JSON null or missing, and either case leaves it null.
     */
    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "icon"
    )

    override fun fromJson(reader: JsonReader): ConnectorSpeedEntity {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var minimumPower: String? = null
        var maximumPower: String? = null
        var averagePower: Float? = null
        var icon: String? = null

        // Each branch overwrites its local, so when a key is duplicated the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name_translated", reader)

                // A JSON null for a required key fails here at once, naming both the property and
                // the JSON key, for example minimumPower and min_power_level.
                2 -> minimumPower = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minimumPower", "min_power_level", reader)

                3 -> maximumPower = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maximumPower", "max_power_level", reader)

                4 -> averagePower = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("averagePower", "default_power_level", reader)

                // There is no null check, so a null icon is kept as is.
                5 -> icon = iconAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Required keys are checked only after endObject, so an object without max_power_level is
        // read to its end before the error for maximumPower is thrown. icon is passed positionally
        // as the last argument.
        return ConnectorSpeedEntity(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            name = name
                ?: throw Util.missingProperty("name", "name_translated", reader),
            minimumPower = minimumPower
                ?: throw Util.missingProperty("minimumPower", "min_power_level", reader),
            maximumPower = maximumPower
                ?: throw Util.missingProperty("maximumPower", "max_power_level", reader),
            averagePower = averagePower
                ?: throw Util.missingProperty("averagePower", "default_power_level", reader),
            icon
        )
    }

    /**
     * Uses the same JSON names that fromJson matches.
     */
    override fun toJson(writer: JsonWriter, value: ConnectorSpeedEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name_translated")
        stringAdapter.toJson(writer, value.name)
        writer.name("min_power_level")
        stringAdapter.toJson(writer, value.minimumPower)
        writer.name("max_power_level")
        stringAdapter.toJson(writer, value.maximumPower)
        writer.name("default_power_level")
        floatAdapter.toJson(writer, value.averagePower)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectorSpeedEntity)"
}
