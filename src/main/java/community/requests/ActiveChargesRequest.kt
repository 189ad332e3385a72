/*
 * Sends a GenericRequest through the given HttpClient and returns the response body decoded as a
 * list of TelreFenEntity. One HttpRequestBuilder collects the URL, the method and header names
 * mapped by HttpMethodMapper, and an optional body chosen by its HttpBody kind. A 401 status
 * throws AuthFailure and any other non-2xx status throws ServerResponseException. A caught
 * exception gets one last try: whatever ErrorMapper extracts from it is decoded as the expected
 * list before ErrorReporter's mapped exception is thrown.
 */
package community.requests

import io.ktor.http.isSuccess
import api.network.HttpMethodMapper
import com.lorravo.multiplatform.api.apis.community.entities.TelreFenEntity
import kotlinx.serialization.serializer
import io.ktor.http.ParametersBuilder
import errors.ErrorMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import kotlin.reflect.typeOf
import app.result.AuthFailure
import io.ktor.http.HttpStatusCode
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.billy.FormEncoder
import app.billy.RequestPreparer
import errors.ErrorReporter

internal suspend fun activeChargesRequest(client: HttpClient, request: GenericRequest): List<TelreFenEntity> {
    val httpRequest = HttpRequestBuilder().apply {
        // The builder object is the URL block, so host, HTTPS scheme, path segments and query
        // pairs are all written onto this request's URL.
        url(OtherRequestUrlBuilder(request.host, request.segmentsPath, request.queries))
        method = HttpMethodMapper.toHttpMethod(request.method)
        RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
        request.headers.forEach {
            // Headers are added in list order after RequestPreparer runs, and a name repeated in
            // the list is appended again rather than replacing the earlier value.
            header(HttpMethodMapper.toHeaderName(it.first), it.second)
        }
        request.requestContent?.let {
            when (it) {
                is HttpBody.TypedBody<*> -> setBody(it.content, it.typeInfo)
                is HttpBody.FormBody -> {
                    // Pairs with the same name stay separate values; for example (a,1),(a,2)
                    // yields a=1 and a=2.
                    val parameters = ParametersBuilder()
                    it.parameters.forEach { parameter ->
                        parameters.append(parameter.first, parameter.second)
                    }
                    FormEncoder.encode(parameters.build(), this, null)
                }
                is HttpBody.EmptyBody -> setBody(MultiPartFormDataContent(formData(OtherRequestFormBlock(it))))
            }
        }
    }

    // This call sits outside the try, so a failure while sending skips the fallback below and
    // propagates unchanged.
    val response = client.request(httpRequest)

    @Suppress("TooGenericExceptionCaught")
    try {
        val statusCode = response.status

        return when {
            statusCode == HttpStatusCode.Unauthorized -> throw AuthFailure
            // Any code from 200 to 299 counts as success and is decoded into the list by the
            // client's body conversion.
            statusCode.isSuccess() -> response.call.body<List<TelreFenEntity>>()
            else -> throw ServerResponseException(response, "")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Try to decode the expected result from the error body before giving up.
        val fallback = try {
            // A null from ErrorMapper, or any exception while decoding, leaves fallback null.
            ErrorMapper.map(e)?.let { errorBody ->
                val json = JsonProvider.json
                json.decodeFromJsonElement(json.serializersModule.serializer(typeOf<List<TelreFenEntity>>()), errorBody) as List<TelreFenEntity>?
            }
        } catch (decodingError: Exception) {
            null
        }
        if (fallback != null) {
            return fallback
        }
        // This is reached only when no fallback list could be recovered.
        throw ErrorReporter.mapException(e)
    }
}
