/*
 * Sends a GenericRequest through the given Ktor client and completes only when the response status
 * is in 200..299. Unlike CancelOrderRequest2, it fills the URL inline instead of through
 * RequestUrlBuilder, using the same host, HTTPS, segment and query steps.
 */
package community.requests

import api.network.HttpMethodMapper
import errors.ErrorReporter
import api.network.HttpBody.EmptyBody
import api.network.HttpBody.FormBody
import api.network.GenericRequest
import api.network.HttpBody.TypedBody
import app.billy.FormEncoder
import app.billy.RequestPreparer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess

/**
 * Same flow as StopTelreFenRequest: on a 2xx status it returns Unit, otherwise it throws.
 */
internal suspend fun DeleteUserRequest(client: HttpClient, request: GenericRequest) {
  client.prepareRequest {
    url {
      this.host = request.host
      protocol = URLProtocol.HTTPS
      appendPathSegments(request.segmentsPath)
      for (query in request.queries) {
        // Queries are appended, so pairs (id, 1) and (id, 2) both stay in the URL as id=1&id=2.
        parameters.append(query.first, query.second)
      }
    }
    method = HttpMethodMapper.toHttpMethod(type = request.method)
    RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
    for (header in request.headers) {
      // Each header pair is appended under the name HttpMethodMapper gives, so repeated names keep
      // every value.
      header(
        key = HttpMethodMapper.toHeaderName(header.first),
        value = header.second,
      )
    }
    val body = request.requestContent
    // With a null requestContent, nothing is set and the request carries no body.
    if (body != null) {
      when (body) {
        is TypedBody<*> -> {
          setBody(
            body = body.content,
            bodyType = body.typeInfo,
          )
        }

        is FormBody -> {
          FormEncoder.encode(
            Parameters.build {
              for (param in body.parameters) {
                append(param.first, param.second)
              }
            },
            this,
            null,
          )
        }

        is EmptyBody -> {
          setBody(MultiPartFormDataContent(formData { }))
        }
      }
    }
  }.execute().let { response ->
    try {
      if (response.status.isSuccess()) {
      } else {
        // A 404, for example, fails isSuccess and throws here; the catch below prints it and
        // throws ErrorReporter's result in its place.
        throw ServerResponseException(response, "")
      }
    } catch (e: Exception) {
      e.printStackTrace()
      throw ErrorReporter.report(e)
    }
    return
  }
}
