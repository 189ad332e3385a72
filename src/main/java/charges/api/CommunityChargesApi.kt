/*
 * Fetches a user's charge lists from a community charges service, with one method for each charge
 * kind: private, domestic, connected cable and public. Each method returns an ApiResult. Each one
 * reads the host from the shared MultiplatformUtils settings, builds a GET GenericRequest with a
 * path segment, the token and user_id/offset/limit query values, and sends it through the shared
 * client on the IO dispatcher. Failures go through one nested classification: cancellation is
 * rethrown, other non-response errors become error results directly, and HTTP response errors
 * become AuthFailure, a decoded error body or the throwable that ErrorReporter returns.
 * MultiplatformUtils.setup must run before any call, because the host is read on every request.
 */
package charges.api

import com.lorravo.multiplatform.api.apis.community_charges.entities.UserChargesEntity
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserConnectedCableChargeDetailsEntity
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserDomesticChargeDetailsEntity
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserPrivateChargeDetailsEntity
import com.lorravo.multiplatform.api.apis.community_charges.entities.UserPublicChargeDetailsEntity
import com.lorravo.multiplatform.api.apis.community_charges.requests.GetChargesRequest
import com.lorravo.multiplatform.api.entities.ResponseListEntity
import app.result.ApiResult
import app.result.Environment as Environment2
import app.result.Logger2
import app.result.AuthFailure
import app.result.errorMaybe
import app.result.successMaybe
import errors.ErrorMapper
import io.ktor.http.isSuccess
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.request
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import multiplatform.MultiplatformUtils
import api.network.GenericRequest
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider as JsonFactory
import api.network.addAuthorization
import api.network.addPathSegment
import api.network.toRequestBuilder
import app.bookmarks.QueryParams
import errors.ErrorReporter
import io.ktor.http.HttpStatusCode as HttpStatusCodes

/**
 * Holds no fields besides the computed host; each call builds its own GenericRequest, so no
 * request state carries from one call to the next.
 */
public class CommunityChargesApi : ChargesRequests {

    /**
     * Computed on every access and never cached, so a change to the settings' environment affects
     * the next request. The IllegalStateException for missing settings is thrown while
     * GenericRequest is being built, before each method's try block, so it reaches the caller
     * instead of becoming an error result.
     */
    private val host: String
        get() {
            val config = MultiplatformUtils.settings
                ?: throw IllegalStateException(
                    "MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests"
                )
            // Only Environment2.DEV selects the first host; every other environment value falls
            // through to the second.
            val isDev = config.environment == Environment2.DEV
            return if (isDev) {
                "community-charges.plugfinder.example"
            } else {
                "community-charges.plugfinder-test.example"
            }
        }

