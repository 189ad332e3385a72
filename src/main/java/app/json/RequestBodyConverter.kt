/*
 * Sends every request value as its toString() text, typed text/plain UTF-8, so a null value is
 * sent as "null". The media type is parsed once per converter, on first use.
 */
package app.json

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class RequestBodyConverter<T> : Converter<T, RequestBody> {
    val mediaType: Lazy<MediaType> = lazy { "text/plain; charset=UTF-8".toMediaType() }

    override fun convert(value: T): RequestBody {
        return value.toString().toRequestBody(mediaType.value)
    }
}
