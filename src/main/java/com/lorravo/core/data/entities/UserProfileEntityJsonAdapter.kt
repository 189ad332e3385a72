/*
 * Converts UserProfileEntity to and from a JSON object whose keys are the class's @Json names.
 * fromJson matches each key against options and reads its value through one of five shared
 * delegate adapters. It also clears bits in the mask i for each defaulted parameter it sees. After
 * the object closes, it calls the primary constructor if every defaulted field was present.
 * Otherwise it calls the synthetic default-arguments constructor, found by reflection and cached
 * in constructorRef. toJson writes all eight keys in constructor order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("unused")
class UserProfileEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserProfileEntity>() {

    /**
     * Cache for the default-arguments constructor, filled on first use. It is volatile so other
     * threads see it once set. Racing first calls may each look it up, and each stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserProfileEntity>? = null

    /**
     * The position of each key is the index selectName returns, from 0 for id to 7 for owned_cars.
     * This matches the constructor's parameter order, and so the mask bit for each defaulted
     * field.
     */
    private val options = JsonReader.Options.of(
        "id", "username", "avatar", "current_points", "presentation", "current_level",
        "website", "owned_cars",
    )

    /**
     * Shared by id and username. Both reject a null result with unexpectedNull.
     */
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Shared by the three optional string fields avatar, presentation and website, which all keep
     * a null result.
     */
    private val avatarAdapter = moshi.adapter<String>(String::class.java, emptySet(), "avatar")

    /**
     * Looked up by the boxed Integer class because currentPoints is a nullable Int.
     */
    private val currentPointsAdapter =
        moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "currentPoints")

    private val currentLevelAdapter =
        moshi.adapter<UserLevelEntity>(UserLevelEntity::class.java, emptySet(), "currentLevel")

    /**
     * The parameterized List<UserVehicleEntity> type lets the list adapter read each element as a
     * UserVehicleEntity.
     */
    private val ownedCarsAdapter = moshi.adapter<List<UserVehicleEntity>?>(
        Types.newParameterizedType(List::class.java, UserVehicleEntity::class.java),
        emptySet(),
        "ownedCars",
    )

    /**
     * Reads one JSON object. Unknown keys are skipped, and a repeated key overwrites the earlier
     * value. Throws if id or username is null or never appears.
     */
    @Suppress(
        "DEPRECATION",
    )
    override fun fromJson(reader: JsonReader): UserProfileEntity? {
        var id: String? = null
        var username: String? = null
        var avatar: String? = null
        var currentPoints: Int? = null
        var presentation: String? = null
        var currentLevel: UserLevelEntity? = null
        var website: String? = null
        var ownedCars: List<UserVehicleEntity>? = null
        // Mask of defaulted parameters not yet read. It starts with every bit set (-1). Reading a
        // defaulted field clears the bit at its parameter position; for example, avatar is
        // parameter 2, so it clears 0x4.
        var i = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> username = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "username",
                    "username",
                    reader,
                )

                2 -> {
                    avatar = avatarAdapter.fromJson(reader)
                    i = i and 0x4.inv()
                }

                // currentPoints has no default value, so no bit is cleared. If the key is absent
                // it stays null and is passed as null.
                3 -> currentPoints = currentPointsAdapter.fromJson(reader)
                4 -> {
                    presentation = avatarAdapter.fromJson(reader)
                    i = i and 0x10.inv()
                }

                5 -> {
                    currentLevel = currentLevelAdapter.fromJson(reader)
                    i = i and 0x20.inv()
                }

                6 -> {
                    website = avatarAdapter.fromJson(reader)
                    i = i and 0x40.inv()
                }

                7 -> {
                    ownedCars = ownedCarsAdapter.fromJson(reader)
                    i = i and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // Every parameter with a default value was read, so the primary constructor can be used
        if (i == 0xf4.inv()) {
            // 0xf4 is 0x4 + 0x10 + 0x20 + 0x40 + 0x80, the bits of the five defaulted parameters.
            // i equals ~0xf4 only when all five bits were cleared.
            return UserProfileEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader),
                avatar = avatar,
                currentPoints = currentPoints,
                presentation = presentation,
                currentLevel = currentLevel,
                website = website,
                ownedCars = ownedCars,
            )
        } else {
            // Otherwise the synthetic default-arguments constructor is used: the eight parameters,
            // then an Int mask and a marker. For example, if website is absent, i keeps bit 0x40
            // set, so website gets its declared default of null.
            val localConstructor: Constructor<UserProfileEntity> = this.constructorRef
                ?: UserProfileEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    UserLevelEntity::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // i is passed unchanged. Set bits for parameters without defaults (id, username,
            // currentPoints and the upper bits) are ignored by this constructor. A missing id or
            // username still throws before the call.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                username ?: throw Util.missingProperty("username", "username", reader),
                avatar,
                currentPoints,
                presentation,
                currentLevel,
                website,
                ownedCars,
                i,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserProfileEntity?) {
        // A null profile is rejected before anything is written. The value!! below relies on this
        // check.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written under the same names fromJson matches, so this output can be read back
        // by fromJson.
        writer.name("id")
        idAdapter.toJson(writer, value!!.id)
        writer.name("username")
        idAdapter.toJson(writer, value.username)
        writer.name("avatar")
        avatarAdapter.toJson(writer, value.avatar)
        writer.name("current_points")
        currentPointsAdapter.toJson(writer, value.currentPoints)
        writer.name("presentation")
        avatarAdapter.toJson(writer, value.presentation)
        writer.name("current_level")
        currentLevelAdapter.toJson(writer, value.currentLevel)
        writer.name("website")
        avatarAdapter.toJson(writer, value.website)
        writer.name("owned_cars")
        ownedCarsAdapter.toJson(writer, value.ownedCars)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserProfileEntity)"
    }
}
