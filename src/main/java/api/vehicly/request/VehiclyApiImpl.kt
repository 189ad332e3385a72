/*
 * Fetches vehicle catalogue data from a remote HTTP API and wraps each outcome in an ApiResult.
 * The catalogue calls cover one version by id, all brands, a brand's models and a model's
 * versions. Each method builds a GenericRequest against the host chosen from the current
 * environment, then runs it on Dispatchers.IO through the shared client from HttpClientHolder and
 * decodes the body into a ResponseContentEntity. Failures go through the same layered handling in
 * every method: cancellation is rethrown, everything else is logged and turned into an error
 * result. MultiplatformUtils.settings must be set before any method is called.
 */
package api.vehicly.request

import api.network.StatusCodes
import api.network.GenericRequest
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.addAuthorization
import api.network.addCacheControl
import api.network.addOrderByName
import api.network.addPathSegment
import api.network.addQuery
import api.network.toRequestBuilder
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Environment
import app.result.Logger2
import app.result.errorMaybe
import app.result.successMaybe
import com.lorravo.multiplatform.api.apis.vehicly.entities.VehicleBrandEntity
import com.lorravo.multiplatform.api.apis.vehicly.entities.VehicleModelEntity
import com.lorravo.multiplatform.api.apis.vehicly.entities.VehicleVersionEntity
import com.lorravo.multiplatform.api.entities.ResponseContentEntity
import errors.ErrorMapper
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.request
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import multiplatform.MultiplatformUtils
import errors.ErrorReporter

/**
 * Implements VehicleRemoteDataSource with four GET calls that differ only in path, query extras
 * and decoded type. The error handling is copied into each method, so a change to it has to be
 * repeated in all four.
 */
class VehiclyApiImpl : VehicleRemoteDataSource {
    /**
     * This getter has no backing field, so the host is recomputed on every request and a changed
     * environment takes effect on the next call. It runs while the request is built, before each
     * method's try, so a missing-settings IllegalStateException reaches the caller and is not
     * wrapped in an ApiResult.
     */
    private val apiHost: String
        get() {
            val config = MultiplatformUtils.settings
                ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
            // Only Environment.DEV selects the first host; every other environment value falls
            // through to the second one.
            return when (config.environment) {
                Environment.DEV -> "vehicles.api.example"
                else -> "vehicles.api-test.example"
            }
        }

    override suspend fun getVehicleVersion(
        versionId: Long, authToken: String,
    ): ApiResult<Throwable, ResponseContentEntity<VehicleVersionEntity>> {
        val client = HttpClientHolder.getClient()
        // Path segments are appended in call order. For versionId 42 the path ends in
        // versions/42.json.
        val request = GenericRequest(apiHost, HttpMethod.GET).apply {
            addPathSegment("versions")
            addPathSegment("$versionId.json")
            addAuthorization(authToken)
            addCacheControl()
        }
        return try {
            val result = withContext(Dispatchers.IO) {
                // A failure while decoding the body is thrown inside the try as well, so it lands
                // in the same catch as network errors.
                client.request(request.toRequestBuilder()).body<ResponseContentEntity<VehicleVersionEntity>>()
            }
            // successMaybe is reached only when both the request and the decoding completed
            // without throwing.
            successMaybe(result)
        } catch (e: Throwable) {
            // Cancellation is rethrown before anything else so coroutine cancellation propagates
            // instead of becoming an error result.
            if (e is CancellationException) throw e
            // Every other failure is logged here, whether or not it carries an HTTP response.
            Logger2.logError(e)
            // Only a ResponseException has a response to inspect. Any other failure, such as a
            // connection or decoding error, is returned as it is through the else branch.
            when (e) {
                is ResponseException -> try {
                    val response = e.response
                    try {
                        // The 401 check comes before the client-error check, so an unauthorized
                        // response never has its body decoded. The inner catch handles AuthFailure
                        // only if it is an Exception; otherwise the outer Throwable catch returns
                        // it as an error.
                        if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                        // For a status such as 404, when StatusCodes counts it as a client error,
                        // the response body is decoded and returned as the error. If that decoding
                        // throws, the inner catch handles it.
                        if (StatusCodes.isClientError(response.status)) {
                            errorMaybe(response.body<Throwable>())
                        } else {
                            // Any status not matched above is rethrown with an empty message so
                            // that the inner catch treats it like the other failures.
                            throw ServerResponseException(response, "")
                        }
                    } catch (e2: Exception) {
                        // The stack trace is printed in addition to the Logger2 entry made
                        // earlier.
                        e2.printStackTrace()
                        // Try to read an error payload out of the exception before giving up
                        val error = try {
                            // A null from ErrorMapper.map skips the decoding and leaves error
                            // null. A decoding failure is also turned into null by the catch
                            // below.
                            ErrorMapper.map(e2)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                        } catch (e3: Exception) {
                            null
                        }
                        // If a payload was decoded, it becomes the error. Otherwise the value from
                        // ErrorReporter.report is thrown, and the enclosing catch turns it into
                        // errorMaybe, so this branch ends in an error result rather than a throw.
                        if (error != null) errorMaybe(error) else throw ErrorReporter.report(e2)
                    }
                } catch (e4: Throwable) {
                    // This catches any Throwable from the branch above, including the reporter's
                    // value and a non-Exception AuthFailure.
                    errorMaybe(e4)
                }

                else -> errorMaybe(e)
            }
        }
    }

