/*
 * Rewrites requests and reshapes JSON responses. The request gets Connection: close and a locale
 * query parameter before it proceeds. The whole reply body is then read as text, checked for a
 * server error message, unwrapped and set as a new body on a copy of the response.
 */
package net.rentarex

import app.drawing.JsonUtils
import app.result.SettingsDefaults
import app.util.helpers.nullIfBlank
import com.lorravo.core.utils.extensions.exceptions.ServerException
import app.json.JsonFieldReader
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

abstract class ApiResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder().apply {

            // Each pair removes its header and adds it back only for a non-null value.
            listOf<Pair<String, String?>>("Connection" to "close").forEach {
                removeHeader(it.first)
                it.second?.also { value ->
                    addHeader(it.first, value)
                }
            }
        }

        val urlBuilder = originalRequest
            .url
            .newBuilder()
            .apply {
                // Set only for a non-empty code, replacing any existing value.
                listOf("locale" to SettingsDefaults.localeCode())
                    .asSequence()
                    .filter { it.second.isNotEmpty() }
                    .forEach { header ->
                        setQueryParameter(header.first, header.second)
                    }
            }

        requestBuilder.url(urlBuilder.build())
        val response = chain.proceed((requestBuilder.build()))


        val responseBody = response.body
        var bodyString = responseBody?.string()

        // An error_message read from response.content, or from top-level content when no response
        // object exists, is thrown as a ServerException with the status code and the raw body.
        if(bodyString != null) {

            (JsonUtils.toJsonObjectOrNull(bodyString)?.optJSONObject("response")
                ?: JsonUtils.toJsonObjectOrNull(bodyString))
                ?.optJSONObject("content")
                ?.run { JsonFieldReader.readString("error_message", this) }
                ?.also { context ->
                    throw ServerException(
                        response.code,
                        context,
                        bodyString
                    )
                }
        }

        // Unwrap response.content, preferring its "items" field
        bodyString = bodyString
            ?.let { body ->
                val content = JsonUtils.toJsonObjectOrNull(body)
                    ?.optJSONObject("response")
                    ?.optJSONObject("content")
                    ?: JsonUtils.toJsonObjectOrNull(body)
                // Here content falls back to the whole top-level object. Non-JSON text passes
                // through unchanged, and a missing body becomes {"data":"empty"}.
                content?.let { JsonFieldReader.readString("items", it) }
                    ?: content?.toString()?.nullIfBlank()
                    ?: body
            }
            ?: "{\"data\":\"empty\"}"


        // string() has already consumed the body, so it is closed and replaced with one that keeps
        // the same content type.
        responseBody?.close()
        val newResponse = response.newBuilder()

        val contentType = responseBody?.contentType()

        return newResponse
            .body(bodyString.toResponseBody(contentType))
            .build()
    }
}
