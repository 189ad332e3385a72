/*
 * Builds authenticated GET requests against a host chosen from the configured environment, sends
 * them on the IO dispatcher with the shared client from HttpClientHolder, and unwraps the response
 * envelope into the value each caller needs. HTTP failures go through one pipeline:
 * HttpStatusCode.Unauthorized becomes AuthFailure, other client errors have their body decoded as
 * a Throwable, server errors become ServerResponseException, and anything that fails there is
 * retried as JSON via ErrorMapper before a reported error is used. The two station calls write
 * this pipeline out inline, while the pool and user calls share it through executeRequest, so a
 * change to error handling must be made in all three places. getApiHost, and so every request,
 * needs MultiplatformUtils.setup to have run first.
 */
package app.legacy

import app.di2.addPair
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Environment
import app.result.errorMaybe
import app.result.Logger2.logError
import app.result.successMaybe
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import errors.ErrorMapper
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.GenericRequest
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.addAuthorization
import api.network.addQuery
import api.network.addCacheControl as cacheControl
import api.network.send
import api.network.addPathSegment as setPath
import errors.ErrorReporter
import api.network.StatusCodes
import multiplatform.MultiplatformUtils
import io.ktor.http.HttpStatusCode
import api.network.addCacheControl
import api.network.addPathSegment
import api.network.JsonProvider.getJson as defaultJson
import app.result.Logger2
import com.lorravo.multiplatform.api.apis.legacy.entities.AuthenticatedUserEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.LatestPoolDetailEntity
import failures.toApiFailure

class LegacyAPI : UserApi {

    companion object {
        @JvmStatic
        fun getApiHost(): String {
            // A null settings object means setup was never called; this throws
            // IllegalStateException before any request is built.
            val settings = MultiplatformUtils.settings
                ?: throw IllegalStateException(
                    "MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests",
                )
            // Environment.DEV selects one host and every other environment value falls to the test
            // host.
            return when (settings.environment) {
                Environment.DEV -> "api.service.example"
                else -> "api.service-test.example"
            }
        }
    }

