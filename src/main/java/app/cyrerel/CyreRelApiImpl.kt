/*
 * Runs both charge simulator calls over a shared Ktor client. Each call first describes its
 * request as a GenericRequest (host, path, authorization, and either queries or a typed JSON
 * body), then turns it into an HttpRequestBuilder on the IO dispatcher and executes it. A 401
 * raises AuthFailure, a status that StatusCodes.isSuccess accepts is decoded into the entity, and
 * any other status raises ServerResponseException. After a failure, the server's error body is
 * tried as the entity before ErrorReporter converts the exception. The outer catch rethrows
 * cancellation, logs everything else and wraps it with errorMaybe.
 */
package app.cyrerel

import com.lorravo.multiplatform.api.apis.charge_simulator.entities.ChargeCompatibilityEntity
import com.lorravo.multiplatform.api.apis.charge_simulator.entities.ChargeEstimateEntity
import com.lorravo.multiplatform.api.apis.charge_simulator.requests.GetChargeCompatibilityRequest
import com.lorravo.multiplatform.api.apis.charge_simulator.requests.GetChargeEstimateRequest
import errors.ErrorReporter
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import errors.ErrorMapper
import api.network.HttpMethodMapper
import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.addAuthorization
import api.network.addPathSegment
import api.network.addQueries
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Environment as Environment2
import app.result.Logger2
import app.result.errorMaybe
import app.result.successMaybe
import multiplatform.MultiplatformUtils
import app.util.helpers.StatusCodes

/**
 * Holds no state; every call reads the client from HttpClientHolder and the environment from
 * MultiplatformUtils, so both must be set up before use.
 */
class CyreRelApiImpl : CyreRelApi {

  /**
   * Host of the charge simulator service for the configured environment.
   */
  fun getHost(): String {
    // Throws IllegalStateException through error() while settings are still null, which means
    // before MultiplatformUtils.setup has run.
    val settings = MultiplatformUtils.settings
      ?: error(
        "MultiplatformUtils is not initialized." +
            " You must call MultiplatformUtils.setup before making requests"
      )
    // Only DEV maps to the first host; every other environment value falls to the else branch and
    // uses the test host.
    return when (settings.environment) {
      Environment2.DEV -> "charge-simulator.example"
      else -> "charge-simulator-test.example"
    }
  }

