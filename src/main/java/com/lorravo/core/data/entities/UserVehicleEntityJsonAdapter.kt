/*
 * Reads and writes UserVehicleEntity as a JSON object of five required keys. fromJson collects
 * each value into a nullable local and hands brand and version to their own adapters. Only after
 * the closing brace does it check that all five keys were seen, then it calls the constructor. No
 * parameter has a default, so no mask or reflection is needed. toJson writes the same keys in the
 * same order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

@Suppress("unused")
class UserVehicleEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserVehicleEntity>() {

    /**
     * A key's position here is what selectName returns below, so adding a key needs a matching
     * when branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "brand", "version", "is_hybrid",
    )

    /**
     * One adapter serves both id and name.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val brandAdapter = moshi.adapter<VehicleBrandEntity>(VehicleBrandEntity::class.java, emptySet(), "brand")

    private val versionAdapter =
        moshi.adapter<VehicleVersionEntity>(VehicleVersionEntity::class.java, emptySet(), "version")

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, unlike the boxed lookup used
     * for nullable values.
     */
    private val isHybridAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isHybrid")

    /**
     * Throws unexpectedNull when a key is present with a null value, and missingProperty when a
     * key never appears. Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UserVehicleEntity {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var brand: VehicleBrandEntity? = null
        var version: VehicleVersionEntity? = null
        var isHybrid: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )

                2 -> brand = brandAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "brand",
                    "brand",
                    reader,
                )

                3 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version",
                    "version",
                    reader,
                )

                // The error names the Kotlin property first and the JSON key second. Only here do
                // the two differ.
                4 -> isHybrid = isHybridAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isHybrid",
                    "is_hybrid",
                    reader,
                )
            }
        }
        reader.endObject()

        // Checks run in parameter order. For example, if both id and brand are absent, the error
        // reports id.
        return UserVehicleEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            isHybrid = isHybrid ?: throw Util.missingProperty("isHybrid", "is_hybrid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserVehicleEntity?) {
        // A null value throws here before any output. The value!! below relies on this check.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("brand")
        brandAdapter.toJson(writer, value.brand)
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.name("is_hybrid")
        isHybridAdapter.toJson(writer, value.isHybrid)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserVehicleEntity)"
    }
}
