/*
 * Reads and writes FiltersCacheEntity as a JSON object with twenty fixed property names, handing
 * each value to an adapter resolved once from the Moshi instance passed in. fromJson matches names
 * to options by index, keeps each value in a local, and records in the bit mask mask0 which
 * properties with defaults were present. When every defaulted property was read, the entity is
 * built with its primary constructor. Otherwise the synthetic defaults constructor is found by
 * reflection, cached in a volatile field shared across calls, and invoked with the mask so absent
 * properties take their declared defaults; toJson writes all properties in the same order.
 */
package com.lorravo.core.cache.entities

import model.Result
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FiltersCacheEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FiltersCacheEntity>() {
  /**
   * Name order matters: selectName returns the position in this list, and fromJson uses that index
   * both as its when branch and as the mask bit to clear, so reordering or inserting a name shifts
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mapType",
      "isFilterPassEnabled", "isFilterTelreFenEnabled", "speeds", "connectors", "amenities",
      "isFilterNetworkIncludedEnabled", "networksIncluded", "isFilterNetworkExcludedEnabled",
      "networksExcluded", "rating", "isFilterHighwaysEnabled", "isFilterPersonEnabled",
      "isFilterFreeEnabled", "isFilterAlwaysOpenEnabled", "maximumDistance",
      "isFilterHSEnabled", "isOnlyKilowattHourEnabled", "isMaxKilowattHourPriceEnabled",
      "maxKilowattHourPrice")

  /**
   * Adapters are resolved here, once per adapter instance, so fromJson and toJson do no lookups;
   * the trailing string is the name Moshi reports in errors for that adapter.
   */
  private val mapTypeAdapter: JsonAdapter<Result> = moshi.adapter<Result>(Result::class.java,
      emptySet(), "mapType")

  /**
   * One Boolean adapter serves every Boolean property; its label names only the first.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isFilterPassEnabled")

  /**
   * Non-null Int adapter, so a JSON null for speeds is rejected in fromJson rather than stored.
   */
  private val speedsAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "speeds")

  private val connectorsAdapter: JsonAdapter<List<FiltersConnectorCacheEntity>> =
      moshi.adapter<List<FiltersConnectorCacheEntity>>(Types.newParameterizedType(List::class.java,
      FiltersConnectorCacheEntity::class.java), emptySet(), "connectors")

  private val amenitiesAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "amenities")

  /**
   * Shared by networksIncluded and networksExcluded, which have the same element type.
   */
  private val networksAdapter: JsonAdapter<List<FiltersNetworkCacheEntity>> =
      moshi.adapter<List<FiltersNetworkCacheEntity>>(Types.newParameterizedType(List::class.java,
      FiltersNetworkCacheEntity::class.java), emptySet(), "networksIncluded")

  /**
   * Built from the boxed Integer type so it reads and writes null; it is reused for rating,
   * maximumDistance and maxKilowattHourPrice, the three nullable Int properties.
   */
  private val ratingAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "rating")

  /**
   * Set by fromJson after the first reflective lookup and read by later calls, possibly on other
   * threads; volatile makes a stored constructor visible to them. Two threads arriving together
   * may each look it up and store an equal constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<FiltersCacheEntity>? = null

  /**
   * Throws through Util.unexpectedNull when a non-nullable property holds JSON null and through
   * Util.missingProperty when mapType is absent; any other absent property falls back to the
   * entity's declared default.
   */
  override fun fromJson(reader: JsonReader): FiltersCacheEntity {
    var mapType: Result? = null
    // The false, 0 and null starting values are placeholders: when a property is absent its mask
    // bit stays set and the synthetic constructor uses the default instead of the passed value.
    var isFilterPassEnabled: Boolean? = false
    var isFilterTelreFenEnabled: Boolean? = false
    var speeds: Int? = 0
    var connectors: List<FiltersConnectorCacheEntity>? = null
    var amenities: List<String>? = null
    var isFilterNetworkIncludedEnabled: Boolean? = false
    var networksIncluded: List<FiltersNetworkCacheEntity>? = null
    var isFilterNetworkExcludedEnabled: Boolean? = false
    var networksExcluded: List<FiltersNetworkCacheEntity>? = null
    var rating: Int? = null
    var isFilterHighwaysEnabled: Boolean? = false
    var isFilterPersonEnabled: Boolean? = false
    var isFilterFreeEnabled: Boolean? = false
    var isFilterAlwaysOpenEnabled: Boolean? = false
    var maximumDistance: Int? = null
    var isFilterHSEnabled: Boolean? = false
    var isOnlyKilowattHourEnabled: Boolean? = false
    var isMaxKilowattHourPriceEnabled: Boolean? = false
    var maxKilowattHourPrice: Int? = null
    // -1 sets all 32 bits. Reading the property at options index i clears bit i; bit 0 (mapType,
    // which has no default) is never cleared, and bits 20 to 31 always stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate names are not rejected: a later occurrence overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the name and skipValue drops its whole value,
          // including nested objects or arrays, so the reader reaches the next name.
          reader.skipValue()
        }
        0 -> {
          // mapType clears no mask bit because it has no default; if it never appears, the failure
          // comes only when the entity is built.
          mapType = mapTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mapType",
              "mapType", reader)
        }
        1 -> {
          isFilterPassEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFilterPassEnabled", "isFilterPassEnabled", reader)
          // 0xfffffffd is every bit except bit 1, so this clears the bit for option index 1; each
          // later branch clears the bit of its own index, e.g. index 10 (rating) uses 0xfffffbff.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isFilterTelreFenEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFilterTelreFenEnabled",
                  "isFilterTelreFenEnabled", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          speeds = speedsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("speeds", "speeds", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          connectors = connectorsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("connectors", "connectors", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          amenities = amenitiesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("amenities", "amenities", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isFilterNetworkIncludedEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFilterNetworkIncludedEnabled",
                  "isFilterNetworkIncludedEnabled", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          networksIncluded = networksAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("networksIncluded", "networksIncluded", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          isFilterNetworkExcludedEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFilterNetworkExcludedEnabled",
                  "isFilterNetworkExcludedEnabled", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          networksExcluded = networksAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("networksExcluded", "networksExcluded", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // A JSON null is stored and the bit is still cleared, so an explicit null replaces the
          // default instead of falling back to it.
          rating = ratingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          isFilterHighwaysEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFilterHighwaysEnabled", "isFilterHighwaysEnabled",
                  reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          isFilterPersonEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFilterPersonEnabled", "isFilterPersonEnabled", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          isFilterFreeEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFilterFreeEnabled", "isFilterFreeEnabled", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          isFilterAlwaysOpenEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFilterAlwaysOpenEnabled", "isFilterAlwaysOpenEnabled",
                  reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // Uses the nullable Int adapter as well, so a null here behaves as it does for rating.
          maximumDistance = ratingAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isFilterHSEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFilterHSEnabled", "isFilterHSEnabled", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          isOnlyKilowattHourEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isOnlyKilowattHourEnabled", "isOnlyKilowattHourEnabled",
                  reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          isMaxKilowattHourPriceEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isMaxKilowattHourPriceEnabled",
                  "isMaxKilowattHourPriceEnabled", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          maxKilowattHourPrice = ratingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfff00001 is the mask with bits 1 through 19 cleared, meaning every defaulted property was
    // present, which is also why the non-null casts below hold. Example: a document lacking only
    // maximumDistance leaves bit 15 set, giving 0xfff08001, so the reflective branch runs and
    // maximumDistance gets its default.
    return if (mask0 == 0xfff00001.toInt()) {
      // All defaulted parameters are present, so the primary constructor can be called directly.
      FiltersCacheEntity(
          mapType = mapType ?: throw Util.missingProperty("mapType", "mapType", reader),
          isFilterPassEnabled = isFilterPassEnabled as kotlin.Boolean,
          isFilterTelreFenEnabled = isFilterTelreFenEnabled as kotlin.Boolean,
          speeds = speeds as kotlin.Int,
          connectors = connectors as List<FiltersConnectorCacheEntity>,
          amenities = amenities as List<String>,
          isFilterNetworkIncludedEnabled = isFilterNetworkIncludedEnabled as kotlin.Boolean,
          networksIncluded = networksIncluded as List<FiltersNetworkCacheEntity>,
          isFilterNetworkExcludedEnabled = isFilterNetworkExcludedEnabled as kotlin.Boolean,
          networksExcluded = networksExcluded as List<FiltersNetworkCacheEntity>,
          rating = rating,
          isFilterHighwaysEnabled = isFilterHighwaysEnabled as kotlin.Boolean,
          isFilterPersonEnabled = isFilterPersonEnabled as kotlin.Boolean,
          isFilterFreeEnabled = isFilterFreeEnabled as kotlin.Boolean,
          isFilterAlwaysOpenEnabled = isFilterAlwaysOpenEnabled as kotlin.Boolean,
          maximumDistance = maximumDistance,
          isFilterHSEnabled = isFilterHSEnabled as kotlin.Boolean,
          isOnlyKilowattHourEnabled = isOnlyKilowattHourEnabled as kotlin.Boolean,
          isMaxKilowattHourPriceEnabled = isMaxKilowattHourPriceEnabled as kotlin.Boolean,
          maxKilowattHourPrice = maxKilowattHourPrice
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = this.cachedConstructor
      // The mask passed along with the arguments tells the synthetic constructor which parameters
      // to replace: a set bit means use the declared default.
      val constructor: Constructor<FiltersCacheEntity>
      if (localConstructor == null) {
        // The order must match the entity's declared properties, followed by an int for the mask
        // and the marker class Kotlin appends to its defaults constructor; non-null Boolean and
        // Int map to primitive classes, nullable Int to boxed Integer.
        val parameterTypes = arrayOf<Class<*>>(Result::class.java,
            kotlin.Boolean::class.javaPrimitiveType!!, kotlin.Boolean::class.javaPrimitiveType!!,
            kotlin.Int::class.javaPrimitiveType!!, List::class.java, List::class.java,
            kotlin.Boolean::class.javaPrimitiveType!!, List::class.java,
            kotlin.Boolean::class.javaPrimitiveType!!, List::class.java, Int::class.javaObjectType,
            kotlin.Boolean::class.javaPrimitiveType!!, kotlin.Boolean::class.javaPrimitiveType!!,
            kotlin.Boolean::class.javaPrimitiveType!!, kotlin.Boolean::class.javaPrimitiveType!!,
            Int::class.javaObjectType, kotlin.Boolean::class.javaPrimitiveType!!,
            kotlin.Boolean::class.javaPrimitiveType!!, kotlin.Boolean::class.javaPrimitiveType!!,
            Int::class.javaObjectType, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
        // getDeclaredConstructor throws NoSuchMethodException if these types match no declared
        // constructor, for example after a property is added to or reordered in FiltersCacheEntity
        // without updating this list.
        constructor = FiltersCacheEntity::class.java.getDeclaredConstructor(*parameterTypes)
            .also { this.cachedConstructor = it }
      } else {
        constructor = localConstructor
      }
      // Call the synthetic constructor with the parameters
      val instance = constructor.newInstance(
          mapType ?: throw Util.missingProperty("mapType", "mapType", reader),
          isFilterPassEnabled,
          isFilterTelreFenEnabled,
          speeds,
          connectors,
          amenities,
          isFilterNetworkIncludedEnabled,
          networksIncluded,
          isFilterNetworkExcludedEnabled,
          networksExcluded,
          rating,
          isFilterHighwaysEnabled,
          isFilterPersonEnabled,
          isFilterFreeEnabled,
          isFilterAlwaysOpenEnabled,
          maximumDistance,
          isFilterHSEnabled,
          isOnlyKilowattHourEnabled,
          isMaxKilowattHourPriceEnabled,
          maxKilowattHourPrice,
          mask0,
          null
      )
      instance
    }
  }

  /**
   * Writes all twenty names in options order whatever their values; a null entity throws instead,
   * so callers needing null support must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: FiltersCacheEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mapType")
    mapTypeAdapter.toJson(writer, value.mapType)
    writer.name("isFilterPassEnabled")
    booleanAdapter.toJson(writer, value.isFilterPassEnabled)
    writer.name("isFilterTelreFenEnabled")
    booleanAdapter.toJson(writer, value.isFilterTelreFenEnabled)
    writer.name("speeds")
    speedsAdapter.toJson(writer, value.speeds)
    writer.name("connectors")
    connectorsAdapter.toJson(writer, value.connectors)
    writer.name("amenities")
    amenitiesAdapter.toJson(writer, value.amenities)
    writer.name("isFilterNetworkIncludedEnabled")
    booleanAdapter.toJson(writer, value.isFilterNetworkIncludedEnabled)
    writer.name("networksIncluded")
    networksAdapter.toJson(writer, value.networksIncluded)
    writer.name("isFilterNetworkExcludedEnabled")
    booleanAdapter.toJson(writer, value.isFilterNetworkExcludedEnabled)
    writer.name("networksExcluded")
    networksAdapter.toJson(writer, value.networksExcluded)
    writer.name("rating")
    // For a null rating the nullable adapter writes a JSON null; whether the name then appears in
    // the output depends on the writer's serializeNulls setting.
    ratingAdapter.toJson(writer, value.rating)
    writer.name("isFilterHighwaysEnabled")
    booleanAdapter.toJson(writer, value.isFilterHighwaysEnabled)
    writer.name("isFilterPersonEnabled")
    booleanAdapter.toJson(writer, value.isFilterPersonEnabled)
    writer.name("isFilterFreeEnabled")
    booleanAdapter.toJson(writer, value.isFilterFreeEnabled)
    writer.name("isFilterAlwaysOpenEnabled")
    booleanAdapter.toJson(writer, value.isFilterAlwaysOpenEnabled)
    writer.name("maximumDistance")
    ratingAdapter.toJson(writer, value.maximumDistance)
    writer.name("isFilterHSEnabled")
    booleanAdapter.toJson(writer, value.isFilterHSEnabled)
    writer.name("isOnlyKilowattHourEnabled")
    booleanAdapter.toJson(writer, value.isOnlyKilowattHourEnabled)
    writer.name("isMaxKilowattHourPriceEnabled")
    booleanAdapter.toJson(writer, value.isMaxKilowattHourPriceEnabled)
    writer.name("maxKilowattHourPrice")
    ratingAdapter.toJson(writer, value.maxKilowattHourPrice)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FiltersCacheEntity)"
}
