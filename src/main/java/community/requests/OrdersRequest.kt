/*
 * Executes one HTTP call described by a GenericRequest and returns its body as
 * OrderResponseEntity. The request is built, sent and then checked inside a try whose failure is
 * kept in a local variable. Because of that, an error can still yield an entity decoded from
 * ErrorMapper's JSON before ErrorReporter turns the exception into the thrown error.
 */
package community.requests

import io.ktor.http.isSuccess
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import com.lorravo.multiplatform.api.apis.community.entities.OrderResponseEntity
import kotlinx.serialization.serializer
import io.ktor.http.ParametersBuilder
import errors.ErrorReporter
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.typeInfo
import kotlin.reflect.typeOf
import errors.ErrorMapper
import api.network.HttpMethodMapper
import io.ktor.http.HttpStatusCode

internal suspend fun OrdersRequest(
    client: HttpClient,
    request: GenericRequest
): com.lorravo.multiplatform.api.apis.community.entities.OrderResponseEntity {
    // After the try, exactly one of entity and exception is set, because every path that skips the
    // decode throws and is stored. The final exception!! relies on this.
    var entity: com.lorravo.multiplatform.api.apis.community.entities.OrderResponseEntity? = null
    var exception: Exception? = null
    val httpRequest = HttpRequestBuilder().apply {
        val host = request.host
        val segment = request.segmentsPath
        val headers = request.headers
        val parameters = request.queries
        val body = request.requestContent
        val contentTypeToSend = request.contentTypeSent
        val contentTypeForEmptyContent = request.contentTypeReceived
        url(RequestUrlBuilder(host, segment, parameters))
        method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(contentTypeForEmptyContent, this, contentTypeToSend, this)

            headers.forEach { (key, value) ->
                header(HttpMethodMapper.toHeaderName(key), value)
            }


        // A null body sends nothing. FormBody pairs are appended in order, with repeated names
        // kept as extra values, before FormEncoder writes them. EmptyBody parts go out as
        // multipart form data.
        when (body) {
            null -> {
                // No-op
            }
            is HttpBody.TypedBody<*> -> setBody(body.content, body.typeInfo)
            is HttpBody.FormBody -> {
                val form = ParametersBuilder()
                body.parameters.forEach { form.append(it.first, it.second) }
                FormEncoder.encode(form.build(), this, null)
            }
            is HttpBody.EmptyBody -> {
                setBody(MultiPartFormDataContent(formData(RequestFormDataBuilder(body))))
            }
        }

    }
    // Errors thrown while executing are outside the try, so they reach the caller without passing
    // through ErrorMapper or ErrorReporter.
    val response = HttpStatement(httpRequest, client).execute()
    try {
        if (response.status == HttpStatusCode.Unauthorized) {
            throw AuthFailure
        }
        when (response.status.isSuccess()) {
            true -> {
                // A null body fails the cast to the non-null type, and the catch stores that
                // exception like any other failure.
                entity =
                    response.call.bodyNullable(typeInfo<com.lorravo.multiplatform.api.apis.community.entities.OrderResponseEntity>()) as com.lorravo.multiplatform.api.apis.community.entities.OrderResponseEntity
            }
            false -> throw ServerResponseException(response, "")
        }
    } catch (e: Exception) {
        exception = e
    }
    exception?.printStackTrace()

    // Example: a 500 response becomes ServerResponseException. If ErrorMapper turns it into JSON
    // that decodes as OrderResponseEntity, that entity is returned; otherwise the exception goes
    // to ErrorReporter.toThrowable.
    return entity ?: try {
        exception?.let { error ->
            ErrorMapper.map(error)?.let { json ->
                val jsonProvider = JsonProvider.json
                jsonProvider.decodeFromJsonElement(
                    jsonProvider.serializersModule.serializer(typeOf<OrderResponseEntity>()),
                    json
                ) as OrderResponseEntity?
            }
        }
    } catch (ex: Exception) {
        // A decode failure is dropped so that the stored original exception is the one that gets
        // reported.
        null
    } ?: throw ErrorReporter.toThrowable(exception!!)
}