    /**
     * Works the same way as getVehicleVersion. The path is the single segment brands.json, and
     * addOrderByName is also applied.
     */
    override suspend fun getVehicleBrands(
        authToken: String,
    ): ApiResult<Throwable, ResponseContentEntity<List<VehicleBrandEntity>>> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(apiHost, HttpMethod.GET).apply {
            addPathSegment("brands.json")
            addAuthorization(authToken)
            addCacheControl()
            addOrderByName()
        }
        return try {
            val result = withContext(Dispatchers.IO) {
                client.request(request.toRequestBuilder()).body<ResponseContentEntity<List<VehicleBrandEntity>>>()
            }
            successMaybe(result)
        } catch (e: Throwable) {
            // This handling is identical to getVehicleVersion: cancellation is rethrown, then the
            // failure is logged and classified.
            if (e is CancellationException) throw e
            Logger2.logError(e)
            when (e) {
                is ResponseException -> try {
                    val response = e.response
                    try {
                        // An unauthorized response is singled out before the client-error check,
                        // just as in getVehicleVersion.
                        if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                        if (StatusCodes.isClientError(response.status)) {
                            errorMaybe(response.body<Throwable>())
                        } else {
                            throw ServerResponseException(response, "")
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        // Try to read an error payload out of the exception before giving up
                        val error = try {
                            ErrorMapper.map(e2)?.let {
                                JsonProvider.json.decodeFromJsonElement<Throwable>(it)
                            }
                        } catch (e3: Exception) {
                            null
                        }
                        // With no payload recovered, the reported exception is thrown into the
                        // outer catch, which returns it as an error.
                        if (error != null) errorMaybe(error) else throw ErrorReporter.report(e2)
                    }
                } catch (e4: Throwable) {
                    errorMaybe(e4)
                }

                else -> errorMaybe(e)
            }
        }
    }

    /**
     * Fetches the versions of one model. For modelId 3 the path is models/3/versions.json, ordered
     * by name.
     */
    override suspend fun getVehicleVersions(
        modelId: Long,
        authToken: String,
    ): ApiResult<Throwable, ResponseContentEntity<List<VehicleVersionEntity>>> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(apiHost, HttpMethod.GET).apply {
            addPathSegment("models")
            addPathSegment(modelId.toString())
            addPathSegment("versions.json")
            addAuthorization(authToken)
            addCacheControl()
            addOrderByName()
        }
        return try {
            val result = withContext(Dispatchers.IO) {
                client.request(request.toRequestBuilder()).body<ResponseContentEntity<List<VehicleVersionEntity>>>()
            }
            successMaybe(result)
        } catch (e: Throwable) {
            // Cancellation still propagates; all other failures follow the shared classification
            // below.
            if (e is CancellationException) throw e
            Logger2.logError(e)
            when (e) {
                is ResponseException -> try {
                    val response = e.response
                    try {
                        if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                        if (StatusCodes.isClientError(response.status)) {
                            errorMaybe(response.body<Throwable>())
                        } else {
                            throw ServerResponseException(response, "")
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        // Try to read an error payload out of the exception before giving up
                        val error = try {
                            ErrorMapper.map(e2)?.let {
                                JsonProvider.json.decodeFromJsonElement<Throwable>(it)
                            }
                        } catch (e3: Exception) {
                            null
                        }
                        // The same fallback as the other methods applies: a decoded payload is
                        // returned, otherwise the reporter's exception becomes the error.
                        if (error != null) errorMaybe(error) else throw ErrorReporter.report(e2)
                    }
                } catch (e4: Throwable) {
                    errorMaybe(e4)
                }

                else -> errorMaybe(e)
            }
        }
    }

    /**
     * Fetches the models of one brand. For brandId 7 the path is brands/7/models.json, with name
     * ordering and one extra query pair.
     */
    override suspend fun getVehicleModels(
        brandId: Long,
        authToken: String,
    ): ApiResult<Throwable, ResponseContentEntity<List<VehicleModelEntity>>> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(apiHost, HttpMethod.GET).apply {
            addPathSegment("brands")
            addPathSegment(brandId.toString())
            addPathSegment("models.json")
            addAuthorization(authToken)
            addCacheControl()
            addOrderByName()
            // The query pair expand=brand is the only one in this class; the other three methods
            // send no query beyond what addOrderByName adds.
            addQuery("expand" to "brand")
        }
        return try {
            val result = withContext(Dispatchers.IO) {
                client.request(request.toRequestBuilder()).body<ResponseContentEntity<List<VehicleModelEntity>>>()
            }
            successMaybe(result)
        } catch (e: Throwable) {
            // Cancellation is rethrown here too, before any logging.
            if (e is CancellationException) throw e
            Logger2.logError(e)
            when (e) {
                is ResponseException -> try {
                    val response = e.response
                    try {
                        if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                        if (StatusCodes.isClientError(response.status)) {
                            errorMaybe(response.body<Throwable>())
                        } else {
                            throw ServerResponseException(response, "")
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        // Try to read an error payload out of the exception before giving up
                        val error = try {
                            ErrorMapper.map(e2)?.let {
                                JsonProvider.json.decodeFromJsonElement<Throwable>(it)
                            }
                        } catch (e3: Exception) {
                            null
                        }
                        // As in the other methods, this line never lets an exception escape the
                        // ResponseException branch, because the outer catch converts it.
                        if (error != null) errorMaybe(error) else throw ErrorReporter.report(e2)
                    }
                } catch (e4: Throwable) {
                    errorMaybe(e4)
                }

                else -> errorMaybe(e)
            }
        }
    }
}
