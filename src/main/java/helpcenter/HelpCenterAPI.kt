/*
 * Client for the help-center service: it fetches categories, fetches articles for an id, and posts
 * a contact request. Each public method builds a GenericRequest against the host from getBaseUrl,
 * sends it with sendRequest on the IO dispatcher, checks the status with checkSuccess, and decodes
 * the body. Failures first go through decodeErrorBody, which may still turn an error body into a
 * value. Anything left over becomes an ApiResult error through toErrorResult.
 * MultiplatformUtils.setup must run before any request, because getBaseUrl reads its settings.
 */
package helpcenter

import com.lorravo.multiplatform.api.apis.helpCenter.entities.HelpArticleEntity
import com.lorravo.multiplatform.api.apis.helpCenter.entities.HelpCategoryEntity
import com.lorravo.multiplatform.api.apis.helpCenter.requests.ContactRequest
import errors.ErrorReporter
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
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
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import errors.ErrorMapper
import api.network.HttpMethodMapper
import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.addLocale
import api.network.addPathSegment
import app.di2.addPair
import multiplatform.MultiplatformUtils
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Environment
import app.helpcenter.HelpCenterApi2
import app.result.Logger2
import app.result.errorMaybe
import app.result.successMaybe
import app.billy.FormEncoder
import app.billy.RequestPreparer

class HelpCenterAPI : HelpCenterApi2 {

    companion object {
        /**
         * Picks the host from the configured environment: DEV maps to one host and every other
         * environment maps to the second host. It throws when settings are still null.
         */
        fun getBaseUrl(): String {
            val config = MultiplatformUtils.settings
                ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
            return when (config.environment) {
                Environment.DEV -> "help-center.service.example"
                else -> "help-center.service-test.example"
            }
        }
    }

    /**
     * Requests path "themes" with the locale added; a 2xx body is decoded as the category list.
     */
    override suspend fun getCategories(): ApiResult<Throwable, List<HelpCategoryEntity>> {
        val client = HttpClientHolder.client
        val genericRequest = GenericRequest(getBaseUrl(), HttpMethod.GET).apply {
            addPathSegment("themes")
            addLocale()
        }
        return try {
            successMaybe(
                withContext(Dispatchers.IO) {
                    val response = client.sendRequest(genericRequest)
                    try {
                        if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                        checkSuccess(response)
                        response.body<List<HelpCategoryEntity>>()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        decodeErrorBody<List<HelpCategoryEntity>>(e)
                    }
                }
            )
        } catch (t: Throwable) {
            toErrorResult(t)
        }
    }

