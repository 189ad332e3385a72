package data

import app.usecases.KeyCodeDecoder
import com.squareup.moshi.Moshi

/** [json] read as a [type]; null when it is missing or does not parse. */
fun <T> Moshi.parseJson(type: Class<T>, json: String?): T? = KeyCodeDecoder.decode(this, type, json)
