/*
 * Moshi adapter that converts ContributionAndroidCacheEntity to and from a JSON object with twelve
 * keys. fromJson scans the object into nullable locals, using the index that selectName returns.
 * It then builds the entity and throws when a required field is absent or explicitly null, while
 * optional fields simply stay null. toJson writes every key in the same fixed order and passes
 * optional values to their adapters unchanged. Nested types use adapters obtained from the Moshi
 * instance given to the constructor.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContributionAndroidCacheEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionAndroidCacheEntity>() {

    /**
     * A key's position here is the index selectName returns, so the numbered when branches in
     * fromJson must stay aligned with it; e.g. photos_deleted is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "access",
        "network",
        "locationType",
        "country",
        "reservationOption",
        "photos_existing",
        "photos_new",
        "photos_deleted",
        "date",
        "jobs",
        "isPassCompatible",
    )

    /**
     * Used only for slug; a null is accepted and kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "slug")
    /**
     * access and reservationOption share a type but have separate adapters: a null from this one
     * is turned into an unexpectedNull error, while a null from the other one is kept.
     */
    private val idLabelTranslatedCacheEntityAdapter: JsonAdapter<IdLabelTranslatedCacheEntity> = moshi.adapter(IdLabelTranslatedCacheEntity::class.java, emptySet(), "access")
    private val nullableIdNameCacheEntityAdapter: JsonAdapter<IdNameCacheEntity?> = moshi.adapter(IdNameCacheEntity::class.java, emptySet(), "network")
    private val nullableLocationTypeCacheEntityAdapter: JsonAdapter<LocationTypeCacheEntity?> = moshi.adapter(LocationTypeCacheEntity::class.java, emptySet(), "locationType")
    private val nullableCountryCacheEntityAdapter: JsonAdapter<CountryCacheEntity?> = moshi.adapter(CountryCacheEntity::class.java, emptySet(), "country")
    private val nullableIdLabelTranslatedCacheEntityAdapter: JsonAdapter<IdLabelTranslatedCacheEntity?> = moshi.adapter(IdLabelTranslatedCacheEntity::class.java, emptySet(), "reservationOption")
    /**
     * Shared by photos_existing and photos_deleted; a null from it becomes an unexpectedNull error
     * for either field.
     */
    private val nullablePhotoCacheEntityListAdapter: JsonAdapter<List<PhotoCacheEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhotoCacheEntity::class.java), emptySet(), "photos_existing")
    /**
     * Reads photos_new, where null is allowed, unlike jobs, which uses its own adapter of the same
     * list type.
     */
    private val nullableMutableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "photos_new")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "jobs")
    /**
     * java.lang.Boolean asks Moshi for the boxed type, so a JSON null can come back as null
     * instead of failing as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(java.lang.Boolean::class.java, emptySet(), "isPassCompatible")

    override fun fromJson(reader: JsonReader): ContributionAndroidCacheEntity {
        var slug: String? = null
        var access: IdLabelTranslatedCacheEntity? = null
        var network: IdNameCacheEntity? = null
        var locationType: LocationTypeCacheEntity? = null
        var country: CountryCacheEntity? = null
        var reservationOption: IdLabelTranslatedCacheEntity? = null
        var photosExisting: List<PhotoCacheEntity>? = null
        var photosNew: List<String>? = null
        var photosDeleted: List<PhotoCacheEntity>? = null
        var date: String? = null
        var jobs: List<String>? = null
        // Every local starts as null, meaning not yet seen; for an optional field that is also the
        // final value when its key is absent.
        var isPassCompatible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means an unknown key, which is skipped along with its value; a repeated known key
            // overwrites the earlier read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> slug = nullableStringAdapter.fromJson(reader)
                // A JSON null for a required field fails at once with unexpectedNull, naming the
                // property and the key.
                1 -> access = idLabelTranslatedCacheEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access", "access", reader)
                2 -> network = nullableIdNameCacheEntityAdapter.fromJson(reader)
                3 -> locationType = nullableLocationTypeCacheEntityAdapter.fromJson(reader)
                4 -> country = nullableCountryCacheEntityAdapter.fromJson(reader)
                5 -> reservationOption = nullableIdLabelTranslatedCacheEntityAdapter.fromJson(reader)
                // The error names photos_existing in both arguments, since the property and the
                // JSON key are spelled alike.
                6 -> photosExisting = nullablePhotoCacheEntityListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos_existing", "photos_existing", reader)
                7 -> photosNew = nullableMutableListOfStringAdapter.fromJson(reader)
                8 -> photosDeleted = nullablePhotoCacheEntityListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos_deleted", "photos_deleted", reader)
                9 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                10 -> jobs = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobs", "jobs", reader)
                11 -> isPassCompatible = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked here in argument order, so the first absent one decides the
        // error; e.g. a payload missing both date and jobs reports date.
        return ContributionAndroidCacheEntity(
            slug = slug,
            access = access ?: throw Util.missingProperty("access", "access", reader),
            network = network,
            locationType = locationType,
            country = country,
            reservationOption = reservationOption,
            photos_existing = photosExisting ?: throw Util.missingProperty("photos_existing", "photos_existing", reader),
            photosNew = photosNew,
            photos_deleted = photosDeleted ?: throw Util.missingProperty("photos_deleted", "photos_deleted", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            jobs = jobs ?: throw Util.missingProperty("jobs", "jobs", reader),
            isPassCompatible = isPassCompatible,
        )
    }

    /**
     * Refuses a null entity; callers that need null output must use nullSafe on this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ContributionAndroidCacheEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        // Optional values, null included, go straight to their adapters; how a null is emitted is
        // left to those adapters and the writer.
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("access")
        idLabelTranslatedCacheEntityAdapter.toJson(writer, value_.access)
        writer.name("network")
        nullableIdNameCacheEntityAdapter.toJson(writer, value_.network)
        writer.name("locationType")
        nullableLocationTypeCacheEntityAdapter.toJson(writer, value_.locationType)
        writer.name("country")
        nullableCountryCacheEntityAdapter.toJson(writer, value_.country)
        writer.name("reservationOption")
        nullableIdLabelTranslatedCacheEntityAdapter.toJson(writer, value_.reservationOption)
        writer.name("photos_existing")
        // The same list adapter writes both photos_existing and photos_deleted.
        nullablePhotoCacheEntityListAdapter.toJson(writer, value_.photos_existing)
        writer.name("photos_new")
        nullableMutableListOfStringAdapter.toJson(writer, value_.photosNew)
        writer.name("photos_deleted")
        nullablePhotoCacheEntityListAdapter.toJson(writer, value_.photos_deleted)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("jobs")
        listOfStringAdapter.toJson(writer, value_.jobs)
        writer.name("isPassCompatible")
        nullableBooleanAdapter.toJson(writer, value_.isPassCompatible)
        writer.endObject()
    }

    /**
     * 52 is the exact length: 21 for the prefix, 30 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("ContributionAndroidCacheEntity")
        append(')')
    }
}
