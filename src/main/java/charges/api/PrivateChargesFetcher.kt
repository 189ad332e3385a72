/*
 * Turns one GenericRequest into a Ktor HTTPS call and decodes the reply as a list of
 * private-charge entities. fetch first fills the request builder from the request's host, path,
 * queries, method, content types, headers and optional body, and then checks the status. A failure
 * or decoding error lands in a single catch, which tries to recover a result from the error body
 * before throwing a mapped error. Each fetch call sends a new request.
 */
package charges.api

import com.lorravo.multiplatform.api.apis.community_charges.entities.UserChargesEntity
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserPrivateChargeDetailsEntity
import com.lorravo.multiplatform.api.entities.ResponseListEntity
import errors.ErrorReporter
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import kotlinx.serialization.json.decodeFromJsonElement
import errors.ErrorMapper
import mapping.toHeaderName
import mapping.toHttpMethod
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider as JsonFactory
import app.result.AuthFailure
import app.util.helpers.StatusCodes
import io.ktor.http.URLProtocol
import io.ktor.http.HttpStatusCode

/**
 * Builds one HTTP call from a GenericRequest and decodes the response as a list of private
 * charges. A status equal to HttpStatusCode.Unauthorized becomes AuthFailure; other failures may still yield a result
 * when the error body decodes as the expected type.
 */
internal class PrivateChargesFetcher(
    private val client: HttpClient,
    private val request: GenericRequest
) {
    suspend fun fetch(): ResponseListEntity<UserChargesEntity<UserPrivateChargeDetailsEntity>> {
        // requestBuilder keeps a handle on the builder, because inside with(request) `this` is the
        // GenericRequest and inside url { } it is the URL builder.
        val result: HttpResponse = client.request {
            val requestBuilder = this
            with(request) {
                requestBuilder.url {
                    this.host = request.host
                    // Only the host, path segments and queries come from the request; the scheme
                    // is always HTTPS.
                    this.protocol = URLProtocol.HTTPS
                    appendPathSegments(segmentsPath)
                    // parameters.append adds rather than replaces, so a repeated key gives
                    // repeated query entries.
                    queries.forEach { (key, value) ->
                        this.parameters.append(key, value)
                    }
                }
                requestBuilder.method = method.toHttpMethod()
                requestBuilder.accept(contentTypeReceived)
                requestBuilder.contentType(contentTypeSent)
                // Header names go through toHeaderName; header() appends, so a repeated name is
                // sent as separate values.
                headers.forEach { (key, value) ->
                    requestBuilder.header(key.toHeaderName(), value)
                }
                // A null requestContent sends no body at all, while EmptyBody still sends an empty
                // multipart form.
                requestContent?.let {
                    when (it) {
                        is HttpBody.TypedBody -> {
                            requestBuilder.setBody(
                                body = it.content,
                                bodyType = it.typeInfo
                            )
                        }

                        is HttpBody.FormBody -> {
                            requestBuilder.setBody(
                                FormDataContent(
                                    Parameters.build {
                                        // `it` still refers to the FormBody from the outer let,
                                        // because Parameters.build gives a receiver, not a lambda
                                        // parameter.
                                        it.parameters.forEach { (key, value) ->
                                            append(key, value)
                                        }
                                    }
                                )
                            )
                        }

                        is HttpBody.EmptyBody -> {
                            requestBuilder.setBody(
                                MultiPartFormDataContent(
                                    formData { }
                                )
                            )
                        }
                    }
                }
            }
        }
        return try {
            // This runs before the general success test, so a 401 is thrown as AuthFailure rather
            // than ServerResponseException. It sits inside the try, so if AuthFailure is an
            // Exception it also reaches the catch.
            if (result.status == HttpStatusCode.Unauthorized) throw AuthFailure
            when (StatusCodes.isSuccess(result.status)) {
                true -> result.body<ResponseListEntity<UserChargesEntity<UserPrivateChargeDetailsEntity>>>()
                // The response is wrapped with an empty message so that the catch can pass it to
                // ErrorMapper.parseErrorBody.
                false -> throw ServerResponseException(result, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An error body that decodes as the expected type is returned instead of failing
            val fallback = try {
                // A null parsed body, or an exception while decoding it, leaves fallback null.
                ErrorMapper.parseErrorBody(e)?.let {
                    JsonFactory.json.decodeFromJsonElement<ResponseListEntity<UserChargesEntity<UserPrivateChargeDetailsEntity>>>(it)
                }
            } catch (decodeError: Exception) {
                null
            }
            // With no fallback, ErrorReporter.mapError converts the original exception and it is
            // thrown. Decoding errors from the success branch take this same path.
            fallback ?: throw ErrorReporter.mapError(e)
        }
    }
}
