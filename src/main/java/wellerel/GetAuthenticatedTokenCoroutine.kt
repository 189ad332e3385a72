/*
 * Sends one HTTPS request built from a GenericRequest and returns the AuthenticatedTokenEntity it
 * yields. The URL, method, content types, headers and body are copied into a single
 * HttpRequestBuilder, which is executed once on the receiving client. A 401 throws AuthFailure,
 * and any other non-success status becomes a ServerResponseException inside the try. The catch
 * first tries to decode the entity from the JSON element that ErrorMapper extracts from the
 * exception, and throws whatever ErrorReporter.report returns only when that yields nothing.
 */
package wellerel

import com.lorravo.multiplatform.api.apis.community_auth.entities.AuthenticatedTokenEntity
import kotlinx.serialization.serializer
import io.ktor.http.appendPathSegments
import io.ktor.http.ParametersBuilder
import errors.ErrorMapper
import mapping.toHeaderName
import mapping.toHttpMethod as toKtorMethod
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import kotlin.reflect.typeOf
import app.result.AuthFailure
import io.ktor.http.isSuccess
import io.ktor.http.HttpStatusCode as HttpStatusCodes
import io.ktor.http.URLProtocol as UrlScheme
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.billy.FormEncoder
import app.billy.RequestPreparer
import errors.ErrorReporter

suspend fun HttpClient.getAuthenticatedTokenCoroutine(request: GenericRequest): AuthenticatedTokenEntity {
    val response = HttpStatement(
        builder = HttpRequestBuilder().apply {
            url {
                host = request.host
                // The scheme is fixed to HTTPS; no field of the request can select plain HTTP.
                protocol = UrlScheme.HTTPS
                appendPathSegments(request.segmentsPath)
                request.queries.forEach { (name, value) ->
                    parameters.append(name, value)
                }
            }
            method = request.method.toKtorMethod()
            // This same builder is passed as both targets, with both content types, before the
            // custom headers are added.
            RequestPreparer.prepare(
                contentTypeReceived = request.contentTypeReceived,
                builder = this,
                contentTypeSend = request.contentTypeSent,
                builderSend = this
            )
            request.headers.forEach { (name, value) ->
                header(name.toHeaderName(), value)
            }

            when (val body = request.requestContent) {
                is HttpBody.TypedBody<*> -> {
                    // The type info travels with the erased generic content so the client can
                    // choose how to serialize it.
                    setBody(body.content, body.typeInfo)
                }
                is HttpBody.FormBody -> {
                    val encoder = ParametersBuilder()
                    body.parameters.forEach { (key, value) ->
                        encoder.append(key, value)
                    }
                    FormEncoder.encode(
                        formData = encoder.build(),
                        builder = this,
                        builderSend = null
                    )
                }
                is HttpBody.EmptyBody -> {
                    // The EmptyBody case still sends content: each of its parts is appended to a
                    // multipart form, and bodyType is cleared since the body is already built.
                    this.body = MultiPartFormDataContent(formData {
                        body.parts.forEach { append(it) }
                    })
                    bodyType = null
                }
                null -> Unit
            }

        },
        client = this
    ).execute()
    try {
        if (response.status == HttpStatusCodes.Unauthorized) throw AuthFailure
        if (response.status.isSuccess().not()) throw ServerResponseException(response, "")
        // A body that cannot be decoded into the entity also throws here and lands in the catch.
        return response.body<AuthenticatedTokenEntity>()
    } catch (e: Exception) {
        e.printStackTrace()
        // Try to read the entity from the error payload; any failure here falls through to the reported error
        val decoded = try {
            val errorJson = ErrorMapper.map(e)
            if (errorJson != null) {
                val json = JsonProvider.getJson()
                json.decodeFromJsonElement(
                    deserializer = json.serializersModule.serializer(typeOf<AuthenticatedTokenEntity>()),
                    element = errorJson
                ) as AuthenticatedTokenEntity?
            } else null
        } catch (decodeError: Exception) {
            null
        }
        // For example, a 500 response whose error payload decodes into the entity is returned as a
        // normal result; if ErrorMapper returns null or decoding fails, the reported error is
        // thrown.
        return decoded ?: throw ErrorReporter.report(e)
    }
}
