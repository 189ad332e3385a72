/*
 * Sends a GenericRequest over HTTPS with the receiving HttpClient and returns the reply decoded as
 * a RouteEntity. A builder is filled with URL, method, headers and body, then run as an
 * HttpStatement. The status checks and the body read share one runCatching, so if any of them
 * fails, control goes to onFailure. There a RouteEntity recovered from the error through
 * ErrorMapper is returned, and anything else is thrown as ErrorReporter's mapped error.
 */
package api.planner

import io.ktor.http.isSuccess
import com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity
import io.ktor.http.appendPathSegments
import api.network.GenericRequest
import api.network.JsonProvider
import api.network.HttpBody.EmptyBody
import api.network.HttpBody.FormBody
import api.network.HttpBody.TypedBody
import errors.ErrorReporter
import errors.ErrorMapper
import api.network.HttpMethodMapper
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Parameters
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import io.ktor.http.URLProtocol
import io.ktor.http.HttpStatusCode

public suspend inline fun HttpClient.postRouteSuspend(request: GenericRequest)
 : com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity? {
  val httpRequest = HttpRequestBuilder().apply {
    url {
        host = request.host
        // The scheme is always HTTPS, whatever the request holds. Host, path segments and query
        // pairs come from the request, and append keeps repeated query keys.
        protocol = URLProtocol.HTTPS
        appendPathSegments(request.pathSegments)
        request.queryParameters.forEach { (key, value) -> parameters.append(key, value) }
      }
    method = HttpMethodMapper.toHttpMethod(request.method)
    RequestPreparer.prepare(request.accept, this, request.contentType, this)
    request.headers.forEach { (k, v) ->
      header(HttpMethodMapper.toHeaderName(k), v)
    }
    // A null body sends no content; an empty body sends a multipart body of its parts.
    when (val requestContent = request.requestContent) {
      is TypedBody<*> -> setBody(requestContent.content, requestContent.typeInfo)
      is FormBody -> {
        val parameters = Parameters.build {
          requestContent.parameters.forEach { (key, value) -> append(key, value) }
        }
        FormEncoder.encode(parameters, this, null)
      }
      is EmptyBody -> {
        setBody(MultiPartFormDataContent(
          formData { requestContent.parts.forEach { append(it) } }
        ))
      }
      null -> {}
    }
  }

  return HttpStatement(httpRequest, this@postRouteSuspend).execute().let {
    val body = runCatching {
      // A 401 is checked before the success test, so it raises AuthFailure rather than a
      // ServerResponseException. The surrounding runCatching catches both.
      if (it.status == HttpStatusCode.Unauthorized) throw AuthFailure
      val statusCode = it.status.isSuccess()
      when (statusCode) {
        true -> it
        false -> throw ServerResponseException(it, "")
      }
      // The when above only throws on a non-2xx status, and its value is unused. A null body fails
      // the cast, so it also goes to onFailure.
      it
        .call
        .bodyNullable(
          typeInfo<RouteEntity>()
        ) as RouteEntity
    }.fold(
      onSuccess = { it },
      onFailure = { throwable ->
        // try to decode the error body as the expected model, otherwise throw the mapped error
        throwable.printStackTrace()
        val extractedErrorModel = runCatching {
          val asModelOrNull: JsonObject? = ErrorMapper.map(throwable)
          // Any decode error here is swallowed by runCatching and counts as no model.
          if (asModelOrNull != null) JsonProvider.json.decodeFromJsonElement<RouteEntity>(asModelOrNull)
          else null
        }.getOrNull()

        if (extractedErrorModel != null) extractedErrorModel
        else throw ErrorReporter.mapError(throwable)
      }
    )
    return@let body
  }
}
