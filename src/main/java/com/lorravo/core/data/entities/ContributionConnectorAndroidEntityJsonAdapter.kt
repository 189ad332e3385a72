/*
 * Converts JSON objects to and from ContributionConnectorAndroidEntity with Moshi's streaming
 * reader and writer. fromJson reads the keys in any order, matches each against options by index
 * and hands the value to the nested adapter for that key. It builds the entity only after the
 * closing brace, once both locals are set. "connector_type_android" must be present and non-null,
 * while "current_type_android" may be missing or null. toJson writes both keys in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributionConnectorAndroidEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionConnectorAndroidEntity>() {

    /**
     * The index of each name here is the branch number in fromJson's when: 0 is the connector type
     * and 1 is the current type, so reordering one means reordering the other.
     */
    val options = JsonReader.Options.of(
        "connector_type_android",
        "current_type_android",
    )

    val connectorTypeAdapter: JsonAdapter<ConnectorTypeEntity> =
        moshi.adapter(ConnectorTypeEntity::class.java, emptySet(), "type")

    val currentTypeAdapter: JsonAdapter<CurrentTypeEntity?> =
        moshi.adapter(CurrentTypeEntity::class.java, emptySet(), "current")

    override fun fromJson(reader: JsonReader): ContributionConnectorAndroidEntity {
        var type: ConnectorTypeEntity? = null
        var current: CurrentTypeEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null here fails at once through unexpectedNull, which carries
                    // the reader's path, rather than waiting for the missing-property check.
                    type = connectorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "connector_type_android",
                        reader,
                    )
                }
                1 -> {
                    current = currentTypeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // If the key never appeared, type is still null and missingProperty is thrown, whereas
        // current stays null.
        return ContributionConnectorAndroidEntity(
            type = type ?: throw Util.missingProperty("type", "connector_type_android", reader),
            current = current,
        )
    }

    override fun toJson(writer: JsonWriter, value: ContributionConnectorAndroidEntity?) {
        // This adapter rejects a null value; callers that need a null written must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connector_type_android")
        connectorTypeAdapter.toJson(writer, value.type)
        writer.name("current_type_android")
        currentTypeAdapter.toJson(writer, value.current)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContributionConnectorAndroidEntity)"
}
