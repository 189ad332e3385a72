/*
 * Decodes text to the given type through KeyCodeDecoder with Moshi, and falls back to
 * JsonUtils.parseJsonValue on the raw text when that yields null.
 */
package app.json

import app.usecases.KeyCodeDecoder
import app.drawing.JsonUtils
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class JsonDecoder(val parser: Moshi) : (Type, String) -> Any {

    override fun invoke(type: Type, json: String): Any {
        return KeyCodeDecoder.fromJsonOrNull(parser, type, json) ?: JsonUtils.parseJsonValue(json)
    }
}
