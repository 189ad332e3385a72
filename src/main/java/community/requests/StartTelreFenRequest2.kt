/*
 * Sends one HTTPS request built from a GenericRequest and returns the TelreFenEntity decoded from
 * a 2xx body. A 401 status is turned into AuthFailure before the success check, and any other
 * non-2xx status becomes a ServerResponseException. Whatever the catch receives is printed. Its
 * error body is then read through readErrorJson and decoded as TelreFenEntity. If that yields an
 * entity, the entity is returned instead of failing. Otherwise the original throwable is passed to
 * ErrorReporter and the result is thrown.
 */
package community.requests

import io.ktor.http.isSuccess
import api.network.HttpMethodMapper
import app.billy.FormEncoder
import app.billy.RequestPreparer
import com.lorravo.multiplatform.api.apis.community.entities.TelreFenEntity
import errors.ErrorReporter
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import kotlinx.serialization.json.decodeFromJsonElement
import errors.readErrorJson as errorBody
import api.network.GenericRequest
import api.network.JsonProvider
import api.network.HttpBody.EmptyBody
import api.network.HttpBody.FormBody
import api.network.HttpBody.TypedBody
import app.result.AuthFailure

/**
 * Like AddVehicleRequest, but decodes a TelreFenEntity and may recover one from an error
 * response.
 */
internal class StartTelreFenRequest2(
    private val client: HttpClient,
    private val request: GenericRequest,
) {

    /**
     * Returns an entity either from a successful body or from a recovered error body, and every
     * other outcome ends in a throw.
     */
    suspend fun execute(): TelreFenEntity? {
        try {
            val response = client.request {
                val host = request.host
                val segments = request.segmentsPath
                // Copied to locals before url so that, inside the builder, host means the
                // request's host while this.host is the URL's.
                val queries = request.queries

                url {
                    this.host = host
                    protocol = URLProtocol.HTTPS
                    appendPathSegments(segments)
                    queries.forEach {
                        // Appending keeps repeated query names, so (id,1) and (id,2) both reach
                        // the URL.
                        parameters.append(it.first, it.second)
                    }
                }

                method = HttpMethodMapper.toHttpMethod(request.method)
                // The builder is passed twice, once beside the received and once beside the sent
                // content type.
                RequestPreparer.prepare(
                    request.contentTypeReceived,
                    this,
                    request.contentTypeSent,
                    this
                )

                request.headers.forEach {
                    // Names go through toHeaderName and values go unchanged, and a repeated name
                    // adds another header.
                    header(HttpMethodMapper.toHeaderName(it.first), it.second)
                }

                // A TypedBody is set with its own TypeInfo, a FormBody goes through FormEncoder,
                // and an EmptyBody sends its parts as multipart; any other kind sends no body.
                when (val requestContent = request.requestContent) {
                    is TypedBody<*> -> {
                        setBody(
                            body = requestContent.content,
                            bodyType = requestContent.typeInfo
                        )
                    }
                    is FormBody -> {
                        val param = Parameters.build {
                            requestContent.parameters.forEach {
                                append(it.first, it.second)
                            }
                        }
                        FormEncoder.encode(
                            param,
                            this,
                            null
                        )
                    }
                    is EmptyBody -> {
                        setBody(
                            MultiPartFormDataContent(
                                io.ktor.client.request.forms.formData {
                                    val parts = requestContent.parts
                                    parts.forEach { append(it) }
                                }
                            )
                        )
                    }
                    else -> {}
                }

            }
            // This check comes before isSuccess so that a 401 raises AuthFailure rather than
            // ServerResponseException.
            if (response.status == HttpStatusCode.Unauthorized) {
                throw AuthFailure
            }
            // On success the body must decode as TelreFenEntity; a decode failure is handled
            // like any other exception.
            return when (response.status.isSuccess()) {
                true -> {
                    response.body<TelreFenEntity>()
                }
                // A non-2xx status other than 401, for example 500, throws here and reaches the
                // catch, where its body may still yield an entity.
                false -> throw ServerResponseException(response, "")
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            // Fall back to an entity decoded from the error body, if there is one
            val response = try {
                // errorBody is readErrorJson under an import alias, and a null result means there
                // is nothing to decode, so response stays null.
                val jsonElement = throwable.errorBody()
                jsonElement?.let {
                    JsonProvider.getJson().decodeFromJsonElement<TelreFenEntity>(it)
                }
            } catch (exception: Exception) {
                null
            }
            if (response != null) {
                return response
            }
            else {
                // Reached when there is no error body or it does not decode, so the reporter's
                // result is thrown in place of a return.
                throw ErrorReporter.report(throwable)
            }
        }
    }
}
