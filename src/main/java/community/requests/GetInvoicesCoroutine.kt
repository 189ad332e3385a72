/*
 * Fetches the invoices list described by a GenericRequest and returns it as an
 * InvoicesResponseEntity. URL, method and preparation are set first, then headers, then a body
 * picked by its kind, with empty bodies sent as multipart parts through RequestFormBuilder. A 401
 * or other non-2xx status becomes an exception after execution. Any failure in those checks or in
 * decoding tries to read an InvoicesResponseEntity from the mapped error. If that gives nothing,
 * the reported error is thrown.
 */
package community.requests

import api.network.HttpMethodMapper
import app.result.AuthFailure
import app.billy.FormEncoder
import app.billy.RequestPreparer
import com.lorravo.multiplatform.api.apis.community.entities.InvoicesResponseEntity
import errors.ErrorReporter
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import kotlinx.serialization.json.decodeFromJsonElement
import mapping.map
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider

public suspend fun getInvoicesCoroutine(client: HttpClient, request: GenericRequest): InvoicesResponseEntity {
    val requestBuilder = HttpRequestBuilder()
    // RequestUrlBuilder forces HTTPS and appends the request's segments and query pairs.
    requestBuilder.url(RequestUrlBuilder(request.host, request.segmentsPath, request.queries))
    requestBuilder.method = HttpMethodMapper.toHttpMethod(request.method)
    RequestPreparer.prepare(
        request.contentTypeReceived,
        requestBuilder,
        request.contentTypeSent,
        requestBuilder
    )
    // set headers
    for (header in request.headers) {
        // Each header pair is appended, so duplicate names are all sent.
        requestBuilder.header(HttpMethodMapper.toHeaderName(header.first), header.second)
    }
    // set request body
    val requestContent = request.requestContent
    // With no content the request goes out bodiless.
    if (requestContent != null) {
        when (requestContent) {
            is HttpBody.TypedBody<*> -> requestBuilder.setBody(requestContent.content, requestContent.typeInfo)
            is HttpBody.FormBody -> FormEncoder.encode(
                Parameters.build {
                    // Form pairs are appended in order, so a repeated key yields several values.
                    for (parameter in requestContent.parameters) {
                        append(parameter.first, parameter.second)
                    }
                },
                requestBuilder,
                null
            )
            is HttpBody.EmptyBody -> {
                // RequestFormBuilder casts the body to EmptyBody, which always holds in this
                // branch.
                requestBuilder.setBody(
                    MultiPartFormDataContent(
                        formData(
                            RequestFormBuilder(
                                requestContent
                            )
                        )
                    )
                )
                // Drops the type info the reified setBody stored for this multipart content.
                requestBuilder.bodyType = null
            }
        }
    }

    // Failures thrown by execute itself are outside the try, so they skip recovery and reporting.
    val call = HttpStatement(requestBuilder, client).execute()

    try {
        if (call.status == HttpStatusCode.Unauthorized) {
            // Tested before isSuccess, so a 401 never turns into a server response exception.
            throw AuthFailure
        }
        if (!call.status.isSuccess()) {
            // Any status outside 200 to 299 ends here and is handled by the catch.
            throw ServerResponseException(call, "")
        }
        // A decoding error on a successful response also takes the recovery path.
        return call.call.body()
    } catch(e: Exception) {
        e.printStackTrace()
        // try to read a usable entity from the error payload before reporting the failure
        val recovered = try {
            // Either a null mapping or a failed decode leaves recovered null.
            e.map()?.let { json -> JsonProvider.getJson().decodeFromJsonElement<InvoicesResponseEntity>(json) }
        } catch (mappingError: Exception) {
            null
        }
        if (recovered != null) {
            return recovered
        }
        // The reported throwable is raised, so nothing falls through after this line.
        throw ErrorReporter.report(e)
    }
}