  override suspend fun checkCompatibility(
    request: GetChargeCompatibilityRequest,
    authorization: String?
  ): ApiResult<Throwable, ChargeCompatibilityEntity> {
    val client = HttpClientHolder.getClient()
    // GET request with no body; its inputs travel as query parameters.
    val genericRequest = GenericRequest(
        host = getHost(),
        method = HttpMethod.GET,
      )
      .apply {
        addPathSegment("charges")
        addAuthorization(authorization)
        // IDs are sent as their toString form, so poolID 7 and vehicleVersionID 12 give
        // /charges?pool_id=7&vehicle_version_id=12.
        addQueries(
          listOf(
            "pool_id" to request.poolID.toString(),
            "vehicle_version_id" to request.vehicleVersionID.toString(),
          )
        )
      }
    return try {
      // successMaybe wraps only the value the withContext block returns; any exception from the
      // block skips it and goes to the outer catch.
      successMaybe(
        withContext(Dispatchers.IO) {
          // Fields are copied to locals first because inside the url lambda the receiver is the
          // URL builder, where host would refer to the builder's own property.
          val builder = HttpRequestBuilder()
          val requestHost = genericRequest.host
          val pathSegments = genericRequest.pathSegments
          val headers = genericRequest.headers
          val queries = genericRequest.queries
          val body = genericRequest.requestContent
          val contentType = genericRequest.contentTypeSent
          builder.url {
            this.host = requestHost
            // The scheme is always HTTPS; the host is the only part that depends on the
            // environment.
            protocol = URLProtocol.HTTPS
            appendPathSegments(pathSegments)
            for ((name, value) in queries) {
              parameters.append(name, value)
            }
          }
          builder.method = HttpMethodMapper.toKtorMethod(genericRequest.method)
          // Runs before the header loop, so headers from genericRequest are added after whatever
          // this call sets.
          RequestPreparer.prepare(genericRequest.contentTypeReceived, builder, contentType, builder)
          for ((key, value) in headers) {
            builder.header(HttpMethodMapper.toHeaderName(key), value)
          }
          // At most one body kind is applied, and a body of any other type is left unset.
          if (body != null) {
            if (body is HttpBody.TypedBody<*>) {
              builder.setBody(body.value, body.typeInfo)
            } else if (body is HttpBody.FormBody) {
              FormEncoder.encode(
                Parameters.build {
                  for ((name, value) in body.fields) {
                    append(name, value)
                  }
                },
                builder,
                null
              )
            } else if (body is HttpBody.EmptyBody) {
              // The parts of an EmptyBody are sent as multipart form data.
              builder.setBody(MultiPartFormDataContent(formData { body.parts.forEach { append(it) } }))
            }
          }
          val response = HttpStatement(builder, client).execute()
          try {
            // 401 is tested before the success check, so it surfaces as AuthFailure and never as
            // ServerResponseException.
            if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
            when (StatusCodes.isSuccess(response.status)) {
              true -> response.body<ChargeCompatibilityEntity>()
              // The response is attached to the exception so that the catch below can read its
              // error body.
              false -> throw ServerResponseException(response, "")
            }
          } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to the error body sent by the server
            val parsed = try {
              // If ErrorMapper finds a body and it decodes as the entity, that value is returned
              // as a success; a missing body or a decoding failure leaves parsed null.
              val json = ErrorMapper.errorBody(e)
              if (json != null) JsonProvider.get().decodeFromJsonElement<ChargeCompatibilityEntity>(json) else null
            } catch (parseError: Exception) {
              null
            }
            // When nothing was parsed, the exception is converted by ErrorReporter and thrown on
            // to the outer catch.
            parsed ?: throw ErrorReporter.toError(e)
          }
        }
      )
    } catch (e: Throwable) {
      // Cancellation is rethrown so that a cancelled coroutine is not turned into an error result.
      if (e is CancellationException) throw e
      Logger2.logError(e)
      // Only a ResponseException carries a response to inspect; every other failure becomes the
      // error result as it is.
      if (e !is ResponseException) {
        return errorMaybe(e)
      }
      // Repeats the status checks on the failed response, this time trying to read its body as a
      // Throwable.
      try {
        val response = e.response
        val error: Throwable = try {
          if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
          when (StatusCodes.isSuccess(response.status)) {
            // A success status on this path means the body itself is decoded as the error.
            true -> response.body<Throwable>()
            false -> throw ServerResponseException(response, "")
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
          val parsed = try {
            val json = ErrorMapper.errorBody(ex)
            if (json != null) JsonProvider.get().decodeFromJsonElement<Throwable>(json) else null
          } catch (parseError: Exception) {
            null
          }
          // With no parsable error body, the converted exception is thrown and the catch below
          // turns it into the error result.
          parsed ?: throw ErrorReporter.toError(ex)
        }
        // Both the decoded error and anything thrown above end up in errorMaybe, so apart from
        // cancellation the method returns a result instead of throwing.
        errorMaybe(error)
      } catch (t: Throwable) {
        errorMaybe(t)
      }
    }
  }

