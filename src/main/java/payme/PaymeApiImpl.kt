/*
 * Fetches the default payment mean for a token over HTTPS and wraps the outcome in a Result. The
 * host comes from the environment in the shared MultiplatformUtils settings. A GenericRequest
 * collects the path segments and authorization, and is then copied into a Ktor HttpRequestBuilder
 * on the IO dispatcher. A 2xx response is decoded as PaymentMeanEntity; any other outcome first
 * tries to read the entity from the error's JSON, then falls back to reporting. Errors that escape
 * are logged, and response errors are turned once more into a failure value.
 */
package payme

import app.result.AuthFailure
import app.result.Environment
import app.result.Logger2 as ErrorTracker
import app.billy.FormEncoder
import app.billy.RequestPreparer
import multiplatform.MultiplatformUtils
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.addAuthorization as authorization
import api.network.addPathSegment as segment
import com.lorravo.multiplatform.api.apis.payme.entities.PaymentMeanEntity
import io.ktor.http.appendPathSegments
import errors.ErrorMapper
import api.network.HttpMethodMapper
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import app.util.helpers.StatusCodes
import errors.ErrorReporter

class PaymeApiImpl : PaymeApi {

    override suspend fun getPaymentMean(token: String): Result<PaymentMeanEntity> {
        val client = HttpClientHolder.getClient()
        // This is read before the try block, so missing settings throw IllegalStateException to
        // the caller rather than returning a failed Result.
        val chargeRecord =
            MultiplatformUtils.settings
                ?: error(
                    "MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
        // Only DEV selects payments.example; every other environment uses payments-test.example.
        val paymeApiUrl = when (chargeRecord.environment) {
            Environment.DEV -> "payments.example"
            else -> "payments-test.example"
        }
        val request = GenericRequest(
            host = paymeApiUrl,
            method = HttpMethod.GET
        ).apply {
            segment("payment_means")
            segment("default")
            authorization(token)
        }
        return try {
            val data = withContext(Dispatchers.IO) {
                val builder = HttpRequestBuilder()
                // The scheme is fixed to HTTPS, and the request's path segments and query
                // parameters are copied as they are.
                builder.url {
                    host = request.host
                    protocol = URLProtocol.HTTPS
                    appendPathSegments(request.pathSegments)
                    for ((name, value) in request.queryParameters) {
                        parameters.append(name, value)
                    }
                }
                builder.method = HttpMethodMapper.toKtorMethod(request.method)
                RequestPreparer.prepare(request.accept, builder, request.contentType, builder)
                for ((key, value) in request.headers) {
                    builder.header(HttpMethodMapper.toHeaderName(key), value)
                }
                // Each body kind is turned into Ktor content; any other kind leaves the builder
                // without a body.
                when (val body = request.requestContent) {
                    is HttpBody.TypedBody<*> -> builder.setBody(body.content, body.typeInfo)
                    is HttpBody.FormBody -> {
                        val parameters = Parameters.build {
                            for ((name, value) in body.fields) {
                                append(name, value)
                            }
                        }
                        FormEncoder.encode(parameters, builder, null)
                    }
                    is HttpBody.EmptyBody -> {
                        builder.body = MultiPartFormDataContent(formData { body.parts.forEach { append(it) } })
                        builder.bodyType = null
                    }
                    else -> Unit
                }
                val response = HttpStatement(builder, client).execute()
                try {
                    // A 401 throws AuthFailure, which the catch below handles the same way as any
                    // other non-2xx status or decoding error.
                    if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                    when (StatusCodes.isSuccess(response.status)) {
                        true -> response.body<PaymentMeanEntity>()
                        false -> throw ServerResponseException(response, "")
                    }
                } catch (t: Exception) {
                    t.printStackTrace()
                    // The error payload may itself describe the expected entity
                    val parsed = try {
                        ErrorMapper.toJson(t)?.let { JsonProvider.get().decodeFromJsonElement<PaymentMeanEntity>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    parsed ?: throw ErrorReporter.report(t)
                }
            }
            Result.success(data)
        } catch (t: Throwable) {
            // Cancellation is rethrown so that the coroutine stays cancelled instead of ending as
            // a failed Result.
            if (t is CancellationException) throw t
            ErrorTracker.logError(t)
            // Throwables other than ResponseException are logged and then become the failure as
            // they are.
            if (t !is ResponseException) return Result.failure(t)
            // Turn the failed response into the error carried by the result
            try {
                val response = t.response
                // These are the same status checks as above, but a 2xx body is decoded as a
                // Throwable and used as the failure.
                val failure = try {
                    if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                    when (StatusCodes.isSuccess(response.status)) {
                        true -> response.body<Throwable>()
                        false -> throw ServerResponseException(response, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val parsed = try {
                        ErrorMapper.toJson(e)?.let { JsonProvider.get().decodeFromJsonElement<Throwable>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    parsed ?: throw ErrorReporter.report(e)
                }
                Result.failure(failure)
            } catch (e: Throwable) {
                // Anything thrown while turning the response into an error, including the reported
                // exception, becomes the failure itself.
                Result.failure(e)
            }
        }
    }
}