    /**
     * Posts the ContactRequest as JSON to the theme's "contact" path. The success value is the
     * Unit returned by checkSuccess.
     */
    override suspend fun sendContactRequest(id: Long, requestBody: ContactRequest): ApiResult<Throwable, Unit> {
        val client = HttpClientHolder.client
        val genericRequest = GenericRequest(getBaseUrl(), HttpMethod.POST).apply {
            addPair(this, "themes", id, this)
            addPathSegment("contact")
            contentTypeSent = ContentType.JSON
            requestContent = HttpBody.TypedBody(typeInfo<ContactRequest>(), requestBody)
        }

        return try {
            successMaybe(
                withContext(Dispatchers.IO) {
                    val response = client.sendRequest(genericRequest)
                    try {
                        checkSuccess(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw ErrorReporter.report(e)
                    }
                }
            )
        } catch (t: Throwable) {
            toErrorResult(t)
        }
    }

    /**
     * Same flow as getCategories, but for the "articles" path under the given theme id.
     */
    override suspend fun getArticles(id: Long): ApiResult<Throwable, List<HelpArticleEntity>> {
        val client = HttpClientHolder.client
        val genericRequest = GenericRequest(getBaseUrl(), HttpMethod.GET).apply {
            addPair(this, "themes", id, this)
            addPathSegment("articles")
            addLocale()
        }
        return try {
            successMaybe(
                withContext(Dispatchers.IO) {
                    val response = client.sendRequest(genericRequest)
                    try {
                        if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                        checkSuccess(response)
                        response.body<List<HelpArticleEntity>>()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        decodeErrorBody<List<HelpArticleEntity>>(e)
                    }
                }
            )
        } catch (t: Throwable) {
            toErrorResult(t)
        }
    }

    /**
     * Converts a GenericRequest into a Ktor request. The scheme is always HTTPS, and query pairs
     * are appended, so a repeated key is sent several times.
     */
    private suspend fun HttpClient.sendRequest(genericRequest: GenericRequest): HttpResponse {
        val requestBuilder = HttpRequestBuilder().apply {
            url {
                host = genericRequest.host
                protocol = URLProtocol.HTTPS
                appendPathSegments(genericRequest.segmentsPath)
                genericRequest.queries.forEach { parameters.append(it.first, it.second) }
            }
            method = HttpMethodMapper.toKtor(genericRequest.method)
            // RequestPreparer receives both the received and the sent content type for this
            // builder, so a request without a body still goes through it.
            RequestPreparer.prepare(
                genericRequest.contentTypeReceived,
                this,
                genericRequest.contentTypeSent,
                this,
            )
            for (header in genericRequest.headers) {
                this.header(HttpMethodMapper.toHeaderName(header.first), header.second)
            }
            // The body is chosen by content kind. TypedBody is serialized using its stored type
            // info, FormBody is rebuilt as Parameters and handed to FormEncoder, and EmptyBody
            // sends its parts as multipart form data.
            when (val content = genericRequest.requestContent) {
                null -> {
                    // No additional action required as no body is sent with the request.
                }
                is HttpBody.TypedBody<*> -> setBody(content.content, content.typeInfo)
                is HttpBody.FormBody -> {
                    val parameters = Parameters.build {
                        content.parameters.forEach { append(it.first, it.second) }
                    }
                    FormEncoder.encode(parameters, this, null)
                }
                is HttpBody.EmptyBody -> {
                    setBody(MultiPartFormDataContent(formData { content.parts.forEach { append(it) } }))
                }
            }
        }
        return HttpStatement(requestBuilder, this).execute()
    }

    /**
     * Turns any status outside 200..299 into a ServerResponseException carrying the response, so
     * toErrorResult can still read it. For example, a 404 throws and a 204 passes.
     */
    private fun checkSuccess(response: HttpResponse) {
        if (!response.status.isSuccess()) {
            throw ServerResponseException(response, "")
        }
    }

    // Tries to read the error body as the expected type before reporting the original failure.
    private suspend inline fun <reified T> decodeErrorBody(e: Exception): T {
        // Decoded is null when readErrorJson yields null or the JSON does not match T. In both
        // cases the original exception is reported and thrown.
        val decoded = try {
            ErrorMapper.readErrorJson(e)?.let { JsonProvider.json.decodeFromJsonElement<T>(it) }
        } catch (decodeError: Exception) {
            null
        }
        return decoded ?: throw ErrorReporter.report(e)
    }

    private suspend fun <T> toErrorResult(t: Throwable): ApiResult<Throwable, T> {
        // Cancellation is rethrown so that coroutine cancellation is not turned into an error
        // result.
        if (t is CancellationException) throw t
        Logger2.logError(t)
        // Only response exceptions carry a response worth rereading; any other throwable is
        // wrapped as it is.
        if (t !is ResponseException) return errorMaybe(t)
        return try {
            val response = t.response
            // The carried response normally has a non-2xx status, so checkSuccess throws again.
            // The error value then comes from decodeErrorBody reading the body as a Throwable.
            val error = try {
                if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                checkSuccess(response)
                response.body<Throwable>()
            } catch (e: Exception) {
                e.printStackTrace()
                decodeErrorBody<Throwable>(e)
            }
            errorMaybe(error)
        } catch (failure: Throwable) {
            errorMaybe(failure)
        }
    }
}