  /**
   * Follows the same pipeline as checkCompatibility, but POSTs a JSON body and decodes a
   * ChargeEstimateEntity.
   */
  override suspend fun estimateCharge(
    request: GetChargeEstimateRequest,
    authorization: String?
  ): ApiResult<Throwable, ChargeEstimateEntity> {
    val client = HttpClientHolder.getClient()
    val genericRequest = GenericRequest(
        host = getHost(),
        method = HttpMethod.POST,
      )
      .apply {
        addPathSegment("charges")
        addAuthorization(authorization)
        // The content type is set to JSON so that the typed body is serialized as JSON in the
        // builder step.
        contentTypeSent = ContentType.JSON
        // typeInfo carries the static type GetChargeEstimateRequest to setBody, so serialization
        // uses that type and not only the runtime class.
        requestContent = HttpBody.TypedBody(typeInfo<GetChargeEstimateRequest>(), request)
      }
    return try {
      successMaybe(
        withContext(Dispatchers.IO) {
          // No queries are added for this call, so the loop below runs only over whatever
          // GenericRequest holds by default.
          val builder = HttpRequestBuilder()
          val requestHost = genericRequest.host
          val pathSegments = genericRequest.pathSegments
          val headers = genericRequest.headers
          val queries = genericRequest.queries
          val body = genericRequest.requestContent
          val contentType = genericRequest.contentTypeSent
          builder.url {
            this.host = requestHost
            protocol = URLProtocol.HTTPS
            appendPathSegments(pathSegments)
            for ((name, value) in queries) {
              parameters.append(name, value)
            }
          }
          builder.method = HttpMethodMapper.toKtorMethod(genericRequest.method)
          // Receives the JSON content type set above, before the headers from genericRequest are
          // applied.
          RequestPreparer.prepare(genericRequest.contentTypeReceived, builder, contentType, builder)
          for ((key, value) in headers) {
            builder.header(HttpMethodMapper.toHeaderName(key), value)
          }
          if (body != null) {
            if (body is HttpBody.TypedBody<*>) {
              builder.setBody(body.value, body.typeInfo)
            } else if (body is HttpBody.FormBody) {
              FormEncoder.encode(
                Parameters.build {
                  for ((name, value) in body.fields) {
                    append(name, value)
                  }
                },
                builder,
                null
              )
            } else if (body is HttpBody.EmptyBody) {
              builder.setBody(MultiPartFormDataContent(formData { body.parts.forEach { append(it) } }))
            }
          }
          val response = HttpStatement(builder, client).execute()
          try {
            // Same order as the compatibility call: 401 first, then the success check.
            if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
            when (StatusCodes.isSuccess(response.status)) {
              true -> response.body<ChargeEstimateEntity>()
              false -> throw ServerResponseException(response, "")
            }
          } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to the error body sent by the server
            val parsed = try {
              val json = ErrorMapper.errorBody(e)
              // An error body that happens to decode as ChargeEstimateEntity is returned as a
              // successful estimate.
              if (json != null) JsonProvider.get().decodeFromJsonElement<ChargeEstimateEntity>(json) else null
            } catch (parseError: Exception) {
              null
            }
            parsed ?: throw ErrorReporter.toError(e)
          }
        }
      )
    } catch (e: Throwable) {
      // Cancellation propagates; all other throwables are logged before they are classified.
      if (e is CancellationException) throw e
      Logger2.logError(e)
      if (e !is ResponseException) {
        return errorMaybe(e)
      }
      try {
        val response = e.response
        val error: Throwable = try {
          if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
          when (StatusCodes.isSuccess(response.status)) {
            true -> response.body<Throwable>()
            // A non-success status is raised again so that its error body can be tried as a
            // Throwable in the catch below.
            false -> throw ServerResponseException(response, "")
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
          val parsed = try {
            val json = ErrorMapper.errorBody(ex)
            if (json != null) JsonProvider.get().decodeFromJsonElement<Throwable>(json) else null
          } catch (parseError: Exception) {
            null
          }
          parsed ?: throw ErrorReporter.toError(ex)
        }
        // The error result is built here or by the outer catch, so callers see failures only
        // through ApiResult.
        errorMaybe(error)
      } catch (t: Throwable) {
        errorMaybe(t)
      }
    }
  }
}
