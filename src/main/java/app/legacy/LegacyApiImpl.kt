/*
 * Implements UserApi against a v2 REST backend. Each method builds a GenericRequest on the host
 * from getApiHost, adds path segments, query pairs and authorization, and sometimes a JSON or form
 * body. It runs the call on Dispatchers.IO and unwraps the ResponseEntity envelope to its content
 * or to the content's items. Failures come back as values, not exceptions: cancellation is
 * rethrown, every other throwable is logged first, and a Ktor ResponseException goes through a
 * status check and then a JSON decode fallback. The earlier methods repeat this handling inline,
 * while the later ones share it through executeRequest and apiCall. Most methods return ApiResult;
 * updateUserLocale, fetchAuthenticatedUser and registerUser return Kotlin Result.
 */
package app.legacy

import api.network.JsonProvider
import errors.ErrorMapper
import com.lorravo.multiplatform.api.apis.legacy.entities.CountryEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.UserProfileEntity
import com.lorravo.multiplatform.api.entities.ResponseEntity
import app.result.ApiResult
import core.ResponseSignal
import core.currentLocale
import app.result.errorMaybe
import core.logError
import app.result.successMaybe
import exceptions.toApiException
import http.isServerError
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.request
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.GenericRequest
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.addAuthorization
import api.network.addLocale
import api.network.addPathSegment
import api.network.addQuery
import params.putParameter
import io.ktor.http.HttpStatusCode
import api.network.StatusCodes
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import fallback.fallbackError
import api.network.addCacheControl
import app.result.map
import app.bookmarks.QueryParams
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionRequestEntity
import app.di2.addPair
import api.network.ContentType
import api.network.HttpBody
import api.network.HttpMethod as RequestMethod
import api.network.addQuery as addQueryParam
import api.network.addQueries as addQueryParams
import api.network.addPathSegment as appendPath
import api.network.addAuthorization as authorized
import api.network.execute
import app.result.AuthFailure
import app.result.Logger2 as Logger
import api.network.send as executeJson
import errors.ErrorReporter
import app.result.Logger2
import com.lorravo.multiplatform.api.apis.legacy.requests.UpdateUserRequest
import api.network.JsonProvider.json as appJson
import api.network.addAuthorization as authorize
import api.network.HttpClientHolder.getClient as httpClient
import errors.ErrorMapper.readErrorJson
import fallback.fallbackError as toFailure
import app.di2.addPair as appendIdPath
import app.result.errorMaybe as failureOf
import app.result.Logger2.logError as recordError
import app.result.successMaybe as successOf
import api.network.StatusCodes.isClientError
import com.lorravo.multiplatform.api.apis.legacy.requests.UserLocaleUpdateRequest
import com.lorravo.multiplatform.api.apis.legacy.entities.AuthenticatedUserEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.LatestPoolDetailEntity
import com.lorravo.multiplatform.api.apis.legacy.requests.RegisterRequest
import com.lorravo.multiplatform.api.apis.legacy.requests.RegisterRequestEntity
import app.result.Environment
import multiplatform.MultiplatformUtils
import java.util.Locale

/**
 * Holds no fields. Every call looks up the client and host anew, so nothing carries over between
 * calls.
 */
class LegacyApiImpl : UserApi {

    companion object {
        /**
         * Called each time a request is built, so a change to MultiplatformUtils.settings takes
         * effect on the next call. While settings is null it throws IllegalStateException before
         * any network work starts.
         */
        @JvmStatic
        fun getApiHost(): String {
            val settings = MultiplatformUtils.settings
                ?: throw IllegalStateException(
                    "MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests",
                )
            // Only Environment.DEV selects the first host; every other environment value falls
            // through to the test host.
            return when (settings.environment) {
                Environment.DEV -> "api.service.example"
                else -> "api.service-test.example"
            }
        }
    }

