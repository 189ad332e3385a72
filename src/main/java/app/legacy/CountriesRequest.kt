/*
 * Sends one HTTP call described by a GenericRequest through a Ktor HttpClient and decodes the
 * reply as a paginated list of countries wrapped in a ResponseEntity. execute builds the URL with
 * RequestUrlBuilder, then sets the method, content types, headers and body before checking the
 * status. On failure it prints the exception and tries to decode a ResponseEntity from what
 * ErrorMapper extracts. Only when that gives nothing does it throw the result of mapError.
 */
package app.legacy

import app.billy.FormEncoder
import app.billy.RequestPreparer
import api.network.JsonProvider
import errors.ErrorMapper
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.apis.legacy.entities.CountryEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import errors.mapError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.GenericRequest
import api.network.HttpBody
import app.result.AuthFailure

class CountriesRequest internal constructor(
        private val client: HttpClient,
        private val request: GenericRequest
) {
    @Throws(AuthFailure::class)
    suspend fun execute(): ResponseEntity<PaginatedContentEntity<CountryEntity>> {
        val response = client.request {
            // The URL is rebuilt from the request's host, path segments and query pairs and always
            // uses HTTPS.
            url(RequestUrlBuilder(host = request.host, segmentsPath = request.segmentsPath, queries = request.queries))
            method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            // Each header pair is added with its name mapped by HttpMethodMapper.toHeaderName; a
            // repeated name is appended again, not replaced.
            request.headers.forEach {
                header(
                        key = HttpMethodMapper.toHeaderName(it.first),
                        value = it.second
                )
            }
            // A null requestContent leaves the request without a body; otherwise each of the three
            // HttpBody kinds takes its own path.
            request.requestContent?.let { requestContent ->
                when (requestContent) {
                    is HttpBody.TypedBody<*> -> {
                        // typeInfo is passed so Ktor serializes the generic content with its real
                        // type rather than the erased one.
                        setBody(body = requestContent.content, bodyType = requestContent.typeInfo)
                    }
                    is HttpBody.FormBody -> {
                        FormEncoder.encode(Parameters.build {
                            requestContent.parameters.forEach { append(it.first, it.second) }
                        }, this, null)
                    }
                    is HttpBody.EmptyBody -> {
                        // RequestFormDataBuilder copies the parts into a multipart form, and
                        // bodyType is cleared because the content is already built.
                        body = MultiPartFormDataContent(parts = formData(RequestFormDataBuilder(body = requestContent)))
                        bodyType = null
                    }
                }
            }
        }
        // A success returns straight out of execute, so exception only gets a value on a failed
        // status or a body that fails to decode.
        val exception: Exception = try {
            // 401 is checked before isSuccess so it raises AuthFailure instead of a
            // ServerResponseException.
            if (response.status == HttpStatusCode.Unauthorized) {
                throw AuthFailure
            }
            return when (response.status.isSuccess()) {
                true -> response.body<ResponseEntity<PaginatedContentEntity<CountryEntity>>>()
                false -> throw ServerResponseException(response, "")
            }
        } catch (e: Exception) {
            e
        }
        exception.printStackTrace()
        // Try to read a regular response out of the error body before giving up
        val recovered = try {
            // A null from ErrorMapper.map skips decoding, and any decoding error becomes null, so
            // the original exception is what mapError finally receives.
            ErrorMapper.map(exception)?.let {
                JsonProvider.json.decodeFromJsonElement<ResponseEntity<PaginatedContentEntity<CountryEntity>>>(it)
            }
        } catch (e: Exception) {
            null
        }
        if (recovered != null) {
            return recovered
        }
        throw mapError(exception)
    }

    /**
     * Writes onto the receiver URLBuilder: segments are appended after any existing path and
     * queries keep list order, so segments [v1, countries] with query (page, 2) give
     * /v1/countries?page=2.
     */
    private class RequestUrlBuilder(
            private val host: String,
            private val segmentsPath: List<String>,
            private val queries: List<Pair<String, String>>
    ) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(receiver: URLBuilder, it: URLBuilder) = with(receiver) {
            this.host = this@RequestUrlBuilder.host
            protocol = URLProtocol.HTTPS
            appendPathSegments(segmentsPath)
            queries.forEach { parameters.append(it.first, it.second) }
        }
    }

    /**
     * Valid only for EmptyBody: the cast throws ClassCastException for any other HttpBody. Parts
     * are appended to the form in list order.
     */
    private class RequestFormDataBuilder(
            private val body: HttpBody
    ) : (FormBuilder) -> Unit {
        override fun invoke(receiver: FormBuilder) {
            body as HttpBody.EmptyBody
            body.parts.forEach { receiver.append(it) }
        }
    }
}
