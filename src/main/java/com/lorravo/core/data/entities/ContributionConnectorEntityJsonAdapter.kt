/*
 * Reads and writes ContributionConnectorEntity as a flat JSON object of eight keys. Adapters for
 * the primitive, nullable and nested values are built once from the Moshi instance and reused, and
 * several keys share one adapter. fromJson fills nullable locals while streaming the keys. It then
 * constructs the entity, throwing missingProperty for any required key that was never seen. toJson
 * writes every key in the same order as options.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributionConnectorEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionConnectorEntity>() {

    /**
     * Branch numbers in fromJson and toJson's write order both follow this list, so add a key here
     * and add its branch there.
     */
    val options = JsonReader.Options.of(
        "id",
        "connector_type_id",
        "is_usable",
        "rated_power_level",
        "rated_voltage",
        "rated_intensity",
        "current_type_id",
        "android",
    )

    /**
     * Also decodes and encodes current_type_id, and both id and current_type_id are stored into
     * nullable properties.
     */
    val connectorIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "connectorID")

    val typeIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "typeID")

    val isUsableAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isUsable")

    val powerAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "power")

    /**
     * javaObjectType asks for the boxed Float, so this adapter handles nullable values; it serves
     * rated_intensity as well as rated_voltage.
     */
    val voltageAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "voltage")

    val androidAdapter: JsonAdapter<ContributionConnectorAndroidEntity> =
        moshi.adapter(
            ContributionConnectorAndroidEntity::class.java,
            emptySet(),
            "android",
        )

    /**
     * Each local stays null until its key is read, and a repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): ContributionConnectorEntity {
        var connectorId: String? = null
        var typeId: String? = null
        var isUsable: Boolean? = null
        var power: Float? = null
        var voltage: Float? = null
        var intensity: Float? = null
        var currentTypeId: String? = null
        var android: ContributionConnectorAndroidEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> connectorId = connectorIdAdapter.fromJson(reader)
                // The required keys typeID, isUsable, power and android fail here when their
                // adapter returns null, naming both the property and the JSON key.
                1 -> typeId = typeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "typeID",
                    "connector_type_id",
                    reader,
                )
                2 -> isUsable = isUsableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isUsable",
                    "is_usable",
                    reader,
                )
                3 -> power = powerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "power",
                    "rated_power_level",
                    reader,
                )
                4 -> voltage = voltageAdapter.fromJson(reader)
                // rated_intensity goes through the same Float adapter as rated_voltage and ends up
                // in ratedIntensity.
                5 -> intensity = voltageAdapter.fromJson(reader)
                6 -> currentTypeId = connectorIdAdapter.fromJson(reader)
                7 -> android = androidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "android",
                    "android",
                    reader,
                )
            }
        }
        reader.endObject()

        // Checks are made in argument order, so a body with only "id" fails first on
        // connector_type_id. The four optional values simply pass through as null.
        return ContributionConnectorEntity(
            connectorID = connectorId,
            typeID = typeId ?: throw Util.missingProperty(
                "typeID",
                "connector_type_id",
                reader,
            ),
            isUsable = isUsable ?: throw Util.missingProperty("isUsable", "is_usable", reader),
            power = power ?: throw Util.missingProperty("power", "rated_power_level", reader),
            voltage = voltage,
            ratedIntensity = intensity,
            currentTypeId = currentTypeId,
            android = android ?: throw Util.missingProperty("android", "android", reader),
        )
    }

    /**
     * A null value throws, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ContributionConnectorEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        connectorIdAdapter.toJson(writer, value.connectorID)
        writer.name("connector_type_id")
        typeIdAdapter.toJson(writer, value.typeID)
        writer.name("is_usable")
        isUsableAdapter.toJson(writer, value.isUsable)
        writer.name("rated_power_level")
        powerAdapter.toJson(writer, value.power)
        writer.name("rated_voltage")
        voltageAdapter.toJson(writer, value.voltage)
        writer.name("rated_intensity")
        // ratedIntensity is written with the voltage adapter, matching how fromJson reads it.
        voltageAdapter.toJson(writer, value.ratedIntensity)
        writer.name("current_type_id")
        connectorIdAdapter.toJson(writer, value.currentTypeId)
        writer.name("android")
        androidAdapter.toJson(writer, value.android)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContributionConnectorEntity)"
}
