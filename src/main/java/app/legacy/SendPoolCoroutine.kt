/*
 * Sends one HTTPS request described by a GenericRequest and decodes the reply as a
 * ResponseEntity<IdEntity>. The URL, method, headers and body are set in turn on a single
 * HttpRequestBuilder, and an HttpStatement then runs it. A 401 raises AuthFailure, and other
 * statuses outside 200..299 raise ServerResponseException. In the catch block, ErrorMapper maps
 * the exception, and if the result decodes as the same entity type, that entity is returned
 * instead of throwing.
 */
package app.legacy

import io.ktor.http.isSuccess
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import io.ktor.http.appendPathSegments
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import kotlinx.serialization.json.decodeFromJsonElement
import app.result.AuthFailure
import errors.ErrorMapper
import mapping.toHttpMethod as toKtor
import api.network.GenericRequest
import api.network.HttpBody.TypedBody
import api.network.HttpBody.FormBody
import api.network.HttpBody.EmptyBody
import api.network.JsonProvider as JsonFactory
import app.billy.FormEncoder
import app.billy.RequestPreparer
import errors.ErrorReporter

internal suspend fun sendPoolCoroutine(client: HttpClient, request: GenericRequest): ResponseEntity<IdEntity> {
    val httpRequestBuilder = HttpRequestBuilder().apply {
        with(request) {
            url {
                host = this@with.host
                protocol = URLProtocol.HTTPS
                appendPathSegments(segmentsPath)
                // Each pair is appended rather than set, so a name repeated in queries is sent
                // once per pair.
                queries.forEach { parameters.append(it.first, it.second) }
            }

            this@apply.method = this@with.method.toKtor()

            RequestPreparer.prepare(contentTypeReceived, this@apply, contentTypeSent, this@apply)

            headers.forEach {
                header(key = HttpMethodMapper.toHeaderName(it.first), value = it.second)
            }

            when (val content = requestContent) {
                is FormBody -> {
                    val parameters = Parameters.build {
                        content.parameters.forEach {
                            append(name = it.first, value = it.second)
                        }
                    }
                    FormEncoder.encode(formData = parameters, builder = this@apply)
                }

                is TypedBody<*> -> {
                    setBody(content.content, content.typeInfo)
                }

                is EmptyBody -> {
                    // Unlike the token request, this sends a multipart form with no parts at all.
                    body = MultiPartFormDataContent(formData {})
                    bodyType = null
                }

                null -> {}
            }
        }
    }

    val statement = HttpStatement(builder = httpRequestBuilder, client = client)
    // Errors thrown while executing sit outside the try, so they skip the fallback below.
    val response: HttpResponse = statement.execute()
    try {
        // 401 is checked before the general success test, so it raises AuthFailure rather than
        // ServerResponseException.
        if (response.status == HttpStatusCode.Unauthorized)
            throw AuthFailure

        if (!response.status.isSuccess())
            throw ServerResponseException(response = response, cachedResponseText = "")

        // Deserialization errors here are also caught and go through the same fallback.
        return response.body()
    } catch (e: Exception) {
        e.printStackTrace()
        // Try to read an entity from the error payload before giving up.
        val json = try {
            ErrorMapper.map(e)
        } catch (ignored: Exception) {
            null
        }
        val responseEntity = try {
            json?.run {
                JsonFactory.json().decodeFromJsonElement<ResponseEntity<IdEntity>>(this)
            }
        } catch (ignored: Exception) {
            null
        }
        // When neither mapping nor decoding yields an entity, the original exception goes to
        // ErrorReporter.toThrowable and is thrown.
        return responseEntity ?: throw ErrorReporter.toThrowable(e)
    }
}
