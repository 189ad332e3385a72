/*
 * Reads and writes PoolSpeedEntity with Moshi. fromJson collects the nine keys into locals and
 * checks the seven required ones, then picks a constructor. When both icon and map_icon were
 * present it calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor, which it finds by reflection and caches in constructorRef, and passes a bit mask so
 * the missing optional parameters take their declared defaults. toJson passes all nine values to
 * the writer.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PoolSpeedEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PoolSpeedEntity>() {
    /**
     * A key's position here is the index selectName returns and the branch number in fromJson.
     * Positions 7 and 8 are also the constructor parameter positions of icon and mapIcon, which
     * the bits in mask0 refer to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "slug",
        "min_power_level",
        "max_power_level",
        "translations",
        "name_translated",
        "default_power_level",
        "icon",
        "map_icon",
    )
    /**
     * Shared by the six required string fields, where each caller turns a null result into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )
    /**
     * Built for the primitive float type. The value is kept in a Float? local so that an absent
     * key can still be detected.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType,
        emptySet(),
        "defaultPowerLevel",
    )
    /**
     * Uses the same String type as stringAdapter, but its null results are stored as they are,
     * because icon and mapIcon are nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "icon",
    )

    @Volatile
    private var constructorRef: Constructor<PoolSpeedEntity>? = null

    override fun fromJson(reader: JsonReader): PoolSpeedEntity {
        // Holds one bit per constructor parameter, all starting set. A set bit tells the defaults
        // constructor to use that parameter's default, and reading icon or map_icon clears bit 7
        // or bit 8.
        var mask0 = -1

        reader.beginObject()

        var id: String? = null
        var slug: String? = null
        var minimumPower: String? = null
        var maximumPower: String? = null
        var translations: String? = null
        var translatedName: String? = null
        var defaultPowerLevel: Float? = null
        var icon: String? = null
        var mapIcon: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slug",
                    "slug",
                    reader,
                )

                2 -> minimumPower =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minimumPower",
                        "min_power_level",
                        reader,
                    )

                3 -> maximumPower =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maximumPower",
                        "max_power_level",
                        reader,
                    )

                4 -> translations =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "translations",
                        "translations",
                        reader,
                    )

                5 -> translatedName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "translatedName",
                        "name_translated",
                        reader,
                    )

                6 -> defaultPowerLevel =
                    floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "defaultPowerLevel",
                        "default_power_level",
                        reader,
                    )

                7 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    // 0x80 is 1 shl 7, which is icon's parameter position. Clearing it marks icon
                    // as supplied, even when its JSON value is null.
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    mapIcon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xfffffe7f has every bit set except 7 and 8, so it matches only when both icon and
        // map_icon were read. For example, with only icon present mask0 is 0xffffff7f, which does
        // not match. The reflective path then runs with bit 8 still set, so mapIcon takes its
        // default.
        if (mask0 == 0xfffffe7f.toInt()) {
            return PoolSpeedEntity(
                id = id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
                slug = slug ?: throw Util.missingProperty(
                    "slug",
                    "slug",
                    reader,
                ),
                minimumPower = minimumPower ?: throw Util.missingProperty(
                    "minimumPower",
                    "min_power_level",
                    reader,
                ),
                maximumPower = maximumPower ?: throw Util.missingProperty(
                    "maximumPower",
                    "max_power_level",
                    reader,
                ),
                translations = translations ?: throw Util.missingProperty(
                    "translations",
                    "translations",
                    reader,
                ),
                translatedName = translatedName ?: throw Util.missingProperty(
                    "translatedName",
                    "name_translated",
                    reader,
                ),
                defaultPowerLevel = defaultPowerLevel ?: throw Util.missingProperty(
                    "defaultPowerLevel",
                    "default_power_level",
                    reader,
                ),
                icon = icon,
                mapIcon = mapIcon,
            )
        }

        // The parameter list mirrors Kotlin's synthetic defaults constructor: the nine property
        // types in declaration order, then the Int mask and a DefaultConstructorMarker. If this
        // list disagrees with PoolSpeedEntity's declaration, getDeclaredConstructor throws
        // NoSuchMethodException.
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PoolSpeedEntity> =
            this.constructorRef ?: PoolSpeedEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Float::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Required fields are checked again on this path, and the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            slug ?: throw Util.missingProperty(
                "slug",
                "slug",
                reader,
            ),
            minimumPower ?: throw Util.missingProperty(
                "minimumPower",
                "min_power_level",
                reader,
            ),
            maximumPower ?: throw Util.missingProperty(
                "maximumPower",
                "max_power_level",
                reader,
            ),
            translations ?: throw Util.missingProperty(
                "translations",
                "translations",
                reader,
            ),
            translatedName ?: throw Util.missingProperty(
                "translatedName",
                "name_translated",
                reader,
            ),
            defaultPowerLevel ?: throw Util.missingProperty(
                "defaultPowerLevel",
                "default_power_level",
                reader,
            ),
            icon,
            mapIcon,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PoolSpeedEntity?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("min_power_level")
        stringAdapter.toJson(writer, value.minimumPower)
        writer.name("max_power_level")
        stringAdapter.toJson(writer, value.maximumPower)
        writer.name("translations")
        stringAdapter.toJson(writer, value.translations)
        writer.name("name_translated")
        stringAdapter.toJson(writer, value.translatedName)
        writer.name("default_power_level")
        floatAdapter.toJson(writer, value.defaultPowerLevel)
        // icon and map_icon are handed to the writer even when null. Whether the null is emitted
        // or the key dropped follows the writer's serializeNulls setting.
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("map_icon")
        nullableStringAdapter.toJson(writer, value.mapIcon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PoolSpeedEntity)"
}