    /**
     * Requests the private-charges list for request.userId and returns success with the decoded
     * list or an error result. Offset and limit are passed through unchanged, so paging is driven
     * entirely by the caller. The Suppress covers the catch below that drops the decode exception.
     */
    @Suppress("SwallowedException")
    override suspend fun getPrivateCharges(
        request: GetChargesRequest,
        token: String,
    ): ApiResult<Throwable, ResponseListEntity<UserChargesEntity<UserPrivateChargeDetailsEntity>>> {
        val client = HttpClientHolder.getClient()
        val genericRequest = GenericRequest(
            host = host,
            method = HttpMethod.GET,
        )
        genericRequest.addPathSegment("private-charges")
        // The token is attached before sending; a rejected token comes back as Unauthorized and is
        // mapped to AuthFailure.
        genericRequest.addAuthorization(token)
        // Each value is sent in its toString form; for example, offset 20 and limit 10 go out as
        // "20" and "10".
        QueryParams.add("user_id", request.userId.toString(), genericRequest)
        QueryParams.add("offset", request.offset.toString(), genericRequest)
        QueryParams.add("limit", request.limit.toString(), genericRequest)
        try {
            // Both the network call and body decoding run inside withContext(Dispatchers.IO), so a
            // body that fails to deserialize lands in the same catch as a transport failure.
            val response = withContext(Dispatchers.IO) {
                client.request(genericRequest.toRequestBuilder())
                    .body<ResponseListEntity<UserChargesEntity<UserPrivateChargeDetailsEntity>>>()
            }
            return response.successMaybe()
        } catch (e: Throwable) {
            // Checked first so that coroutine cancellation propagates; without it, the broad
            // Throwable catch would turn the caller's cancellation into an ordinary error result.
            if (e is CancellationException) throw e
            Logger2.logError(e)
            // Anything that is not a ResponseException, such as a connection failure, skips status
            // handling and becomes the error result unchanged.
            if (e !is ResponseException) {
                return e.errorMaybe()
            }
            // The outer try turns any throwable raised while the status is classified, including
            // the one returned by ErrorReporter.report, into an error result, so status handling
            // ends in a result rather than an exception.
            return try {
                val response = e.response
                val error: Throwable = try {
                    when {
                        // Example: a 500 response is neither 401 nor a success status, so a
                        // ServerResponseException with an empty message is thrown and caught just
                        // below, where the mapper decides the final error.
                        response.status == HttpStatusCodes.Unauthorized -> throw AuthFailure
                        // A success status inside the failure has its body decoded as the error; if that
                        // decode throws, the catch below handles it like any other failure.
                        response.status.isSuccess() -> response.call.body<Throwable>()
                        else -> throw ServerResponseException(response, "")
                    }
                } catch (th: Exception) {
                    th.printStackTrace()
                    // Decode the mapped error body if there is one; otherwise hand the failure to the reporter
                    val decoded = try {
                        // ErrorMapper.map yields a JSON element or null, and null skips decoding.
                        // Here a decode failure is replaced with null, so it falls through to the
                        // reporter instead of escaping.
                        ErrorMapper.map(th)?.let { JsonFactory.get().decodeFromJsonElement<Throwable>(it) }
                    } catch (decodeError: Exception) {
                        null
                    }
                    // The reporter's value is thrown rather than assigned, so it skips
                    // error.errorMaybe() and reaches the outer catch, which wraps it the same way.
                    decoded ?: throw ErrorReporter.report(th)
                }
                error.errorMaybe()
            } catch (th: Throwable) {
                th.errorMaybe()
            }
        }
    }

    /**
     * Follows the same request and error flow as getPrivateCharges, but calls the domestic-charges
     * segment and decodes UserDomesticChargeDetailsEntity details.
     */
    @Suppress("SwallowedException")
    override suspend fun getDomesticCharges(
        request: GetChargesRequest,
        token: String,
    ): ApiResult<Throwable, ResponseListEntity<UserChargesEntity<UserDomesticChargeDetailsEntity>>> {
        val client = HttpClientHolder.getClient()
        val genericRequest = GenericRequest(
            host = host,
            method = HttpMethod.GET,
        )
        // The path segment is the only request difference from the other methods; the host, token
        // and query values are built identically.
        genericRequest.addPathSegment("domestic-charges")
        genericRequest.addAuthorization(token)
        QueryParams.add("user_id", request.userId.toString(), genericRequest)
        QueryParams.add("offset", request.offset.toString(), genericRequest)
        QueryParams.add("limit", request.limit.toString(), genericRequest)
        try {
            val response = withContext(Dispatchers.IO) {
                client.request(genericRequest.toRequestBuilder())
                    .body<ResponseListEntity<UserChargesEntity<UserDomesticChargeDetailsEntity>>>()
            }
            return response.successMaybe()
        } catch (e: Throwable) {
            // As in getPrivateCharges, cancellation must pass through before the broad catch
            // handles anything else.
            if (e is CancellationException) throw e
            Logger2.logError(e)
            if (e !is ResponseException) {
                return e.errorMaybe()
            }
            return try {
                val response = e.response
                val error: Throwable = try {
                    when {
                        response.status == HttpStatusCodes.Unauthorized -> throw AuthFailure
                        response.status.isSuccess() -> response.call.body<Throwable>()
                        else -> throw ServerResponseException(response, "")
                    }
                } catch (th: Exception) {
                    th.printStackTrace()
                    // Decode the mapped error body if there is one; otherwise hand the failure to the reporter
                    val decoded = try {
                        ErrorMapper.map(th)?.let { JsonFactory.get().decodeFromJsonElement<Throwable>(it) }
                    } catch (decodeError: Exception) {
                        null
                    }
                    // If the mapper returns null or its body fails to decode, the reporter's
                    // throwable is thrown to the outer catch below.
                    decoded ?: throw ErrorReporter.report(th)
                }
                error.errorMaybe()
            } catch (th: Throwable) {
                th.errorMaybe()
            }
        }
    }

