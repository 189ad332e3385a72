/*
 * Fetches a count of compatible EVSEs over HTTPS and wraps the outcome in an ApiResult.
 * getEvsesCount picks a host from the configured environment and describes the call as a
 * GenericRequest. On the IO dispatcher it turns that request into a Ktor HttpRequestBuilder and
 * runs it with the shared client. A 401 status becomes AuthFailure and any other non-success
 * status becomes ServerResponseException. Each failure first gets a chance to be decoded from a
 * JSON payload. Outer failures other than cancellation are logged and turned into an error result.
 */
package interop

import app.result.ApiResult
import app.result.AuthFailure
import app.result.Logger2
import app.result.Environment as Environment2
import app.result.errorMaybe
import app.result.successMaybe
import errors.ErrorReporter
import com.lorravo.multiplatform.api.apis.interop.entities.EvsesCountEntity
import io.ktor.http.appendPathSegments
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.addPathSegment
import api.network.addQuery
import app.bookmarks.QueryParams
import app.billy.RequestPreparer
import app.billy.FormEncoder
import mapping.toHeaderName
import errors.readErrorJson as toJsonObject
import mapping.toHttpMethod as toKtorHttpMethod
import multiplatform.MultiplatformUtils
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import io.ktor.http.isSuccess as isSuccessful

class InteropApiImpl : EvsesCountService {
    override suspend fun getEvsesCount(): ApiResult<Throwable, EvsesCountEntity> {
        val client = HttpClientHolder.getClient()
        // This check runs before the try block, so a missing setup throws IllegalStateException to
        // the caller instead of becoming an error result.
        val record = MultiplatformUtils.settings
            ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
        val environment = record.environment

        // Only DEV selects the first host; every other environment value falls through to the
        // second one.
        val host = if (environment == Environment2.DEV) {
            "interop-core.provider.example"
        } else {
            "interop-core.provider-test.example"
        }

        // The request carries one path segment and the is_compatible=true query; QueryParams.add
        // is handed the request itself as its target for the rounding value.
        val request = GenericRequest(host, HttpMethod.COUNT).apply {
            addPathSegment("evses")
            addQuery(Pair("is_compatible", "true"))
            QueryParams.add("rounding", "5000", this)
        }

        try {
            // Building, executing and decoding all happen inside this IO block; whatever it
            // returns or throws reaches the outer try.
            val response = withContext(Dispatchers.IO) {
                val requestBuilder = HttpRequestBuilder().apply {
                    url {
                        this.host = request.host
                        protocol = URLProtocol.HTTPS
                        appendPathSegments(request.segmentsPath)

                        // Queries are appended in list order, so a repeated name produces repeated
                        // parameters rather than an overwrite.
                        request.queries.forEach {
                            parameters.append(it.first, it.second)
                        }
                    }

                    this.method = request.method.toKtorHttpMethod()

                    // Content-type preparation runs before the explicit headers, so entries in
                    // request.headers are added after it.
                    RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)

                    request.headers.forEach {
                        header(it.first.toHeaderName(), it.second)
                    }

                    // A null body leaves the builder without content, while EmptyBody still sends
                    // a multipart form with no parts.
                    when (val body = request.requestContent) {
                        is HttpBody.TypedBody<*> -> {
                            setBody(body.content, body.typeInfo)
                        }

                        is HttpBody.FormBody -> {
                            val formParameters = Parameters.build {
                                body.parameters.forEach { entry: Pair<String, String> ->
                                    append(entry.first, entry.second)
                                }
                            }
                            // Form pairs are first collected into Parameters so that FormEncoder
                            // receives them as a single set.
                            FormEncoder.encode(formParameters, this, null)
                        }

                        is HttpBody.EmptyBody -> {
                            setBody(
                                MultiPartFormDataContent(
                                    formData { }
                                )
                            )
                        }

                        null -> {}
                    }
                }


                val statement = HttpStatement(requestBuilder, client)
                val statementResponse = statement.execute()
                try {
                    // The 401 check comes first because 401 is also a non-success status and would
                    // otherwise become a ServerResponseException.
                    val response = if (statementResponse.status == HttpStatusCode.Unauthorized) {
                        throw AuthFailure
                    } else if (statementResponse.status.isSuccessful()) {
                        statementResponse
                    } else {
                        throw ServerResponseException(statementResponse, "")
                    }

                    val typeInfo = typeInfo<EvsesCountEntity>()
                    // If the body is null, the cast throws, and that exception is handled by the
                    // catch below like any other failure.
                    response.call.bodyNullable(typeInfo) as EvsesCountEntity
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // Try to read the failure as a JSON payload before giving up
                    val decoded = try {
                        exception.toJsonObject()?.let {
                            JsonProvider.json.decodeFromJsonElement<EvsesCountEntity>(it)
                        }
                    } catch (decodeError: Exception) {
                        null
                    }

                    decoded ?: throw ErrorReporter.report(exception)
                }
            }

            return response.successMaybe()
        } catch (error: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported as an
            // ordinary error result.
            if (error is CancellationException) throw error
            Logger2.logError(error)
            // A response exception gets a second pass that tries to read its response as a
            // Throwable.
            if (error is ResponseException) {
                try {
                    val response = error.response
                    val throwableValue = try {
                        // For a ServerResponseException the status is non-success, so this ladder
                        // throws again and control goes to the JSON fallback below.
                        val response2 = if (response.status == HttpStatusCode.Unauthorized) {
                            throw AuthFailure
                        } else if (response.status.isSuccessful()) {
                            response
                        } else {
                            throw ServerResponseException(response, "")
                        }

                        val typeInfo = typeInfo<Throwable>()
                        response2.call.bodyNullable(typeInfo) as Throwable
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        val decoded = try {
                            exception.toJsonObject()?.let {
                                JsonProvider.json.decodeFromJsonElement<Throwable>(it)
                            }
                        } catch (decodeError: Exception) {
                            null
                        }

                        decoded ?: throw ErrorReporter.report(exception)
                    }

                    // Any Throwable recovered from the response becomes the error value.
                    return throwableValue.errorMaybe()
                } catch (throwable: Throwable) {
                    // Any failure during the second pass, including the rethrow from
                    // ErrorReporter, is itself returned as the error.
                    return throwable.errorMaybe()
                }
            } else return error.errorMaybe()
        }
    }
}