    /**
     * Requests v2/charging_station_manufacturers.json sorted by name ascending with a limit of 999
     * and returns the items list of that one page.
     */
    override suspend fun getStationManufacturers(token: String?): ApiResult<Throwable, List<IdNameEntity>> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.setPath("v2")
        request.setPath("charging_station_manufacturers.json")
        request.cacheControl()
        request.addQuery(Pair("order_by", "name,asc"))
        request.addQuery(Pair("limit", "999"))
        request.addAuthorization(token)
        // The full envelope is kept until the end so the error branches can share its type; it is
        // unwrapped at the final when.
        val result: ApiResult<Throwable, ResponseEntity<PaginatedContentEntity<IdNameEntity>>> = try {
            val entity = withContext(Dispatchers.IO) {
                request.send<ResponseEntity<PaginatedContentEntity<IdNameEntity>>>(client)
            }
            successMaybe(entity)
        } catch (e: Throwable) {
            logError(e)
            // Any throwable that is not a ResponseException carries no HTTP response, so it is
            // wrapped unchanged as the failure.
            if (e !is ResponseException) {
                errorMaybe(e)
            } else {
                try {
                    val response = e.response
                    val error: Throwable = try {
                        // HttpStatusCode.Unauthorized is checked before the client-error branch, so that status always
                        // ends as AuthFailure rather than a parsed body. The throw reaches the
                        // catch below, finds no JSON body and goes to ErrorReporter.
                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw AuthFailure
                        }
                        // For example, a 404 is a client error and its body is decoded as the
                        // error, while a 503 throws ServerResponseException into the catch below.
                        when (StatusCodes.isClientError(response.status)) {
                            true -> response.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Falls back to the JSON error body, then to the reported error
                        val parsed: Throwable? = try {
                            val body: JsonObject? = ErrorMapper.map(exception)
                            if (body != null) JsonProvider.getJson().decodeFromJsonElement<Throwable>(body) else null
                        } catch (parseException: Exception) {
                            null
                        }
                        // When neither the JSON fallback nor its decoding yields an error, the
                        // reported exception is thrown and the outer catch turns it into a failure
                        // value, so this method reports errors through its result and not by
                        // throwing.
                        parsed ?: throw ErrorReporter.report(exception)
                    }
                    errorMaybe(error)
                } catch (failure: Throwable) {
                    errorMaybe(failure)
                }
            }
        }
        // Failure is rebuilt only to change the success type; Success drops the envelope and
        // pagination wrapper and keeps response.value.items.
        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.response.value.items)
        }
    }

    /**
     * Same flow as getStationManufacturers for the models of one manufacturer, with the same limit
     * of 999 but no order_by query.
     */
    override suspend fun getStationModels(id: Long, token: String?): ApiResult<Throwable, List<IdNameEntity>> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.setPath("v2")
        // addPair receives the request, the manufacturer segment name and the id, and is called
        // between the v2 and models.json segments.
        addPair(request, "charging_station_manufacturers", id, request)
        request.setPath("models.json")
        request.cacheControl()
        request.addQuery(Pair("limit", "999"))
        request.addAuthorization(token)
        val result: ApiResult<Throwable, ResponseEntity<PaginatedContentEntity<IdNameEntity>>> = try {
            val entity = withContext(Dispatchers.IO) {
                request.send<ResponseEntity<PaginatedContentEntity<IdNameEntity>>>(client)
            }
            successMaybe(entity)
        } catch (e: Throwable) {
            logError(e)
            if (e !is ResponseException) {
                errorMaybe(e)
            } else {
                try {
                    val response = e.response
                    // This error pipeline matches the one in getStationManufacturers and must be
                    // kept in step with it and with executeRequest.
                    val error: Throwable = try {
                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw AuthFailure
                        }
                        when (StatusCodes.isClientError(response.status)) {
                            true -> response.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Falls back to the JSON error body, then to the reported error
                        val parsed: Throwable? = try {
                            val body: JsonObject? = ErrorMapper.map(exception)
                            if (body != null) JsonProvider.getJson().decodeFromJsonElement<Throwable>(body) else null
                        } catch (parseException: Exception) {
                            null
                        }
                        parsed ?: throw ErrorReporter.report(exception)
                    }
                    errorMaybe(error)
                } catch (failure: Throwable) {
                    errorMaybe(failure)
                }
            }
        }
        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.response.value.items)
        }
    }


    // Runs the call on the IO dispatcher; an HTTP error response is turned into a failure value,
    // read from the response body when possible.
    private suspend inline fun <RES, OUT> executeRequest(
        crossinline provider: suspend () -> RES,
        onSuccess: (RES) -> OUT,
        onFailure: (Throwable) -> OUT,
    ): OUT =
        try {
            // provider is crossinline because it is called inside the withContext lambda, where a
            // non-local return is not allowed; only the provider runs on IO, and onSuccess runs
            // back in the caller's context.
            val response = withContext(Dispatchers.IO) { provider() }
            onSuccess(response)
        } catch (e: Throwable) {
            Logger2.logError(e)
            if (e !is ResponseException) {
                onFailure(e)
            } else {
                try {
                    val errorResponse = e.response

                    val error = try {
                        when {
                            // The order of the branches matters: Unauthorized is checked first,
                            // then any non-client status is thrown as a server error, and only the
                            // remaining client errors reach the body decoding.
                            errorResponse.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                            StatusCodes.isClientError(errorResponse.status).not() -> throw ServerResponseException(
                                errorResponse,
                                "",
                            )

                            else -> errorResponse.body<Throwable>()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val parsedError = try {
                            ErrorMapper.map(e)?.let { json -> defaultJson().decodeFromJsonElement<Throwable>(json) }
                        } catch (parseError: Exception) {
                            null
                        }
                        // Unlike the inline copies, the last resort here is toApiFailure(e) rather
                        // than ErrorReporter.report; the thrown value is caught below and passed
                        // to onFailure.
                        parsedError ?: throw toApiFailure(e)
                    }
                    onFailure(error)
                } catch (t: Throwable) {
                    // Every error path ends in onFailure, so callers get their failure type back
                    // instead of an exception.
                    onFailure(t)
                }
            }
        }

    /**
     * Fetches v2/charging_pools/{poolId}/latest_state.json; unlike the other calls, this request
     * gets no cache-control header.
     */
    override suspend fun getVelleVikLatestState(
        poolId: Long,
        authorizationToken: String,
    ): ApiResult<Throwable, LatestPoolDetailEntity> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.addPathSegment("v2")
        request.addPathSegment("charging_pools")
        request.addPathSegment(poolId.toString())
        request.addPathSegment("latest_state.json")
        request.addAuthorization(authorizationToken)

        // The provider delegates sending to latestPoolDetailRequest on the client, and both
        // callbacks wrap the envelope in ApiResult.
        val result: ApiResult<Throwable, ResponseEntity<LatestPoolDetailEntity>> = executeRequest(
            provider = { client.latestPoolDetailRequest(request) },
            onSuccess = { response -> response.successMaybe() },
            onFailure = { error -> error.errorMaybe() },
        )
        // Success unwraps response.value directly because this endpoint returns a single entity,
        // not a paginated list.
        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.response.value)
        }
    }

    /**
     * Returns a Kotlin Result rather than ApiResult, so callers of this method handle failures
     * differently from the other methods.
     */
    override suspend fun getAuthenticatedUser(
        userId: Long,
        token: String,
    ): Result<AuthenticatedUserEntity> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.addPathSegment("v2")
        request.addPathSegment("users")
        // The id and the extension form one segment, so a userId of 42 gives 42.json.
        request.addPathSegment("$userId.json")
        request.addCacheControl()
        // expand asks the server to include the listed related records in the user response.
        request.addQuery(
            "expand" to "default_vehicle,country,owned_cars,gender,default_rfid_pass,current_state,locale",
        )
        request.addAuthorization(token)

        // The generic output of executeRequest is Result of the envelope; map then extracts
        // response.data only on success, and a failure passes through unchanged.
        return executeRequest(
            provider = { client.userRequest(request) },
            onSuccess = { response -> Result.success(response) },
            onFailure = { error -> Result.failure<ResponseEntity<AuthenticatedUserEntity>>(error) },
        ).map { response -> response.response.data }
    }
}
