/*
 * Builds, sends and checks one HTTP call from a GenericRequest, returning Unit on success and
 * throwing otherwise. The steps run in a fixed order on the request builder: URL, method,
 * RequestPreparer, headers, then body. execute() sends the request, and its status decides whether
 * the catch path runs.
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

internal suspend fun StopTelreFenRequest(client: HttpClient, request: GenericRequest) {
  client.prepareRequest {
    url {
      this.host = request.host
      // The scheme is HTTPS whatever the request holds; only the host, path and queries vary.
      protocol = URLProtocol.HTTPS
      appendPathSegments(request.segmentsPath)
      for (query in request.queries) {
        parameters.append(query.first, query.second)
      }
    }
    method = HttpMethodMapper.toHttpMethod(type = request.method)
    RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
    for (header in request.headers) {
      header(
        key = HttpMethodMapper.toHeaderName(header.first),
        value = header.second,
      )
    }
    val body = request.requestContent
    if (body != null) {
      when (body) {
        is TypedBody<*> -> {
          setBody(
            body = body.content,
            bodyType = body.typeInfo,
          )
        }

        is FormBody -> {
          // Form parameters are gathered into Parameters in list order, and duplicate names are
          // kept as multiple values before FormEncoder receives them.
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
        throw ServerResponseException(response, "")
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // The printed exception is the original one; the thrown one is whatever ErrorReporter.report
      // returns for it.
      throw ErrorReporter.report(e)
    }
    // Reached only when the status was a success, since every other path throws.
    return
  }
}