    /**
     * Fetches one user from v2/users/{userId}.json with current_level, country and owned_cars
     * expanded. The trailing map unwraps the envelope to response.content on success only.
     */
    override suspend fun getUserProfile(
        userId: Long,
        accessToken: String
    ): ApiResult<Throwable, UserProfileEntity> {
        val client = HttpClientHolder.getClient()
        // Segments are added in the order given: for userId 42 the path reads v2/users/42.json.
        val request = GenericRequest(getApiHost(), HttpMethod.GET).apply {
            addPathSegment("v2")
            addPathSegment("users")
            addPathSegment("$userId.json")
            addLocale()
            addQuery("expand" to "current_level,country,owned_cars")
            addAuthorization(accessToken)
        }
        // The try is an expression. Its success or failure value is what the trailing map
        // receives.
        return try {
            // withContext(Dispatchers.IO) moves the network call off the caller's dispatcher. An
            // exception thrown inside still propagates to the catch below.
            val data = withContext(Dispatchers.IO) {
                client.execute<ResponseEntity<UserProfileEntity>>(request)
            }
            data.successMaybe()
        } catch (e: Throwable) {
            // Cancellation must be rethrown so the coroutine actually stops. Turning it into a
            // failure value would let a cancelled caller carry on with a result.
            if (e is CancellationException) throw e
            e.logError()
            // Failures that carry no HTTP response, such as I/O or serialization errors, become
            // failures unchanged. Only a ResponseException has a response to inspect.
            if (e !is ResponseException) {
                e.errorMaybe()
            } else {
                // Two nested trys. The inner one reads a typed error, its catch tries the JSON
                // fallback, and the outer catch wraps whatever the fallback throws. Nothing
                // escapes this branch except as a failure value.
                try {
                    try {
                        val response = e.response

                        // A 401 throws ResponseSignal. Whichever of the two catches takes it, the
                        // method still ends with a failure.
                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw ResponseSignal
                        }
                        // Only a server-error status goes on to read the body; any other status
                        // throws a new ServerResponseException on the same response. For example,
                        // a 404 takes the catch path and a 500 reads the body.
                        if (!response.status.isServerError()) {
                            throw ServerResponseException(response, "")
                        }
                        // bodyNullable with typeInfo<Throwable>() deserializes the body as a
                        // Throwable. If the body is null, the cast throws, and the catch below
                        // handles that like any other read failure.
                        val error = response.call.bodyNullable(typeInfo<Throwable>()) as Throwable

                        error.errorMaybe()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // fall back to the JSON error body carried by the failure
                        val error = try {
                            // ErrorMapper.map yields a JSON element or null; null skips decoding.
                            // A decoding exception is swallowed to null so that the fallback below
                            // is reached.
                            ErrorMapper.map(e)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                        } catch (e: Exception) {
                            // With nothing decoded, toApiException(e) is thrown, and the outer
                            // catch still turns it into a failure.
                            null
                        }
                        (error ?: throw toApiException(e)).errorMaybe()
                    }
                } catch (e: Throwable) {
                    e.errorMaybe()
                }
            }
        }.map {
            // Runs only for a success; a failure passes through map unchanged.
            it.response.content
        }
    }


    /**
     * Searches v2/i18n_countries.json by name, sorted by name ascending. putParameter adds the
     * locale from currentLocale(). The paginated envelope is unwrapped to its items list.
     */
    override suspend fun getCountries(
        searchName: String,
        accessToken: String?
    ): ApiResult<Throwable, List<CountryEntity>> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(getApiHost(), HttpMethod.GET).apply {
            addPathSegment("v2")
            addPathSegment("i18n_countries.json")
            addAuthorization(accessToken)
            addQuery("order_by" to "name,asc")
            // Only one request is made, so at most 999 rows come back. No further page is fetched.
            addQuery("limit" to "999")
            addQuery("name_like" to searchName)
            // putParameter takes the request as its last argument instead of being called on it.
            putParameter("locale", currentLocale(), this)
        }
        return try {
            val responseEntity = withContext(Dispatchers.IO) {
                client.execute<ResponseEntity<PaginatedContentEntity<CountryEntity>>>(request)
            }
            responseEntity.successMaybe()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.logError()
            if (e !is ResponseException) {
                e.errorMaybe()
            } else {
                try {
                    try {
                        val response = e.response

                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw ResponseSignal
                        }
                        // Same split as in getUserProfile: a non-server status is rethrown for the
                        // JSON fallback, and a server error reads the body.
                        if (!response.status.isServerError()) {
                            throw ServerResponseException(response, "")
                        }
                        val error = response.call.bodyNullable(typeInfo<Throwable>()) as Throwable
                        error.errorMaybe()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // fall back to the JSON error body carried by the failure
                        val error = try {
                            ErrorMapper.map(e)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                        } catch (e: Exception) {
                            null
                        }
                        (error ?: throw toApiException(e)).errorMaybe()
                    }
                } catch (e: Throwable) {
                    e.errorMaybe()
                }
            }
        }.map {
            // Only the items list is kept from the paginated content.
            val data = it.response.content
            val items = data.items
            items
        }
    }



    /**
     * Lists entries from v2/connector_types.json for one country, with cache control and a limit
     * of 999. cachetype is passed to addAuthorization. Here 404, not 401, triggers the signal, and
     * client errors read the body.
     */
    override suspend fun listIds(
        countryId: Long,
        cachetype: String
    ): ApiResult<Throwable, List<IdEntity>> {
        val httpClient = HttpClientHolder.getClient()

        val request = GenericRequest(
            getApiHost(),
            HttpMethod.GET
        ).apply {
            addPathSegment("v2")
            addPathSegment("connector_types.json")
            addCacheControl()
            addQuery("limit" to "999")
            addQuery("country" to countryId.toString())
            addAuthorization(cachetype)
        }

        // ConnectorTypesRequest is constructed and then invoked with (); its return value is
        // wrapped as a success.
        val apiResponse = try {
            withContext(Dispatchers.IO) {
                ConnectorTypesRequest(httpClient, request)()
            }.successMaybe()
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            t.logError()
            // The test here is positive: a ResponseException goes through the status checks, and
            // anything else takes the final else and becomes a failure unchanged.
            if (t is ResponseException) {
                try {
                    // run makes the response the receiver, so status, call and this refer to it.
                    // The block's value, the decoded error, is then wrapped by errorMaybe.
                    t.response.run {
                        try {
                            // Checks run in order. For example, a 404 throws ResponseSignal
                            // without reading the body, a 400 decodes the body as Throwable, and a
                            // 500 is rethrown as ServerResponseException for the catch.
                            if (status == HttpStatusCode.NotFound) throw ResponseSignal
                            if (!StatusCodes.isClientError(status)) {
                                throw ServerResponseException(this, "")
                            }
                            call.body<Throwable>()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Falls back to the error JSON carried by the exception
                            val parsedError = try {
                                ErrorMapper.map(e)?.let { jsonObject ->
                                    JsonProvider.json.decodeFromJsonElement<Throwable>(jsonObject)
                                }
                            } catch (ignored: Exception) {
                                null
                            }
                            // If neither decode worked, fallbackError(e) is thrown and the outer
                            // catch wraps it as a failure.
                            parsedError ?: throw fallbackError(e)
                        }
                    }.errorMaybe()
                } catch (e: Throwable) {
                    e.errorMaybe()
                }
            } else t.errorMaybe()
        }
        // On success only the paginated items are returned; a failure passes through.
        return apiResponse.map {
            it.response.content.items
        }
    }

    /**
     * Searches v2/networks.json by name, name ascending, with cache control and a limit of 999.
     * cachetype goes to addAuthorization. The result is post-processed so that one failure case
     * becomes an empty success.
     */
    override suspend fun findIdNames(searchValue: String, cachetype: String): ApiResult<Throwable, List<IdNameEntity>> {
        val httpClient = HttpClientHolder.getClient()

        val request = GenericRequest(
            getApiHost(),
            HttpMethod.GET
        ).apply {
            addPathSegment("v2")
            addPathSegment("networks.json")
            addAuthorization(cachetype)
            addCacheControl()
            addQuery("order_by" to "name,asc")
            addQuery("limit" to "999")
            addQuery("name_like" to searchValue)
        }


        val apiResponse = try {
            withContext(Dispatchers.IO) {
                AutocompleteNetworksRequest(httpClient, request)
            }.successMaybe()
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            t.logError()
            if (t is ResponseException) {
                try {
                    t.response.run {
                        try {
                            // Same status order as listIds: NotFound throws the signal first,
                            // client errors read the body, and everything else goes to the
                            // fallback.
                            if (status == HttpStatusCode.NotFound) throw ResponseSignal
                            if (!StatusCodes.isClientError(status)) {
                                throw ServerResponseException(this, "")
                            }
                            call.body<Throwable>()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Falls back to the error JSON carried by the exception
                            val parsedError = try {
                                ErrorMapper.map(e)?.let { jsonObject ->
                                    JsonProvider.json.decodeFromJsonElement<Throwable>(jsonObject)
                                }
                            } catch (ignored: Exception) {
                                null
                            }
                            parsedError ?: throw fallbackError(e)
                        }
                    }.errorMaybe()
                } catch (e: Throwable) {
                    e.errorMaybe()
                }
            } else t.errorMaybe()
        }
        // Unwrapping to items happens first, so the step below only has to look at failures.
        val apiResult = apiResponse.map {
            it.response.content.items
        }
        // The not-found signal yields an empty list instead of a failure
        return (apiResult as? ApiResult.Failure)?.let {
            // Only this exact signal object is turned into a success. Every other error is
            // rewrapped as a failure with the same error.
            if (it.error is ResponseSignal) {
                emptyList<IdNameEntity>().successMaybe()
            } else {
                it.error.errorMaybe()
            }
        } ?: apiResult
    }


    /**
     * Get the number of feedback sent by given user for given [typesOfFeedback]
     *
     * @param typesOfFeedback Types of feedback to check
     * @param userId ID of the user to get feedbacks from
     * @param accessToken Access token
     * @return The number of feedback sent by given user for given types
     */
    override suspend fun submitBatch(
        typesOfFeedback: List<String>,
        userId: Long,
        accessToken: String
    ): ApiResult<Throwable, Int> {
        // Reads the client property rather than calling getClient(); both come from
        // HttpClientHolder.
        val client = HttpClientHolder.client
        val request = GenericRequest(getApiHost(), RequestMethod.GET)
        request.appendPath("v2")
        // addPair receives the request as both its first and last argument, together with the
        // users segment and userId. It runs between the v2 segment and the file name.
        addPair(request, "users", userId, request)
        request.appendPath("charging_pool_feedbacks.json")
        request.addQueryParam(Pair("state", "2"))
        // QueryParams.add takes the request as its last argument. With count=true set, the body is
        // read below as ResponseEntity<Int>.
        QueryParams.add("count", "true", request)
        // Each feedback type becomes its own type[] pair. For example, listOf("a", "b") maps to
        // type[]=a and type[]=b, and an empty list maps to no pairs.
        request.addQueryParams(typesOfFeedback.map { Pair("type[]", it) })
        request.authorized(accessToken)
        // The declared type keeps the whole envelope so the when at the end can unwrap it.
        val callResult: ApiResult<Throwable, ResponseEntity<Int>> = try {
            successMaybe(withContext(Dispatchers.IO) { client.execute<ResponseEntity<Int>>(request) })
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            Logger.logError(throwable)
            if (throwable !is ResponseException) {
                errorMaybe(throwable)
            } else {
                try {
                    val response = throwable.response
                    val error: Throwable = try {
                        // A 401 throws AuthFailure without reading the body. It ends as a failure
                        // through one of the two catches.
                        if (response.status == HttpStatusCode.Unauthorized) {
                            throw AuthFailure
                        }
                        // A when on a Boolean: client-error statuses decode the body as Throwable.
                        // Any other status, such as 503, is rethrown as ServerResponseException so
                        // the JSON fallback runs.
                        when (StatusCodes.isClientError(response.status)) {
                            true -> response.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Fall back to decoding the error from the raw JSON body
                        val decoded = try {
                            ErrorMapper.readErrorJson(exception)?.let { jsonObject ->
                                JsonProvider.json.decodeFromJsonElement<Throwable>(jsonObject)
                            }
                        } catch (ignored: Exception) {
                            null
                        }
                        // ErrorReporter.toThrowable(exception) is thrown, not returned, so the
                        // outer catch wraps it. The method returns a failure either way.
                        decoded ?: throw ErrorReporter.toThrowable(exception)
                    }
                    errorMaybe(error)
                } catch (failure: Throwable) {
                    errorMaybe(failure)
                }
            }
        }
        // The Failure is rebuilt because its value type changes from ResponseEntity<Int> to Int.
        // The error is passed through as is.
        return when (callResult) {
            is ApiResult.Failure -> ApiResult.Failure(callResult.error)
            is ApiResult.Success -> ApiResult.Success(callResult.value.response.content)
        }
    }

    /**
     * Send an entity representing a new pool to the server to contribute to it's population
     *
     * @param contributionRequest the form to send
     * @param accessToken Access token
     * @return The ID of the pool added
     */
    override suspend fun submitContribution(
        contributionRequest: ContributionRequestEntity,
        accessToken: String
    ): ApiResult<Throwable, IdEntity> {
        // POSTs a JSON contribution to v2/charging_pools.json. On success only the IdEntity from
        // the envelope is returned.
        val client = HttpClientHolder.client
        val host = getApiHost()
        val method = RequestMethod.POST
        val request = GenericRequest(host, method)
        request.appendPath("v2")
        request.appendPath("charging_pools.json")
        request.authorized(accessToken)
        request.contentTypeSent = ContentType.JSON
        // TypedBody pairs the value with typeInfo<ContributionRequestEntity>(), so the body is
        // encoded by its static type; contentTypeSent marks it as JSON.
        request.requestContent = HttpBody.TypedBody(typeInfo<ContributionRequestEntity>(), contributionRequest)
        // The error handling here matches submitBatch line for line.
        val callResult: ApiResult<Throwable, ResponseEntity<IdEntity>> = try {
            successMaybe(withContext(Dispatchers.IO) { client.execute<ResponseEntity<IdEntity>>(request) })
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            Logger.logError(throwable)
            if (throwable !is ResponseException) {
                errorMaybe(throwable)
            } else {
                try {
                    val response = throwable.response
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
                        // Fall back to decoding the error from the raw JSON body
                        val decoded = try {
                            ErrorMapper.readErrorJson(exception)?.let { jsonObject ->
                                JsonProvider.json.decodeFromJsonElement<Throwable>(jsonObject)
                            }
                        } catch (ignored: Exception) {
                            null
                        }
                        decoded ?: throw ErrorReporter.toThrowable(exception)
                    }
                    errorMaybe(error)
                } catch (failure: Throwable) {
                    errorMaybe(failure)
                }
            }
        }
        // Only the IdEntity inside response.content reaches the caller.
        return when (callResult) {
            is ApiResult.Failure -> ApiResult.Failure(callResult.error)
            is ApiResult.Success -> ApiResult.Success(callResult.value.response.content)
        }
    }

    /*
     * Legacy API calls, including how their failures are turned into results.
     */

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchCount(
        id: Long,
        authToken: String
    ): ApiResult<Throwable, Int> {
        // Counts contributions for one user. For example, id 7 sends user=7 and count=true to
        // v2/contributions.json.
        val client = HttpClientHolder.client
        val request = GenericRequest(getApiHost(), HttpMethod.GET).apply {
            addPathSegment("v2")
            addPathSegment("contributions.json")
            addQuery("user" to id.toString())
            addQuery("count" to "true")
            addAuthorization(authToken)
        }

        val result: ApiResult<Throwable, ResponseEntity<Int>> = try {
            successMaybe(withContext(Dispatchers.IO) {
                // executeJson is send under another name. It is called on the request with the
                // client as argument, the reverse of client.execute.
                request.executeJson<ResponseEntity<Int>>(client)
            })
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            Logger2.logError(error)
            if (error is ResponseException) {
                try {
                    val apiError: Throwable = try {
                        // A when with no subject, checked in order: a 401 throws AuthFailure, a
                        // server-error status reads the body, and every other status throws
                        // ServerResponseException.
                        when {
                            error.response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                            error.response.status.isServerError -> error.response.call.body<Throwable>()
                            else -> throw ServerResponseException(error.response, "")
                        }
                    } catch (error: Exception) {
                        error.printStackTrace()
                        // Try to decode the error from its JSON form, otherwise throw the reported error
                        val decodedError: Throwable? = try {
                            // ErrorMapper.mapError is used here. A null result or a failed decode
                            // falls through to ErrorReporter.report, which is thrown.
                            ErrorMapper.mapError(error)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                        } catch (decodingError: Exception) {
                            null
                        }
                        // The thrown report is caught by the outer catch below and returned as a
                        // failure.
                        decodedError ?: throw ErrorReporter.report(error)
                    }
                    apiError.errorMaybe()
                } catch (failure: Throwable) {
                    failure.errorMaybe()
                }
            } else {
                error.errorMaybe()
            }
        }

        // Unwrap the count from the response entity
        return when (result) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.response.content)
        }
    }


    /**
     * PUTs a JSON UpdateUserRequest to v2/users/{id}.json. The response is read as Unit, so only
     * success or failure comes back.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun updateUser(
        id: Long,
        request: UpdateUserRequest,
        authToken: String
    ): ApiResult<Throwable, Unit> {
        val client = HttpClientHolder.client
        val userRequest = GenericRequest(getApiHost(), HttpMethod.PUT).apply {
            addPathSegment("v2")
            addPathSegment("users")
            addPathSegment("$id.json")
            addAuthorization(authToken)
            contentTypeSent = ContentType.JSON
            requestContent = HttpBody.TypedBody(typeInfo<UpdateUserRequest>(), request)
        }

        // The try expression is returned directly; there is no envelope to unwrap because the body
        // type is Unit.
        return try {
            successMaybe(withContext(Dispatchers.IO) {
                userRequest.executeJson<Unit>(client)
            })
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            Logger2.logError(error)
            if (error is ResponseException) {
                try {
                    val apiError: Throwable = try {
                        when {
                            error.response.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                            error.response.status.isServerError -> error.response.call.body<Throwable>()
                            else -> throw ServerResponseException(error.response, "")
                        }
                    } catch (error: Exception) {
                        error.printStackTrace()
                        // Try to decode the error from its JSON form, otherwise throw the reported error
                        val decodedError: Throwable? = try {
                            ErrorMapper.mapError(error)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                        } catch (decodingError: Exception) {
                            null
                        }
                        decodedError ?: throw ErrorReporter.report(error)
                    }
                    apiError.errorMaybe()
                } catch (failure: Throwable) {
                    failure.errorMaybe()
                }
            } else {
                error.errorMaybe()
            }
        }
    }



    /**
     * Sends DELETE to a path built from v2, appendIdPath with charging_pools and groupId, then
     * photos and {userId}.json. Returns Unit on success.
     */
    override suspend fun assignUserToGroup(
        groupId: Long,
        userId: Long,
        accessToken: String
    ): ApiResult<Throwable, Unit> {
        // Building the request is also inside the try, so an IllegalStateException from getApiHost
        // becomes a failure here instead of being thrown.
        try {
            val client = httpClient()
            val request = GenericRequest(getApiHost(), HttpMethod.DELETE)
            request.appendPath("v2")
            appendIdPath(request, "charging_pools", groupId, request)
            request.appendPath("photos")
            request.appendPath("$userId.json")
            request.authorize(accessToken)
            // The type argument of execute is inferred from the declared Unit.
            val data: Unit = withContext(Dispatchers.IO) { client.execute(request) }
            return successOf(data)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            recordError(e)
            if (e !is ResponseException) {
                // Returns early, so the status handling below only ever sees a ResponseException.
                return failureOf(e)
            }
            try {
                val response = e.response
                val error: Throwable = try {
                    if (response.status == HttpStatusCode.Unauthorized) {
                        throw AuthFailure
                    }
                    // A when on a Boolean: client errors decode the body, and anything else is
                    // rethrown for the JSON fallback in the catch.
                    when (isClientError(response.status)) {
                        true -> response.body<Throwable>()
                        false -> throw ServerResponseException(response, "")
                    }
                } catch (cause: Exception) {
                    cause.printStackTrace()
                    // Try to decode the error from the response JSON, else fall back to a generic failure
                    val parsed: Throwable? = try {
                        readErrorJson(cause)?.let { appJson.decodeFromJsonElement<Throwable>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    // toFailure is fallbackError under another name. It is thrown and caught by
                    // the outer catch, which returns it as a failure.
                    parsed ?: throw toFailure(cause)
                }
                return failureOf(error)
            } catch (t: Throwable) {
                return failureOf(t)
            }
        }
    }

    /**
     * Follows the same flow as assignUserToGroup, but PUTs a JSON UserLocaleUpdateRequest to
     * v2/users/{userId}.json and reports through Kotlin Result.
     */
    override suspend fun updateUserLocale(
        userId: Long,
        update: UserLocaleUpdateRequest,
        token: String
    ): Result<Unit> {
        // As in assignUserToGroup, building the request is inside the try, so a missing setup
        // yields Result.failure.
        try {
            val client = httpClient()
            val request = GenericRequest(getApiHost(), HttpMethod.PUT)
            request.appendPath("v2")
            request.appendPath("users")
            request.appendPath("$userId.json")
            request.authorize(token)
            request.contentTypeSent = ContentType.JSON
            request.requestContent = HttpBody.TypedBody(typeInfo<UserLocaleUpdateRequest>(), update)
            val data: Unit = withContext(Dispatchers.IO) { client.execute(request) }
            return Result.success(data)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            recordError(e)
            if (e !is ResponseException) {
                return Result.failure(e)
            }
            try {
                val response = e.response
                val error: Throwable = try {
                    // Same 401 handling as in assignUserToGroup: AuthFailure goes through the catch
                    // below.
                    if (response.status == HttpStatusCode.Unauthorized) {
                        throw AuthFailure
                    }
                    when (isClientError(response.status)) {
                        true -> response.body<Throwable>()
                        false -> throw ServerResponseException(response, "")
                    }
                } catch (cause: Exception) {
                    cause.printStackTrace()
                    // Try to decode the error from the response JSON, else fall back to a generic failure
                    val parsed: Throwable? = try {
                        readErrorJson(cause)?.let { appJson.decodeFromJsonElement<Throwable>(it) }
                    } catch (ignored: Exception) {
                        null
                    }
                    parsed ?: throw toFailure(cause)
                }
                // The decoded or fallback error is returned as Result.failure, never thrown.
                return Result.failure(error)
            } catch (t: Throwable) {
                return Result.failure(t)
            }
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
            // non-local return out of executeRequest would not be allowed.
            val response = withContext(Dispatchers.IO) { provider() }
            // onSuccess runs inside the try, so an exception it throws is handled like a call
            // failure.
            onSuccess(response)
        } catch (e: Throwable) {
            // Rethrown so that cancellation stops the caller instead of becoming an OUT value.
            if (e is CancellationException) throw e
            Logger2.logError(e)
            if (e !is ResponseException) {
                onFailure(e)
            } else {
                try {
                    val errorResponse = e.response
                    val error = try {
                        when {
                            // Order matters. For example, 401 throws AuthFailure, 404 is not a
                            // server error and goes to the fallback, and 500 reads the body as
                            // Throwable.
                            errorResponse.status == HttpStatusCode.Unauthorized -> throw AuthFailure
                            errorResponse.status.isServerError().not() -> throw ServerResponseException(
                                errorResponse,
                                "",
                            )
                            else -> errorResponse.body<Throwable>()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val parsedError = try {
                            // The JSON instance comes from JsonProvider.getJson() here. A decode
                            // exception is swallowed to null.
                            ErrorMapper.map(e)?.let { json -> JsonProvider.getJson().decodeFromJsonElement<Throwable>(json) }
                        } catch (parseError: Exception) {
                            null
                        }
                        // With nothing decoded, fallbackError(e) is thrown and the catch below
                        // passes it to onFailure.
                        parsedError ?: throw fallbackError(e)
                    }
                    // Both the read error here and anything caught below end up as the OUT value
                    // chosen by onFailure.
                    onFailure(error)
                } catch (t: Throwable) {
                    onFailure(t)
                }
            }
        }

    /**
     * reified T lets execute<T> receive the concrete response type at each call site. Success and
     * failure both map onto ApiResult.
     */
    private suspend inline fun <reified T> apiCall(request: GenericRequest): ApiResult<Throwable, T> = executeRequest(
        provider = { HttpClientHolder.getClient().execute<T>(request) },
        onSuccess = { ApiResult.Success(it) },
        onFailure = { ApiResult.Failure(it) },
    )

    /**
     * Fetches a user with a longer expand list and cache control. executeRequest yields a Result
     * of the envelope, and Result.map then unwraps response.content.
     */
    override suspend fun fetchAuthenticatedUser(userId: Long, locale: String): Result<AuthenticatedUserEntity> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.addPathSegment("v2")
        request.addPathSegment("users")
        request.addPathSegment("$userId.json")
        request.addCacheControl()
        request.addQuery(
            "expand" to "default_vehicle,country,owned_cars,gender,default_rfid_pass,current_state,locale",
        )
        // The locale argument is what goes to addAuthorization.
        request.addAuthorization(locale)
        return executeRequest(
            provider = { AuthenticatedUserRequest(client, request) },
            onSuccess = { response -> Result.success(response) },
            onFailure = { error -> Result.failure<ResponseEntity<AuthenticatedUserEntity>>(error) },
        ).map { response -> response.response.content }
    }

    /**
     * Lists entries from v2/charging_station_manufacturers.json, name ascending, limit 999, with
     * cache control. query goes to addAuthorization, and only the items are returned.
     */
    override suspend fun searchIdNames(query: String): ApiResult<Throwable, List<IdNameEntity>> {
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.addPathSegment("v2")
        request.addPathSegment("charging_station_manufacturers.json")
        request.addCacheControl()
        request.addQuery(Pair("order_by", "name,asc"))
        request.addQuery(Pair("limit", "999"))
        request.addAuthorization(query)
        return apiCall<ResponseEntity<PaginatedContentEntity<IdNameEntity>>>(request).map { it.response.content.items }
    }

    /**
     * Lists entries from models.json under the charging_station_manufacturers segment, added by
     * addPair with id. The limit is 999 with cache control, and the result is unwrapped to items.
     */
    override suspend fun getIdNamesById(id: Long, locale: String): ApiResult<Throwable, List<IdNameEntity>> {
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.addPathSegment("v2")
        addPair(request, "charging_station_manufacturers", id, request)
        request.addPathSegment("models.json")
        request.addCacheControl()
        request.addQuery(Pair("limit", "999"))
        request.addAuthorization(locale)
        return apiCall<ResponseEntity<PaginatedContentEntity<IdNameEntity>>>(request).map { it.response.content.items }
    }

    /**
     * Builds v2/charging_pools/{id}/latest_state.json; for example, id 5 gives
     * v2/charging_pools/5/latest_state.json. The result is unwrapped to content.
     */
    override suspend fun getLatestPoolDetail(id: Long, locale: String): ApiResult<Throwable, LatestPoolDetailEntity> {
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.addPathSegment("v2")
        request.addPathSegment("charging_pools")
        request.addPathSegment(id.toString())
        request.addPathSegment("latest_state.json")
        request.addAuthorization(locale)
        return apiCall<ResponseEntity<LatestPoolDetailEntity>>(request).map { it.response.content }
    }

    /**
     * Like getCountries but with cache control and with no name filter or locale parameter.
     * Returns all items of the single page of up to 999.
     */
    override suspend fun searchCountries(query: String): ApiResult<Throwable, List<CountryEntity>> {
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.addPathSegment("v2")
        request.addPathSegment("i18n_countries.json")
        request.addAuthorization(query)
        request.addQuery(Pair("order_by", "name,asc"))
        request.addQuery(Pair("limit", "999"))
        request.addCacheControl()
        return apiCall<ResponseEntity<PaginatedContentEntity<CountryEntity>>>(request).map { it.response.content.items }
    }

    /**
     * Sends newsletter=true or newsletter=false as a form body in a PUT. contentTypeSent is not
     * set here, unlike the JSON bodies. The ApiResult<Unit> from apiCall is returned unchanged.
     */
    override suspend fun setUserFlag(userId: Long, flag: Boolean, locale: String): ApiResult<Throwable, Unit> {
        val request = GenericRequest(getApiHost(), HttpMethod.PUT)
        request.addPathSegment("v2")
        request.addPathSegment("users")
        request.addPathSegment("${userId}.json")
        request.requestContent = HttpBody.FormBody(listOf(Pair("newsletter", flag.toString())))
        request.addAuthorization(locale)
        return apiCall<Unit>(request)
    }

    /**
     * Counts via v2/users/{userId}/charging_pool_photos.json with state=2 and count=true,
     * returning the Int content.
     */
    override suspend fun getPoolCount(userId: Long, locale: String): ApiResult<Throwable, Int> {
        val request = GenericRequest(getApiHost(), HttpMethod.GET)
        request.addPathSegment("v2")
        request.addPathSegment("users")
        request.addPathSegment(userId.toString())
        request.addPathSegment("charging_pool_photos.json")
        request.addQuery("state" to "2")
        request.addQuery("count" to "true")
        request.addAuthorization(locale)
        return apiCall<ResponseEntity<Int>>(request).map { it.response.content }
    }

    /**
     * POSTs a new user to v2/users.json with cache control. The locale argument is passed to
     * addAuthorization and is not used for the codes in the entity.
     */
    override suspend fun registerUser(request: RegisterRequest, locale: String): Result<Unit> {
        val call = GenericRequest(getApiHost(), HttpMethod.POST)
        call.addPathSegment("v2")
        call.addPathSegment("users.json")
        call.addAuthorization(locale)
        call.addCacheControl()
        // The language and country codes come from the JVM default Locale when the call is made;
        // for example, en_US gives en and US.
        val entity = RegisterRequestEntity(
            countryId = request.countryId,
            username = request.username,
            email = request.email,
            password = request.password,
            i18n_language_code = Locale.getDefault().language,
            i18n_country_code = Locale.getDefault().country
        )
        call.contentTypeSent = ContentType.JSON
        call.requestContent = HttpBody.TypedBody(typeInfo<RegisterRequestEntity>(), entity)
        // The ApiResult from apiCall is converted to Kotlin Result by matching both cases; the
        // value or error is passed through unchanged.
        return when (val result = apiCall<Unit>(call)) {
            is ApiResult.Success -> Result.success(result.value)
            is ApiResult.Failure -> Result.failure(result.error)
        }
    }
}
