/*
 * Sends one HTTP request built from a GenericRequest and decodes the reply as a ResponseEntity of
 * paginated CountryEntity. The URL comes from AutocompleteUrlConfigurer, and an EmptyBody becomes
 * multipart data via AutocompleteFormDataStub. A 2xx reply is returned directly. A 401 or any
 * other failure becomes an exception that ErrorMapper may still turn into a decodable JSON reply,
 * and only if that fails is the error reported and thrown.
 */
package app.legacy

import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import errors.ErrorMapper
import app.util.ErrorReporter
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.apis.legacy.entities.CountryEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.decodeFromJsonElement

suspend fun autocompleteCountriesContinuation2(client: HttpClient, request: GenericRequest): ResponseEntity<PaginatedContentEntity<CountryEntity>> {
    val requestBuilder = HttpRequestBuilder()
    val contentTypeReceived = request.contentTypeReceived
    val contentType = request.contentTypeSent
    requestBuilder.url(AutocompleteUrlConfigurer(host = request.host, segmentsPath = request.segmentsPath, queries = request.queries))
    requestBuilder.method = HttpMethodMapper.toHttpMethod(request.method)

    RequestPreparer.prepare(contentTypeReceived, requestBuilder, contentType, requestBuilder)

    for (header in request.headers) {
        requestBuilder.header(HttpMethodMapper.toHeaderName(header.first), header.second)
    }
    val body = request.requestContent
    // A null body, or a body of none of the kinds matched below, leaves the request without a
    // body; TypedBody passes its typeInfo so the content is serialized as its declared type.
    if (body != null) {
        if (body is HttpBody.TypedBody<*>) {
            requestBuilder.setBody(body.content, body.typeInfo)
        } else if (body is HttpBody.FormBody) {
            // Parameters keep their list order, and a repeated name becomes a repeated field
            // rather than overwriting the earlier value.
            val parameters = Parameters.build {
                for (pair in body.parameters) {
                    append(pair.first, pair.second)
                }
            }
            FormEncoder.encode(parameters, requestBuilder, null)
        } else if (body is HttpBody.EmptyBody) {
            // An empty body still goes through multipart encoding, with its parts.
            requestBuilder.setBody(MultiPartFormDataContent(formData(AutocompleteFormDataStub(body))))
        }
    }
    val httpStatement = HttpStatement(requestBuilder, client)
    val response = httpStatement.execute()
    // The early return leaves the function on success, so error is set only when the status check
    // or decoding throws; exceptions from execute above are not caught here.
    val error = try {
        if (response.status == HttpStatusCode.Unauthorized) {
            throw AuthFailure
        }
        return when (response.status.isSuccess()) {
            // bodyNullable may give null, and casting null to this non-null type throws, which
            // sends an empty 2xx reply down the same fallback path as a failed status.
            true -> response.call.bodyNullable(typeInfo<ResponseEntity<PaginatedContentEntity<CountryEntity>>>()) as ResponseEntity<PaginatedContentEntity<CountryEntity>>
            false -> throw ServerResponseException(response, "")
        }
    } catch (e: Exception) {
        e
    }
    error.printStackTrace()
    // Try to read a usable response out of the error before giving up
    val fallback = try {
        val json = ErrorMapper.handle(error)
        if (json != null) {
            JsonProvider.getJson().decodeFromJsonElement<ResponseEntity<PaginatedContentEntity<CountryEntity>>>(json)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
    if (fallback != null) {
        return fallback
    }
    // The Throwable that ErrorReporter.report returns for the original error is thrown.
    throw ErrorReporter.report(error)
}
