package app.json

import app.usecases.KeyCodeDecoder
import app.drawing.JsonUtils
import com.squareup.moshi.Moshi as a0_2
import java.lang.reflect.Type

class JsonDecoder(val parser: a0_2) : (Type, String) -> Any {

    override fun invoke(type: Type, json: String): Any {
        // Falls back to generic JSON parsing when typed decoding returns null.
        return KeyCodeDecoder.fromJsonOrNull(parser, type, json) ?: JsonUtils.parseJsonValue(json)
    }
}
