/*
 * Sends one invoice request described by a GenericRequest and returns the decoded InvoiceEntity.
 * The request builder gets its URL, method and preparation first, then headers, then a body chosen
 * by the body kind. After the call runs, a 401 or another non-2xx status is turned into an
 * exception. Any failure in status checks or decoding first tries to decode an InvoiceEntity from
 * the mapped error. Only when that yields nothing is the reported error thrown.
 */
package community.requests

import api.network.HttpMethodMapper
import app.result.AuthFailure
import app.billy.FormEncoder
import app.billy.RequestPreparer
import com.lorravo.multiplatform.api.apis.community.entities.InvoiceEntity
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

public suspend fun getInvoiceCoroutine(client: HttpClient, request: GenericRequest): InvoiceEntity {
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url(OtherRequestUrlBuilder(request.host, request.segmentsPath, request.queries))
    // The method is translated from the request's own method value into a Ktor HttpMethod.
    requestBuilder.method = HttpMethodMapper.toHttpMethod(request.method)
    RequestPreparer.prepare(
        request.contentTypeReceived,
        requestBuilder,
        request.contentTypeSent,
        requestBuilder
    )
    // set headers
    for (header in request.headers) {
        // Header names go through the mapper, and each pair is appended, so repeated names are all
        // sent.
        requestBuilder.header(HttpMethodMapper.toHeaderName(header.first), header.second)
    }
    // set request body
    val requestContent = request.requestContent
    // A null body sends the request without content.
    if (requestContent != null) {
        when (requestContent) {
            is HttpBody.TypedBody<*> -> requestBuilder.setBody(requestContent.content, requestContent.typeInfo)
            is HttpBody.FormBody -> FormEncoder.encode(
                Parameters.build {
                    for (parameter in requestContent.parameters) {
                        append(parameter.first, parameter.second)
                    }
                },
                requestBuilder,
                null
            )
            is HttpBody.EmptyBody -> {
                requestBuilder.setBody(MultiPartFormDataContent(formData(OtherRequestFormBlock(requestContent))))
                // Clears the type info that the reified setBody recorded for the multipart
                // content.
                requestBuilder.bodyType = null
            }
        }
    }

    // Errors raised while executing are outside the try below, so they reach the caller unreported
    // and without recovery.
    val call = HttpStatement(requestBuilder, client).execute()

    try {
        // Checked before the general success test, so a 401 raises AuthFailure rather than a
        // server exception.
        if (call.status == HttpStatusCode.Unauthorized) {
            throw AuthFailure
        }
        if (!call.status.isSuccess()) {
            // isSuccess covers only 200 to 299, so a 302 or 404 lands in the catch with an empty
            // message.
            throw ServerResponseException(call, "")
        }
        // Deserialization failures here are caught too and go through the same recovery path.
        return call.call.body()
    } catch(e: Exception) {
        e.printStackTrace()
        // try to read a usable entity from the error payload before reporting the failure
        val recovered = try {
            // A null from map or a decoding error both leave recovered as null.
            e.map()?.let { json -> JsonProvider.getJson().decodeFromJsonElement<InvoiceEntity>(json) }
        } catch (mappingError: Exception) {
            null
        }
        if (recovered != null) {
            return recovered
        }
        // report returns the throwable to raise, so this call never returns normally.
        throw ErrorReporter.report(e)
    }
}
