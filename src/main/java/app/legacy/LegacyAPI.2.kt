package app.legacy

import errors.ErrorMapper
import api.network.GenericRequest
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.addAuthorization
import api.network.addCacheControl
import api.network.addPathSegment
import api.network.addQuery
import api.network.defaultJson
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Logger2
import app.result.errorMaybe
import app.result.successMaybe
import com.lorravo.multiplatform.api.apis.legacy.entities.AuthenticatedUserEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.LatestPoolDetailEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import failures.toApiFailure
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.StatusCodes

class LegacyAPI : UserApi {

    // Runs the call on the IO dispatcher; an HTTP error response is turned into a failure value,
    // read from the response body when possible.
    private suspend inline fun <RES, OUT> executeRequest(
        crossinline provider: suspend () -> RES,
        onSuccess: (RES) -> OUT,
        onFailure: (Throwable) -> OUT,
    ): OUT =
        try {
            // Only the provider call moves to the IO dispatcher; both callbacks run on the
            // caller's context.
            val response = withContext(Dispatchers.IO) { provider() }
            onSuccess(response)
        } catch (e: Throwable) {
            Logger2.logError(e)
            // Non-HTTP errors, such as I/O or serialization errors, skip body parsing and go
            // straight to onFailure.
            if (e !is ResponseException) {
                onFailure(e)
            } else {
                try {
                    val errorResponse = e.response

                    val error = try {
                        when {
                            // A 401 never reaches body parsing; it always becomes the shared
                            // AuthFailure instance, which the outer catch hands to onFailure.
                            errorResponse.status == HttpStatusCode.Unauthorized -> throw AuthFailure.instance
                            StatusCodes.isServerError(errorResponse.status).not() -> throw ServerResponseException(
                                errorResponse,
                                "",
                            )

                            else -> errorResponse.body<Throwable>()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // When the error body was not read directly, the JSON is pulled from the
                        // exception and decoded; any decode failure yields null rather than
                        // escaping.
                        val parsedError = try {
                            ErrorMapper.map(e)?.let { json -> defaultJson().decodeFromJsonElement<Throwable>(json) }
                        } catch (parseError: Exception) {
                            null
                        }
                        // Without a decodable body, the exception is mapped through toApiFailure,
                        // so callers receive an API failure instead of the raw exception.
                        parsedError ?: throw toApiFailure(e)
                    }
                    onFailure(error)
                } catch (t: Throwable) {
                    // Every throw from the error path, including AuthFailure and the mapped
                    // failure, ends here, so executeRequest returns a failure value instead of
                    // throwing.
                    onFailure(t)
                }
            }
        }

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

        val result: ApiResult<Throwable, ResponseEntity<LatestPoolDetailEntity>> = executeRequest(
            provider = { client.latestPoolDetailRequest(request) },
            onSuccess = { response -> response.successMaybe() },
            onFailure = { error -> error.errorMaybe() },
        )
        // The ResponseEntity wrapper is dropped, so callers get only response.data; the error
        // passes through unchanged.
        return when (result) {
            is ApiResult.Error -> ApiResult.Error(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.response.data)
        }
    }

    override suspend fun getAuthenticatedUser(
        userId: Long,
        token: String,
    ): Result<AuthenticatedUserEntity> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.addPathSegment("v2")
        request.addPathSegment("users")
        // With userId 42, this segment is "42.json".
        request.addPathSegment("$userId.json")
        request.addCacheControl()
        // The expand list asks for the named related objects in the same response, so no follow-up
        // calls are needed.
        request.addQuery(
            "expand" to "default_vehicle,country,owned_cars,gender,default_rfid_pass,current_state,locale",
        )
        request.addAuthorization(token)

        // Failures stay in the Result; map only unwraps response.data on success.
        return executeRequest(
            provider = { client.userRequest(request) },
            onSuccess = { response -> Result.success(response) },
            onFailure = { error -> Result.failure<ResponseEntity<AuthenticatedUserEntity>>(error) },
        ).map { response -> response.response.data }
    }
}