    /**
     * Follows the same flow again, against the connected-cable-charges segment, and decodes
     * UserConnectedCableChargeDetailsEntity details.
     */
    @Suppress("SwallowedException")
    override suspend fun getConnectedCableCharges(
        request: GetChargesRequest,
        token: String,
    ): ApiResult<Throwable, ResponseListEntity<UserChargesEntity<UserConnectedCableChargeDetailsEntity>>> {
        val client = HttpClientHolder.getClient()
        val genericRequest = GenericRequest(
            host = host,
            method = HttpMethod.GET,
        )
        genericRequest.addPathSegment("connected-cable-charges")
        genericRequest.addAuthorization(token)
        QueryParams.add("user_id", request.userId.toString(), genericRequest)
        QueryParams.add("offset", request.offset.toString(), genericRequest)
        QueryParams.add("limit", request.limit.toString(), genericRequest)
        try {
            val response = withContext(Dispatchers.IO) {
                client.request(genericRequest.toRequestBuilder())
                    .body<ResponseListEntity<UserChargesEntity<UserConnectedCableChargeDetailsEntity>>>()
            }
            return response.successMaybe()
        } catch (e: Throwable) {
            // Rethrowing cancellation here keeps it out of the catch-all that follows.
            if (e is CancellationException) throw e
            Logger2.logError(e)
            if (e !is ResponseException) {
                return e.errorMaybe()
            }
            return try {
                val response = e.response
                val error: Throwable = try {
                    when {
                        response.status == HttpStatusCodes.Unauthorized -> throw AuthFailure
                        // A response error that carries a success status has its body decoded as
                        // the error; if that decode throws, the inner catch below treats it like
                        // the 500 case.
                        response.status.isSuccess() -> response.call.body<Throwable>()
                        else -> throw ServerResponseException(response, "")
                    }
                } catch (th: Exception) {
                    th.printStackTrace()
                    // Decode the mapped error body if there is one; otherwise hand the failure to the reporter
                    val decoded = try {
                        ErrorMapper.map(th)?.let { JsonFactory.get().decodeFromJsonElement<Throwable>(it) }
                    } catch (decodeError: Exception) {
                        null
                    }
                    decoded ?: throw ErrorReporter.report(th)
                }
                error.errorMaybe()
            } catch (th: Throwable) {
                th.errorMaybe()
            }
        }
    }

    /**
     * Follows the same flow once more, against the public-charges segment, and decodes
     * UserPublicChargeDetailsEntity details.
     */
    @Suppress("SwallowedException")
    override suspend fun getPublicCharges(
        request: GetChargesRequest,
        token: String,
    ): ApiResult<Throwable, ResponseListEntity<UserChargesEntity<UserPublicChargeDetailsEntity>>> {
        val client = HttpClientHolder.getClient()
        val genericRequest = GenericRequest(
            host = host,
            method = HttpMethod.GET,
        )
        genericRequest.addPathSegment("public-charges")
        genericRequest.addAuthorization(token)
        QueryParams.add("user_id", request.userId.toString(), genericRequest)
        QueryParams.add("offset", request.offset.toString(), genericRequest)
        // Offset and limit come straight from the request with no bounds check, so out-of-range
        // paging is sent to the server exactly as given.
        QueryParams.add("limit", request.limit.toString(), genericRequest)
        try {
            val response = withContext(Dispatchers.IO) {
                client.request(genericRequest.toRequestBuilder())
                    .body<ResponseListEntity<UserChargesEntity<UserPublicChargeDetailsEntity>>>()
            }
            return response.successMaybe()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger2.logError(e)
            if (e !is ResponseException) {
                return e.errorMaybe()
            }
            return try {
                val response = e.response
                val error: Throwable = try {
                    when {
                        response.status == HttpStatusCodes.Unauthorized -> throw AuthFailure
                        response.status.isSuccess() -> response.call.body<Throwable>()
                        else -> throw ServerResponseException(response, "")
                    }
                } catch (th: Exception) {
                    th.printStackTrace()
                    // Decode the mapped error body if there is one; otherwise hand the failure to the reporter
                    val decoded = try {
                        ErrorMapper.map(th)?.let { JsonFactory.get().decodeFromJsonElement<Throwable>(it) }
                    } catch (decodeError: Exception) {
                        null
                    }
                    // A null from the mapper or decoder ends here: the reporter's return value is
                    // thrown and then converted to an error result by the outer catch.
                    decoded ?: throw ErrorReporter.report(th)
                }
                error.errorMaybe()
            } catch (th: Throwable) {
                th.errorMaybe()
            }
        }
    }
}
