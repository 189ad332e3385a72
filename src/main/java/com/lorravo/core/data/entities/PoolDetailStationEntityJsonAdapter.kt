/*
 * Turns a station JSON object into a PoolDetailStationEntity and back with Moshi. The constructor
 * asks Moshi once for a child adapter for each field type, and both directions reuse them.
 * fromJson walks the object's keys, matches each one against options by position, and keeps the
 * decoded value in a local. It builds the entity only after the closing brace. Of the nine keys
 * only id and administrative_state are required, and an absent key leaves its property null.
 * toJson writes all nine keys in a fixed order under the same names fromJson reads.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PoolDetailStationEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PoolDetailStationEntity>() {
    /**
     * selectName returns a key's position in this list, so id is 0 and connectors is 8. The when
     * branches in fromJson rely on these positions, so reordering or inserting a key without
     * renumbering them would store values in the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "administrative_state",
        "is_free",
        "manufacturer",
        "model",
        "authentication_methods",
        "highlighted_passes",
        "third_party_passes",
        "connectors",
    )
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )
    private val stateAdapter: JsonAdapter<PoolDetailAdministrativeStateEntity> = moshi.adapter(
        PoolDetailAdministrativeStateEntity::class.java,
        emptySet(),
        "state",
    )
    /**
     * The boxed Boolean type is requested so that a JSON null for is_free decodes to null instead
     * of failing.
     */
    private val isFreeAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isFree",
    )
    private val manufacturerAdapter: JsonAdapter<StationManufacturerEntity> = moshi.adapter(
        StationManufacturerEntity::class.java,
        emptySet(),
        "manufacturer",
    )
    private val modelAdapter: JsonAdapter<StationModelEntity> = moshi.adapter(
        StationModelEntity::class.java,
        emptySet(),
        "model",
    )
    /**
     * Types.newParameterizedType rebuilds List<PoolDetailAuthenticationMethodEntity> at run time,
     * since a plain class literal would lose the element type to erasure.
     */
    private val nullableListOfPoolDetailAuthenticationMethodEntityAdapter: JsonAdapter<List<PoolDetailAuthenticationMethodEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PoolDetailAuthenticationMethodEntity::class.java,
            ),
            emptySet(),
            "authenticationMethods",
        )
    /**
     * One adapter serves both highlighted_passes and third_party_passes, because both hold
     * PoolDetailRFIDPassEntity lists.
     */
    private val nullableListOfPoolDetailRFIDPassEntityAdapter: JsonAdapter<List<PoolDetailRFIDPassEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PoolDetailRFIDPassEntity::class.java,
            ),
            emptySet(),
            "chargemapPasses",
        )
    private val connectorsAdapter: JsonAdapter<List<PoolDetailConnectorEntity>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PoolDetailConnectorEntity::class.java,
        ),
        emptySet(),
        "connectors",
    )

    /**
     * The reader must sit at the object's opening brace. Keys may come in any order, and a
     * repeated key overwrites the earlier value because each branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): PoolDetailStationEntity {
        reader.beginObject()

        var id: String? = null
        var administrativeState: PoolDetailAdministrativeStateEntity? = null
        var isFree: Boolean? = null
        var manufacturer: StationManufacturerEntity? = null
        var model: StationModelEntity? = null
        var authenticationMethods: List<PoolDetailAuthenticationMethodEntity>? = null
        var chargemapPasses: List<PoolDetailRFIDPassEntity>? = null
        var otherPasses: List<PoolDetailRFIDPassEntity>? = null
        var connectors: List<PoolDetailConnectorEntity>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails here at once through unexpectedNull, while an absent
                // id is caught only after the loop through missingProperty.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> administrativeState =
                    stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "state",
                        "administrative_state",
                        reader,
                    )

                // These seven fields accept both null values and absent keys. An object holding
                // only id and administrative_state therefore yields an entity with all seven null.
                2 -> isFree = isFreeAdapter.fromJson(reader)
                3 -> manufacturer = manufacturerAdapter.fromJson(reader)
                4 -> model = modelAdapter.fromJson(reader)
                5 -> authenticationMethods =
                    nullableListOfPoolDetailAuthenticationMethodEntityAdapter.fromJson(reader)

                6 -> chargemapPasses = nullableListOfPoolDetailRFIDPassEntityAdapter.fromJson(reader)
                7 -> otherPasses = nullableListOfPoolDetailRFIDPassEntityAdapter.fromJson(reader)
                8 -> connectors = connectorsAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so both calls are needed. skipName
                    // consumes the key and skipValue the whole value, nested objects or arrays
                    // included, which keeps the loop aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Required fields are checked only here. If both are absent, id is checked first and is
        // the one reported.
        return PoolDetailStationEntity(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            state = administrativeState ?: throw Util.missingProperty(
                "state",
                "administrative_state",
                reader,
            ),
            isFree = isFree,
            manufacturer = manufacturer,
            model = model,
            authenticationMethods = authenticationMethods,
            chargemapPasses = chargemapPasses,
            otherPasses = otherPasses,
            connectors = connectors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PoolDetailStationEntity?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("administrative_state")
        stateAdapter.toJson(writer, value.state)
        writer.name("is_free")
        isFreeAdapter.toJson(writer, value.isFree)
        writer.name("manufacturer")
        manufacturerAdapter.toJson(writer, value.manufacturer)
        writer.name("model")
        modelAdapter.toJson(writer, value.model)
        writer.name("authentication_methods")
        nullableListOfPoolDetailAuthenticationMethodEntityAdapter.toJson(
            writer,
            value.authenticationMethods,
        )
        // chargemapPasses is written under highlighted_passes and otherPasses under
        // third_party_passes. This is the same pairing as branches 6 and 7 in fromJson, so written
        // output reads back into the same properties.
        writer.name("highlighted_passes")
        nullableListOfPoolDetailRFIDPassEntityAdapter.toJson(writer, value.chargemapPasses)
        writer.name("third_party_passes")
        nullableListOfPoolDetailRFIDPassEntityAdapter.toJson(writer, value.otherPasses)
        writer.name("connectors")
        connectorsAdapter.toJson(writer, value.connectors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PoolDetailStationEntity)"
}
