/*
 * Recursively turns untyped Kotlin values into JSON trees: maps become objects, collections
 * arrays, null JsonNull, and anything else a string primitive via toString, so numbers and
 * booleans end up quoted.
 */
package app.api.util

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun toJsonElement(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is Map<*, *> -> value.toJsonObject()
    is Collection<*> -> JsonArray(value.map { toJsonElement(it) })
    else -> JsonPrimitive(value.toString())
}

internal fun Map<*, *>.toJsonObject(): JsonObject {
    val entries = this.entries
        .mapNotNull { entry ->
            val key = entry.key as? String ?: return@mapNotNull null
            key to toJsonElement(entry.value)
        }
        .toMap()
    return JsonObject(entries)
}
