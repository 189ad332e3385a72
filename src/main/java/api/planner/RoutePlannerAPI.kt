/*
 * Sends HTTPS requests to a route-planning gateway and turns the answers into route, rating, pool
 * and vehicle results. Each overridden method builds a GenericRequest against the environment's
 * host, adds path segments, the token via addAuthorization and, where needed, a JSON body. It runs
 * the request through the execute extension on the IO dispatcher and wraps the value with
 * successMaybe, and any throwable is passed to handleError. getCompatiblePoolIds and getRoutes
 * instead build a Ktor request by hand from a GenericRequest, using PlannerUrlBuilder and
 * PlannerFormBuilder, and throw on failure unless the error payload decodes to the expected type.
 */
package api.planner

import io.ktor.http.isSuccess
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import com.lorravo.multiplatform.api.apis.planner.entities.SavedRouteEntity
import io.ktor.http.appendPathSegments
import errors.ErrorMapper
import api.network.HttpMethodMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import errors.ErrorReporter
import api.network.ContentType
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.addAuthorization
import api.network.addPathSegment
import api.network.addQueries as addQueryParameters
import api.network.JsonProvider.getJson as defaultJson
import api.network.execute as safeCall
import app.result.ApiResult
import app.result.Environment
import app.result.Logger2
import app.result.errorMaybe
import app.result.successMaybe
import com.lorravo.multiplatform.api.apis.planner.entities.AlternativeRoutesEntity
import com.lorravo.multiplatform.api.apis.planner.entities.RouteEntity
import com.lorravo.multiplatform.api.apis.planner.entities.VehicleCompatibilityResponseEntity
import com.lorravo.multiplatform.api.apis.planner.requests.GetRouteRequest
import com.lorravo.multiplatform.api.apis.planner.requests.GetRoutesRequest
import com.lorravo.multiplatform.api.apis.planner.requests.SaveRouteRequest
import com.lorravo.multiplatform.api.apis.planner.requests.SendRatingRequest
import com.lorravo.multiplatform.api.apis.planner.requests.VehicleCompatibilityRequest
import errors.mapError
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import multiplatform.MultiplatformUtils
import status.isError

/**
 * Holds no stored state; host is recomputed on each access, so every call reads the current
 * settings.
 */
class RoutePlannerAPI : PlannerApi {


