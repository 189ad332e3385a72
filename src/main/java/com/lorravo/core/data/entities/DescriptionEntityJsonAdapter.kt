/*
 * Converts DescriptionEntity to and from JSON, delegating the nested type object to the adapter
 * Moshi provides for DescriptionTypeEntity. fromJson reads keys in any order and skips unknown
 * ones. It requires id and type to be present and non-null, while description may be absent or
 * null. toJson writes id, type and description in that order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DescriptionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DescriptionEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "description"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Resolved through the Moshi instance, so nested parsing follows whatever adapter is
     * registered for DescriptionTypeEntity.
     */
    private val typeAdapter: JsonAdapter<DescriptionTypeEntity> = moshi.adapter(
        DescriptionTypeEntity::class.java,
        emptySet(),
        "type"
    )

    /**
     * Nullable: reads and writes JSON null without complaint.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    override fun fromJson(reader: JsonReader): DescriptionEntity {
        var id: String? = null
        var type: DescriptionTypeEntity? = null
        var description: String? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    type = this.typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                // No null check and no missing check follow, so an absent description becomes
                // null.
                2 -> {
                    description = this.descriptionAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Checked after endObject because absence is only known once every key has been seen; id
        // is reported before type.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)

        }
        return DescriptionEntity(
            id,
            type,
            description
        )
    }

    /**
     * A null value throws; a null description is passed to its adapter as null.
     */
    override fun toJson(writer: JsonWriter, value: DescriptionEntity?) {
        var value = value
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.idAdapter.toJson(writer, value.id)
            writer.name("type")
            this.typeAdapter.toJson(writer, value.type)
            writer.name("description")
            this.descriptionAdapter.toJson(writer, value.description)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DescriptionEntity)"
    }


}
