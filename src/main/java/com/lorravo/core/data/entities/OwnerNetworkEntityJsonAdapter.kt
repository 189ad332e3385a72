/*
 * Reads and writes OwnerNetworkEntity as a JSON object. fromJson collects the four recognised keys
 * into locals and rejects a null or absent id. It clears a mask bit for each of the three
 * defaulted fields it sees. If all three appeared the constructor is called directly; otherwise
 * the reflective default-argument constructor fills in the missing ones. toJson writes the four
 * keys in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OwnerNetworkEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OwnerNetworkEntity>() {
    /**
     * averageRating and ratingCount keep their camel-case names as JSON keys, and selectName
     * indices follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "warning_message_translated",
            "averageRating",
            "ratingCount"
        )

    /**
     * Non-null adapter for id; fromJson turns a JSON null into unexpectedNull instead of storing
     * it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * Nullable adapter for warningMessage, so a JSON null stays null.
     */
    private val stringAdapter1: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "warningMessage"
        )

    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType, emptySet(),
            "averageRating"
        )

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "ratingCount"
        )

    /**
     * Lazily caches the synthetic constructor; racing lookups store equivalent references.
     */
    @Volatile
    private var constructorRef: Constructor<OwnerNetworkEntity>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("OwnerNetworkEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): OwnerNetworkEntity {
        var id: String? = null
        var warningMessage: String? = null
        var averageRating: Float? = null
        var ratingCount: Int? = null
        // Bits 2, 4 and 8 stand for warningMessage, averageRating and ratingCount. id has no
        // default, so its bit is never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> {
                    warningMessage = stringAdapter1.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    averageRating = floatAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    ratingCount = intAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -15 is -1 - 2 - 4 - 8, meaning all three defaulted keys were read. A missing id throws
        // missingProperty on either path.
        if (mask == -15) {
            return OwnerNetworkEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                warningMessage = warningMessage,
                averageRating = averageRating,
                ratingCount = ratingCount
            )
        } else {
            // Example: JSON with only id and averageRating gives mask -5, so warningMessage and
            // ratingCount take their defaults. The parameter types are the four properties, the
            // int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OwnerNetworkEntity> = this.constructorRef
                ?: OwnerNetworkEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Float::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                warningMessage,
                averageRating,
                ratingCount,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OwnerNetworkEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written; null values follow the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer, value.id
        )
        writer.name("warning_message_translated")
        stringAdapter1.toJson(
            writer, value.warningMessage
        )
        writer.name("averageRating")
        floatAdapter.toJson(
            writer, value.averageRating
        )
        writer.name("ratingCount")
        intAdapter.toJson(
            writer, value.ratingCount
        )
        writer.endObject()
    }
}
