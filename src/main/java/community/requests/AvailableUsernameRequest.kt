package community.requests

import com.lorravo.multiplatform.api.apis.community.entities.UsernameEntity
import com.google.android.gms.internal.ads.jb2
import com.google.android.gms.internal.ads.q30_2
import dq.ErrorMapper
import dq.mapToHeaderName
import dq.mapToHttpMethod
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
import s.StatusCodes
import v10.x0_2
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import app.billy.FormEncoder
import app.billy.RequestPreparer
import yp.ErrorReporter

/**
 * Same flow as activeChargesRequest, but the success body and the fallback are both decoded as a
 * single UsernameEntity.
 */
internal suspend fun availableUsernameRequest(client: HttpClient, request: GenericRequest): UsernameEntity {
    val httpRequest = HttpRequestBuilder().apply {
        url(OtherRequestUrlBuilder(request.host, request.segmentsPath, request.queries))
        method = request.method.mapToHttpMethod()
        RequestPreparer.prepare(request.contentTypeSent, this, request.contentTypeReceived, this)
        request.headers.forEach {
            header(it.first.mapToHeaderName(), it.second)
        }
        request.requestContent?.let {
            when (it) {
                is HttpBody.TypedBody -> setBody(it.body, it.bodyType)
                is HttpBody.FormBody -> {
                    val parameters = q30_2.a()
                    it.parameters.forEach { parameter ->
                        parameters.b(parameter.first, parameter.second)
                    }
                    FormEncoder.encode(parameters.i(), this, null)
                }
                is HttpBody.MultipartBody -> setBody(MultiPartFormDataContent(formData(OtherRequestFormBlock(it))))
            }
        }
    }

    // Send failures happen outside the try and skip the fallback decoding.
    val response = client.request(httpRequest)

    @Suppress("TooGenericExceptionCaught")
    try {
        val statusCode = response.status

        return when {
            // Checked before the success test; this status always becomes SessionExpiredException.
            statusCode == x0_2.d -> throw AuthFailure.SessionExpiredException
            StatusCodes.isSuccess(statusCode) -> response.call.body<UsernameEntity>()
            else -> throw ServerResponseException(response, "")
        }
    } catch (e: Exception) {
        // The exceptions thrown inside the try land here too.
        e.printStackTrace()
        // Try to decode the expected result from the error body before giving up.
        val fallback = try {
            ErrorMapper.parseErrorBody(e)?.let { errorBody ->
                val json = JsonProvider.json()
                // An error body that decodes as a UsernameEntity is returned like a success.
                json.f(jb2.g(json.b, typeOf<UsernameEntity>()), errorBody) as UsernameEntity?
            }
        } catch (decodingError: Exception) {
            null
        }
        if (fallback != null) {
            return fallback
        }
        throw ErrorReporter.mapException(e)
    }
}
