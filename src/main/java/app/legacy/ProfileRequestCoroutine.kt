package app.legacy

import app.errors.reportError
import app.requests.encodeForm
import app.requests.prepareRequest
import app.result.AuthFailure
import api.mapping.readErrorJson
import api.mapping.toHeaderKey
import api.mapping.toHttpMethod
import api.network.GenericRequest
import api.network.HttpBody
import api.network.apiJson
import com.lorravo.multiplatform.api.apis.legacy.entities.UserProfileEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import com.google.android.gms.internal.ads.q30_2
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.isSuccess
import kotlinx.serialization.json.decodeFromJsonElement
import v10.x0_2

/**
 * Same flow as photoNumberRequest, but decodes a profile; any status other than success still
 * returns a decoded error body when one can be read, otherwise the reported error is thrown.
 */
internal suspend fun profileRequest(
  httpClient: HttpClient,
  request: GenericRequest,
): ResponseEntity<UserProfileEntity> {
  val builder = HttpRequestBuilder()
  val host = request.host
  val segmentsPath = request.segmentsPath
  val queries = request.queries
  val headers = request.headers
  val requestContent = request.requestContent
  val contentTypeSent = request.contentTypeSent

  builder.run {
    url(RequestUrlBuilder(host, segmentsPath, queries))
    method = request.method.toHttpMethod()

    // Runs before the custom headers are added, so those headers come after what it prepares.
    prepareRequest(request.contentTypeReceived, builder, contentTypeSent, builder)

    headers.forEach { (headerName, headerValue) ->
      builder.header(headerName.toHeaderKey(), headerValue)
    }

    when (requestContent) {
      is HttpBody.TypedBody -> builder.setBody(requestContent.content, requestContent.typeInfo)
      is HttpBody.FormBody -> encodeForm(
        q30_2.a().apply {
          requestContent.parameters.forEach { (key, value) ->
            b(key, value)
          }
        }.i(),
        builder,
        null,
      )
      is HttpBody.EmptyBody -> builder.setBody(
        MultiPartFormDataContent(
          formData(RequestFormBuilder(requestContent)),
        ),
      )
      // Without content no body is set.
      null -> Unit
    }
  }

  val statement = HttpStatement(builder, httpClient)
  val response = statement.execute()

  try {
    // This status is thrown as AuthFailure and then handled by the catch below like other
    // failures.
    if (response.status == x0_2.d) {
      throw AuthFailure
    }
    if (response.status.isSuccess().not()) {
      // The empty cached text means this exception does not keep the error body here.
      throw ServerResponseException(
        response = response,
        cachedResponseText = "",
      )
    }
    return response.body<ResponseEntity<UserProfileEntity>>()
  } catch (exception: Exception) {
    exception.printStackTrace()
    // A failing error body or decoding falls through to the reported error.
    val errorResponse = try {
      // A null error element or a decode failure both leave errorResponse null.
      readErrorJson(exception)?.let { errorJsonElement ->
        apiJson().decodeFromJsonElement<ResponseEntity<UserProfileEntity>>(errorJsonElement)
      }
    } catch (decodeException: Exception) {
      null
    }
    // A decoded error body is returned as a normal result; otherwise the reported exception is
    // thrown.
    return errorResponse ?: throw reportError(exception)
  }
}
