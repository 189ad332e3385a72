/*
 * Performs the same request-and-recovery sequence as getAuthenticatedTokenCoroutine, step for
 * step: it builds one HTTPS request from a GenericRequest, executes it on the receiving client and
 * decodes an AuthenticatedTokenEntity from the response. Status checks run inside the try, so a
 * 401, any other failing status and a body that will not decode all reach one catch block. That
 * block gives the error payload a second chance to be read as the entity. Otherwise it throws the
 * result of ErrorReporter.report.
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

suspend fun HttpClient.getAuthenticatedTokenCoroutineVariant(request: GenericRequest): AuthenticatedTokenEntity {
    val response = HttpStatement(
        builder = HttpRequestBuilder().apply {
            url {
                host = request.host
                protocol = UrlScheme.HTTPS
                appendPathSegments(request.segmentsPath)
                // Query pairs are appended rather than set, so a name repeated in request.queries
                // is sent once per occurrence.
                request.queries.forEach { (name, value) ->
                    parameters.append(name, value)
                }
            }
            method = request.method.toKtorMethod()
            RequestPreparer.prepare(
                contentTypeReceived = request.contentTypeReceived,
                builder = this,
                contentTypeSend = request.contentTypeSent,
                builderSend = this
            )
            // Custom headers are appended after RequestPreparer has run, so they sit alongside any
            // headers it added rather than replacing them.
            request.headers.forEach { (name, value) ->
                header(name.toHeaderName(), value)
            }

            when (val body = request.requestContent) {
                is HttpBody.TypedBody<*> -> {
                    setBody(body.content, body.typeInfo)
                }
                is HttpBody.FormBody -> {
                    // Form fields are gathered into Parameters and handed to FormEncoder with this
                    // builder and a null builderSend.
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
                    this.body = MultiPartFormDataContent(formData {
                        body.parts.forEach { append(it) }
                    })
                    bodyType = null
                }
                // A null requestContent leaves the request without a body.
                null -> Unit
            }

        },
        client = this
    ).execute()
    try {
        if (response.status == HttpStatusCodes.Unauthorized) throw AuthFailure
        // Non-success statuses are thrown here so the catch block handles them; a transport error
        // from execute() reaches the caller unreported, as in getAuthenticatedTokenCoroutine.
        if (response.status.isSuccess().not()) throw ServerResponseException(response, "")
        return response.body<AuthenticatedTokenEntity>()
    } catch (e: Exception) {
        e.printStackTrace()
        // Try to read the entity from the error payload; any failure here falls through to the reported error
        val decoded = try {
            val errorJson = ErrorMapper.map(e)
            if (errorJson != null) {
                val json = JsonProvider.getJson()
                // serializer(KType) gives an untyped serializer, so the decoded value is cast; a
                // failed decode or cast throws and is caught below, yielding null.
                json.decodeFromJsonElement(
                    deserializer = json.serializersModule.serializer(typeOf<AuthenticatedTokenEntity>()),
                    element = errorJson
                ) as AuthenticatedTokenEntity?
            } else null
        } catch (decodeError: Exception) {
            null
        }
        return decoded ?: throw ErrorReporter.report(e)
    }
}