    /**
     * Runs one GenericRequest on the given client and returns the body as a String on a 2xx
     * status. Non-success statuses are thrown inside the try so they reach the same fallback as
     * other exceptions raised there.
     */
    suspend fun getCompatiblePoolIds(client: HttpClient, request: GenericRequest): String? {
        val httpRequestBuilder = HttpRequestBuilder().apply {
            // PlannerUrlBuilder is used as the URL configuration block, so the request always uses
            // HTTPS with the request's host, segments and queries.
            url(PlannerUrlBuilder(request.host, request.segmentsPath, request.queries))
            method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            request.headers.forEach {
                // Header names pass through toHeaderName first; Ktor's header appends, so a
                // repeated name yields several values rather than a replacement.
                header(HttpMethodMapper.toHeaderName(it.first), it.second)
            }
            // A null requestContent sends no body. TypedBody is serialized with its own type info,
            // FormBody becomes URL-encoded parameters, and EmptyBody's parts are sent as multipart
            // form data through PlannerFormBuilder.
            request.requestContent?.also {
                when (it) {
                    is HttpBody.TypedBody<*> -> setBody(it.content, it.typeInfo)
                    is HttpBody.FormBody -> {
                        // Parameters.build keeps every pair, so duplicate keys in the form stay as
                        // separate values.
                        val parameters2 = Parameters.build {
                            it.parameters.forEach { (key, value) ->
                                append(key, value)
                            }
                        }
                        FormEncoder.encode(parameters2, this, null)
                    }
                    is HttpBody.EmptyBody -> setBody(MultiPartFormDataContent(formData(PlannerFormBuilder(it))))
                }
            }
        }
        // execute sits outside the try, so exceptions raised while executing propagate without the
        // JSON fallback below.
        val statement = HttpStatement(httpRequestBuilder, client)
        val response = statement.execute()
        try {
            // The 401 check comes before the success check, so an unauthorized answer is reported
            // as AuthFailure rather than as a generic server error.
            if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
            when (response.status.isSuccess()) {
                true -> return response.body<String>()
                // An empty-message ServerResponseException routes every other non-2xx status into
                // the catch below.
                false -> throw ServerResponseException(response, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to a result decoded from the error's JSON payload, else throws the reported error
            val decoded = try {
                // Any failure while mapping or decoding becomes null, so the original exception,
                // not the decoding error, is what gets reported.
                ErrorMapper.map(e)?.let { JsonProvider.json.decodeFromJsonElement<String>(it) }
            } catch (e2: Exception) {
                null
            }
            if (decoded != null) return decoded
            // ErrorReporter.report returns the throwable that is thrown here.
            throw ErrorReporter.report(e)
        }
    }

    /**
     * Same build, execute and fallback sequence as getCompatiblePoolIds, except that both the
     * success body and the fallback payload decode to a list of SavedRouteEntity.
     */
    suspend fun getRoutes(client: HttpClient, request: GenericRequest): List<SavedRouteEntity>? {
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url(PlannerUrlBuilder(request.host, request.segmentsPath, request.queries))
            method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            request.headers.forEach {
                header(HttpMethodMapper.toHeaderName(it.first), it.second)
            }
            request.requestContent?.also {
                when (it) {
                    is HttpBody.TypedBody<*> -> setBody(it.content, it.typeInfo)
                    is HttpBody.FormBody -> {
                        val parameters2 = Parameters.build {
                            it.parameters.forEach { (key, value) ->
                                append(key, value)
                            }
                        }
                        FormEncoder.encode(parameters2, this, null)
                    }
                    is HttpBody.EmptyBody -> setBody(MultiPartFormDataContent(formData(PlannerFormBuilder(it))))
                }
            }
        }
        val statement = HttpStatement(httpRequestBuilder, client)
        val response = statement.execute()
        try {
            if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
            when (response.status.isSuccess()) {
                true -> return response.body<List<SavedRouteEntity>>()
                false -> throw ServerResponseException(response, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to a result decoded from the error's JSON payload, else throws the reported error
            val decoded = try {
                ErrorMapper.map(e)?.let { JsonProvider.json.decodeFromJsonElement<List<SavedRouteEntity>>(it) }
            } catch (e2: Exception) {
                null
            }
            if (decoded != null) return decoded
            throw ErrorReporter.report(e)
        }
    }

    /**
     * Implements the two-builder function type so an instance can be passed directly as Ktor's URL
     * block; only the first builder is touched.
     */
    private class PlannerUrlBuilder(
        private val host: String,
        private val segmentsPath: List<String>,
        private val queries: List<Pair<String, String>>
    ) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(urlBuilder: URLBuilder, url: URLBuilder) {
            with(urlBuilder) {
                // The label is needed because inside with, an unqualified host would name the
                // URLBuilder's own property.
                this.host = this@PlannerUrlBuilder.host
                protocol = URLProtocol.HTTPS
                appendPathSegments(this@PlannerUrlBuilder.segmentsPath)
                // Pairs are appended in list order and duplicates are kept, so the list
                // [("a","1"),("a","2")] produces a=1&a=2.
                queries.forEach { (first, second) -> parameters.append(first, second) }
            }
        }
    }

    private class PlannerFormBuilder(
        private val body: HttpBody
    ) : (FormBuilder) -> Unit {
        override fun invoke(formBuilder: FormBuilder) {
            // The cast throws ClassCastException for any other body type and smart-casts body so
            // parts can be read; it is only built from the EmptyBody branch.
            body as HttpBody.EmptyBody
            body.parts.forEach { formBuilder.append(it) }
        }
    }


    /**
     * Throws IllegalStateException until MultiplatformUtils.setup has run. Each API method reads
     * it before its try block, so that exception reaches the caller instead of becoming an error
     * result.
     */
    private val host: String
        get() {
            val settings = MultiplatformUtils.settings
                ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
            // Only DEV selects the first host; every other environment value uses the preprod
            // host.
            return when (settings.environment) {
                Environment.DEV -> "planner-gateway.service.example"
                else -> "planner-gateway-preprod.service-test.example"
            }
        }

    /**
     * POSTs the request as JSON to the itinerary and v1.3 segments.
     */
    override suspend fun getRoute(
        getRouteRequest: GetRouteRequest,
        token: String
    ): ApiResult<Throwable, RouteEntity> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(host, HttpMethod.POST)
        request.addPathSegment("itinerary")
        request.addPathSegment("v1.3")
        request.addAuthorization(token)
        request.contentTypeSent = ContentType.JSON
        request.requestContent = HttpBody.TypedBody(typeInfo<GetRouteRequest>(), getRouteRequest)
        return try {
            // The call runs on Dispatchers.IO. Any throwable, including a failed decode of
            // RouteEntity, goes to handleError, which rethrows cancellation.
            withContext(Dispatchers.IO) { client.safeCall<RouteEntity>(request) }.successMaybe()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * Posts the same GetRouteRequest body as getRoute, but to the alternative segment, and decodes
     * AlternativeRoutesEntity.
     */
    override suspend fun getAlternativeRoutes(
        getRouteRequest: GetRouteRequest,
        token: String
    ): ApiResult<Throwable, AlternativeRoutesEntity> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(host, HttpMethod.POST)
        request.addPathSegment("alternative")
        request.addAuthorization(token)
        request.contentTypeSent = ContentType.JSON
        request.requestContent = HttpBody.TypedBody(typeInfo<GetRouteRequest>(), getRouteRequest)
        return try {
            withContext(Dispatchers.IO) { client.safeCall<AlternativeRoutesEntity>(request) }.successMaybe()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * GET to points and loader with no body or content type; the response is read as a raw String.
     */
    override suspend fun getCompatiblePools(token: String): ApiResult<Throwable, String> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(host, HttpMethod.GET)
        request.addPathSegment("points")
        request.addPathSegment("loader")
        request.addAuthorization(token)
        return try {
            withContext(Dispatchers.IO) { client.safeCall<String>(request) }.successMaybe()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * PATCHes the itinerary identified by uuid; success carries Unit.
     */
    override suspend fun saveRoute(
        uuid: String,
        saveRouteRequest: SaveRouteRequest,
        token: String
    ): ApiResult<Throwable, Unit> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(host, HttpMethod.PATCH)
        request.addPathSegment("itinerary")
        request.addPathSegment(uuid)
        request.addAuthorization(token)
        request.contentTypeSent = ContentType.JSON
        request.requestContent = HttpBody.TypedBody(typeInfo<SaveRouteRequest>(), saveRouteRequest)
        return try {
            withContext(Dispatchers.IO) { client.safeCall<Unit>(request) }.successMaybe()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * GET on the same itinerary and v1.3 path as getRoute, with no body; both filters are sent as
     * query text made with toString.
     */
    override suspend fun getSavedRoutes(
        getRoutesRequest: GetRoutesRequest,
        token: String
    ): ApiResult<Throwable, List<SavedRouteEntity>> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(host, HttpMethod.GET)
        request.addPathSegment("itinerary")
        request.addPathSegment("v1.3")
        request.addAuthorization(token)
        request.addQueryParameters(
            listOf(
                "user_id" to getRoutesRequest.userId.toString(),
                "saved" to getRoutesRequest.saved.toString()
            )
        )
        return try {
            withContext(Dispatchers.IO) { client.safeCall<List<SavedRouteEntity>>(request) }.successMaybe()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * POSTs the compatibility request as JSON to the vehicle segment.
     */
    override suspend fun checkVehicleCompatibility(
       vehicleCompatibilityRequest: VehicleCompatibilityRequest, token: String
    ): ApiResult<Throwable, VehicleCompatibilityResponseEntity> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(host, HttpMethod.POST)
        request.addPathSegment("vehicle")
        request.addAuthorization(token)
        request.contentTypeSent = ContentType.JSON
        request.requestContent = HttpBody.TypedBody(typeInfo<VehicleCompatibilityRequest>(), vehicleCompatibilityRequest)

        return try {
            withContext(Dispatchers.IO) {
                client.safeCall<VehicleCompatibilityResponseEntity>(request = request)
            }.successMaybe()
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    /**
     * POSTs the rating as JSON to the rating segment followed by uuid; success carries Unit.
     */
    override suspend fun sendRating(
        uuid: String,
        sendRatingRequest: SendRatingRequest,
        token: String
    ): ApiResult<Throwable, Unit> {
        val client = HttpClientHolder.getClient()
        val request = GenericRequest(host, HttpMethod.POST)
        request.addPathSegment("rating")
        request.addPathSegment(uuid)
        request.addAuthorization(token)
        request.contentTypeSent = ContentType.JSON
        request.requestContent = HttpBody.TypedBody(typeInfo<SendRatingRequest>(), sendRatingRequest)
        return try {
            withContext(Dispatchers.IO) { client.safeCall<Unit>(request) }.successMaybe()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * Converts a failure into an error result. Every path except cancellation returns errorMaybe,
     * because the outer catch also wraps anything thrown while decoding the response.
     */
    private suspend fun <T> handleError(e: Throwable): ApiResult<Throwable, T> {
        // Rethrowing keeps coroutine cancellation from being swallowed into an ordinary error
        // result.
        if (e is CancellationException) throw e
        Logger2.logError(e)
        return if (e is ResponseException) {
            try {
                val response = e.response
                val error = try {
                    if (response.status == HttpStatusCode.Unauthorized) {
                        throw AuthFailure
                    }
                    if (response.status.isError) {
                        // A null body fails the non-null cast and falls into the catch like any
                        // other read failure.
                        response.call.bodyNullable(typeInfo<Throwable>()) as Throwable
                    } else {
                        // A ResponseException whose status isError does not flag is still turned
                        // into a server error.
                        throw ServerResponseException(response, "")
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // Try to decode the error from its JSON payload, otherwise fall back to the mapped error
                    val decoded = try {
                        // A decoding failure yields null, so the next line throws the mapped form
                        // of the original exception.
                        ErrorMapper.map(exception)?.let { defaultJson().decodeFromJsonElement<Throwable>(it) }
                    } catch (decodingException: Exception) {
                        null
                    }
                    decoded ?: throw exception.mapError()
                }
                error.errorMaybe()
            } catch (throwable: Throwable) {
                // The outer catch turns the thrown mapped error, AuthFailure or anything else
                // raised above into an error result instead of letting it escape.
                throwable.errorMaybe()
            }
        } else e.errorMaybe()
    }
}
