package app.json

import com.squareup.moshi.Moshi
import org.json.JSONObject

/** The number under [key], or null when it is missing or no number. */
fun readDouble(key: String, json: JSONObject): Double? = json.optDouble(key).takeUnless { it.isNaN() }

fun <T> Moshi.fromJson(type: Class<T>, json: String): T? = adapter(type).fromJson(json)
