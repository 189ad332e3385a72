/*
 * Reads and writes PoolDetailConnectorEntity as a JSON object with eight keys. fromJson walks the
 * object once, dispatching each key by its option index to a typed adapter and keeping the value
 * in a local. After endObject, id and state must be present or missingProperty throws, while the
 * six optional fields stay null when absent. toJson writes all eight keys in a fixed order and
 * hands nullable values to their adapters unchanged.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PoolDetailConnectorEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoolDetailConnectorEntity>() {
    /**
     * The index of each name here is its branch number in fromJson, from 0 for "id" through 7 for
     * "current_type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "overall_state", "connector_type", "is_bookable", "power", "voltage",
            "intensity", "current_type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Typed as non-null, so fromJson must reject a JSON null for overall_state itself.
     */
    private val stateAdapter: JsonAdapter<PoolDetailConnectorStateEntity> = moshi.adapter(
        PoolDetailConnectorStateEntity::class.java,
        emptySet(), "state"
    )

    private val typeAdapter: JsonAdapter<PoolDetailConnectorTypeEntity?> = moshi.adapter(
        PoolDetailConnectorTypeEntity::class.java,
        emptySet(), "type"
    )

    /**
     * javaObjectType requests the boxed Boolean adapter, which can yield null; the primitive
     * boolean adapter would not accept null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isBookable"
    )

    /**
     * One float adapter is reused for power, voltage and intensity.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(), "power"
    )

    private val currentTypeAdapter: JsonAdapter<PoolDetailCurrentTypeEntity?> = moshi.adapter(
        PoolDetailCurrentTypeEntity::class.java,
        emptySet(), "currentType"
    )

    override fun fromJson(reader: JsonReader): PoolDetailConnectorEntity {
        reader.beginObject()
        var id: String? = null
        var state: PoolDetailConnectorStateEntity? = null
        var type: PoolDetailConnectorTypeEntity? = null
        var isBookable: Boolean? = null
        var power: Float? = null
        var voltage: Float? = null
        var intensity: Float? = null
        var currentType: PoolDetailCurrentTypeEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> state = stateAdapter.fromJson(reader)
                    ?: throw unexpectedNull("state", "overall_state", reader)
                // Optional fields take the adapter result directly, so an explicit null and a
                // missing key both leave the field null.
                2 -> type = typeAdapter.fromJson(reader)
                3 -> isBookable = booleanAdapter.fromJson(reader)
                4 -> power = floatAdapter.fromJson(reader)
                5 -> voltage = floatAdapter.fromJson(reader)
                6 -> intensity = floatAdapter.fromJson(reader)
                7 -> currentType = currentTypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"c1","overall_state":{"label":"l","key":"k"},"power":22} gives power
        // 22.0, a state built by the nested adapter, and null for the other five optional fields.
        return PoolDetailConnectorEntity(
            id = id ?: throw missingProperty("id", "id", reader),
            state = state ?: throw missingProperty("state", "overall_state", reader),
            type = type,
            isBookable = isBookable,
            power = power,
            voltage = voltage,
            intensity = intensity,
            currentType = currentType
        )
    }

    /**
     * The key names written here must stay in step with options so that a written object reads
     * back to an equal entity.
     */
    override fun toJson(writer: JsonWriter, value_: PoolDetailConnectorEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("overall_state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("connector_type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("is_bookable")
        booleanAdapter.toJson(writer, value_.isBookable)
        writer.name("power")
        floatAdapter.toJson(writer, value_.power)
        writer.name("voltage")
        floatAdapter.toJson(writer, value_.voltage)
        writer.name("intensity")
        floatAdapter.toJson(writer, value_.intensity)
        writer.name("current_type")
        currentTypeAdapter.toJson(writer, value_.currentType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PoolDetailConnectorEntity)"
}
