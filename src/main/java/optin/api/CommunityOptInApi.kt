/*
 * Calls a remote opt-in conditions service over HTTPS through Ktor and returns each outcome as an
 * ApiResult. Each of the three operations first describes its call in a GenericRequest: the host
 * from getBaseHost, path segments, query pairs, the authorization token, the content type and the
 * body. Then, on Dispatchers.IO, it copies that description into an HttpRequestBuilder, runs it
 * with the client from HttpClientHolder and checks the status. Failures go through ErrorReporter,
 * ErrorMapper and Logger before errorMaybe wraps them, and the outer handler rethrows
 * CancellationException. MultiplatformUtils.setup must run before any call, because getBaseHost
 * reads its settings.
 */
package optin.api

import errors.ErrorReporter
import errors.ErrorMapper
import api.network.HttpMethodMapper
import multiplatform.MultiplatformUtils
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.ApiResult
import app.result.AuthFailure
import multiplatform.MultiplatformSettings as ChargeRecord
import app.result.Environment
import app.result.Logger2 as Logger
import app.result.errorMaybe
import app.result.successMaybe
import io.ktor.http.isSuccess as isSuccessful
import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.JsonProvider
import api.network.HttpBody.EmptyBody
import api.network.HttpBody.FormBody
import api.network.HttpBody.TypedBody
import api.network.addAuthorization
import api.network.addPathSegment
import api.network.addQueries
import com.lorravo.multiplatform.api.apis.community_optins.entities.OptinConditionStateResponse
import com.lorravo.multiplatform.api.apis.community_optins.requests.EmailAcceptConditionsRequest
import com.lorravo.multiplatform.api.apis.community_optins.requests.UserAcceptConditionsRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpResponse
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

/**
 * Implements OptinConditionsApi and holds no fields, so every call re-reads the settings and asks
 * the holder for a client again.
 */
class CommunityOptInApi : OptinConditionsApi {

    /**
     * Picks the host from the configured Environment: DEV maps to the first name and every other
     * value maps to the second. When MultiplatformUtils.settings is null, checkNotNull throws
     * IllegalStateException with the setup message.
     */
    fun getBaseHost(): String {
        val chargeRecord: ChargeRecord? = MultiplatformUtils.settings
        checkNotNull(chargeRecord) {
            "MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests"
        }
        val environment: Environment = chargeRecord.environment
        // The else branch covers every Environment value other than DEV, so adding a new value
        // needs no change here to compile.
        val host = when (environment) {
            Environment.DEV -> "community-optins.evcharge.example"
            else -> "community-optins.evcharge-test.example"
        }
        return host
    }

    /**
     * Posts the email-based acceptance as a JSON body to /optins, with the token as authorization.
     * A 2xx status yields Unit through successMaybe. Any other failure, except cancellation, ends
     * as an errorMaybe result rather than a thrown exception.
     */
    override suspend fun acceptConditionsByEmail(
        request: EmailAcceptConditionsRequest,
        token: String
    ): ApiResult<Throwable, Unit> {
        // The client is fetched on each call, so each request uses whatever client the holder
        // returns at that moment.
        val client = HttpClientHolder.getClient()
        // getBaseHost runs here, before the try. A missing setup therefore throws
        // IllegalStateException to the caller instead of becoming an error result.
        val genericRequest = GenericRequest(getBaseHost(), HttpMethod.POST)
        genericRequest.addPathSegment("optins")
        genericRequest.addAuthorization(token)
        // JSON becomes the sent type that RequestPreparer receives below. The received type is not
        // set in this method.
        genericRequest.contentTypeSent = ContentType.JSON
        // The typeInfo carries the request's static type, so setBody can give the serializer that
        // exact type instead of relying on the runtime class.
        genericRequest.requestContent = TypedBody(typeInfo<EmailAcceptConditionsRequest>(), request)

        // The whole exchange runs inside this try. A returned value goes to successMaybe, and
        // anything thrown goes to the catch below.
        return try {
            successMaybe(
                withContext(Dispatchers.IO) {
                    // Build Ktor request
                    HttpRequestBuilder().apply {
                        // These values are copied to locals before url { } because inside that
                        // block the receiver is the URL builder, whose own host would shadow the
                        // request's.
                        val host = genericRequest.host
                        val segments = genericRequest.segmentsPath
                        val queries = genericRequest.queries
                        url {
                            this.host = host
                            // The scheme is forced to HTTPS and no port is set, so the scheme's
                            // default port applies.
                            protocol = URLProtocol.HTTPS
                            appendPathSegments(segments)
                            // Each query pair is appended rather than set, so a repeated name
                            // produces repeated parameters. This request adds no query pairs.
                            queries.forEach { parameters.append(it.first, it.second) }
                        }

                        // method
                        this.method = HttpMethodMapper.toKtorMethod(genericRequest.method)

                        // Both content types go to RequestPreparer.prepare, with the builder
                        // passed in twice. This happens before the headers and the body are
                        // applied.
                        val contentTypeReceived = genericRequest.contentTypeReceived
                        val contentTypeSent = genericRequest.contentTypeSent


                        // entity
                        RequestPreparer.prepare(
                            contentTypeReceived,
                            this,
                            contentTypeSent,
                            this
                        )

                        // headers
                        genericRequest.headers.forEach { (name, value) ->
                            this.header(HttpMethodMapper.toHeaderString(name), value)
                        }
                        // body
                        val requestBody = genericRequest.requestContent
                        // A null requestContent leaves the builder without a body.
                        if (requestBody != null) {
                            when (requestBody) {
                                is TypedBody<*> -> {
                                    // This is the branch this POST takes, because requestContent
                                    // was set to a TypedBody above.
                                    this.setBody(requestBody.content, requestBody.typeInfo)
                                }

                                is FormBody -> {
                                    // FormBody parameters are rebuilt into Ktor Parameters and
                                    // passed to FormEncoder together with the builder.
                                    FormEncoder.encode(
                                        Parameters.build {
                                            requestBody.parameters.forEach { (name, value) ->
                                                append(name, value)
                                            }
                                        },
                                        this,
                                        null
                                    )
                                }

                                is EmptyBody -> {
                                    // For EmptyBody, each entry in its parts list is appended to a
                                    // multipart form-data body.
                                    this.setBody(
                                        MultiPartFormDataContent(
                                            formData {
                                                requestBody.parts.forEach { append(it) }
                                            }
                                        )
                                    )
                                    // bodyType is left null, so the multipart content is treated
                                    // as ready-made outgoing content and not passed to a
                                    // serializer.
                                    this.bodyType = null
                                }
                            }
                        }
                    }
                        .let { ktorRequestBuilder ->
                            val ktorResponse: HttpResponse = HttpStatement(ktorRequestBuilder, client).execute()
                            // execute() runs outside this try. A failure while sending therefore
                            // skips ErrorReporter here and goes straight to the outer catch.
                            try {
                                // isSuccessful is Ktor's isSuccess, which is true for statuses 200
                                // through 299. For example, a 201 returns Unit, while a 404 throws
                                // ServerResponseException carrying the response.
                                when (ktorResponse.status.isSuccessful()) {
                                    true -> Unit
                                    false -> throw ServerResponseException(ktorResponse, "")
                                }
                            } catch (e: Exception) {
                                // Any exception here, including the ServerResponseException just
                                // thrown, is printed and then replaced by whatever
                                // ErrorReporter.report returns.
                                e.printStackTrace()
                                val error = e.let { ErrorReporter.report(it) }
                                // The reported value is what the outer catch classifies. It
                                // reaches the ResponseException branch only if report returns that
                                // type.
                                throw error
                            }
                        }
                }
            )
        } catch (e: Throwable) {
            // Rethrown so that cancelling the calling coroutine is not turned into an error
            // result.
            if (e is CancellationException) throw e
            // Every other failure is logged once here, before it is classified.
            Logger.logError(e)
            // Only a ResponseException carries a response to inspect. Anything else is wrapped
            // unchanged.
            if (e !is ResponseException) {
                errorMaybe(e)
            } else {
                // This try turns every failure during error extraction into errorMaybe, so nothing
                // thrown below escapes the method.
                try {
                    val response = e.response
                    val errorBody = try {
                        // A 401 throws AuthFailure before any body is read.
                        if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                        // For a success status, the body is decoded as the error. Any other
                        // status, for example 503, throws ServerResponseException and goes to the
                        // catch below.
                        when (response.status.isSuccessful()) {
                            true -> response.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Try to read the error from the JSON payload of the failure
                        val parsed = try {
                            // ErrorMapper.map may return null. When it returns a JSON element,
                            // that element is decoded with the shared configuration from
                            // JsonProvider.
                            exception.let { ErrorMapper.map(it) }?.let { jsonObject ->
                                val json = JsonProvider.getJson()
                                json.decodeFromJsonElement<Throwable>(jsonObject)
                            }
                        } catch (parseException: Exception) {
                            // A payload that fails to decode is treated the same as no payload.
                            null
                        }
                        // If no error was decoded, the exception passed through
                        // ErrorReporter.report is thrown and then wrapped by the catch at the end
                        // of this branch.
                        parsed ?: throw exception.let { ErrorReporter.report(it) }
                    }
                    // The error decoded from either the body or the payload becomes the failure
                    // value.
                    errorMaybe(errorBody)
                } catch (e: Throwable) {
                    // Catches whatever the extraction threw, including the reported exception from
                    // above, and turns it into the final error result.
                    errorMaybe<Unit>(e)
                }
            }
        }
    }

    override suspend fun getConditionsState(
        queryName: String,
        queryValue: String,
        token: String
    ): ApiResult<Throwable, OptinConditionStateResponse> {
        val client = HttpClientHolder.getClient()
        // getBaseHost is called outside the try here as well, so a missing setup throws to the
        // caller.
        val genericRequest = GenericRequest(getBaseHost(), HttpMethod.GET)
        genericRequest.addPathSegment("optins")
        // Segments are appended in call order, so the path is optins followed by latests.
        genericRequest.addPathSegment("latests")
        // Converting the single-entry map to a list yields exactly one pair for addQueries.
        genericRequest.addQueries(mapOf(queryName to queryValue).toList())
        genericRequest.addAuthorization(token)

        return try {
            successMaybe(
                withContext(Dispatchers.IO) {
                    // Build Ktor request
                    HttpRequestBuilder().apply {
                        // The request is built the same way as in acceptConditionsByEmail. Only
                        // the GenericRequest contents differ.
                        val host = genericRequest.host
                        val segments = genericRequest.segmentsPath
                        val queries = genericRequest.queries
                        url {
                            this.host = host
                            protocol = URLProtocol.HTTPS
                            appendPathSegments(segments)
                            queries.forEach { parameters.append(it.first, it.second) }
                        }

                        // method
                        this.method = HttpMethodMapper.toKtorMethod(genericRequest.method)

                        val contentTypeReceived = genericRequest.contentTypeReceived
                        val contentTypeSent = genericRequest.contentTypeSent


                        // entity
                        RequestPreparer.prepare(
                            contentTypeReceived,
                            this,
                            contentTypeSent,
                            this
                        )

                        // headers
                        genericRequest.headers.forEach { (name, value) ->
                            this.header(HttpMethodMapper.toHeaderString(name), value)
                        }
                        // body
                        val requestBody = genericRequest.requestContent
                        if (requestBody != null) {
                            when (requestBody) {
                                is TypedBody<*> -> {
                                    this.setBody(requestBody.content, requestBody.typeInfo)
                                }

                                is FormBody -> {
                                    FormEncoder.encode(
                                        Parameters.build {
                                            requestBody.parameters.forEach { (name, value) ->
                                                append(name, value)
                                            }
                                        },
                                        this,
                                        null
                                    )
                                }

                                is EmptyBody -> {
                                    this.setBody(
                                        MultiPartFormDataContent(
                                            formData {
                                                requestBody.parts.forEach { append(it) }
                                            }
                                        )
                                    )
                                    this.bodyType = null
                                }
                            }
                        }
                    }
                        .let { ktorRequestBuilder ->
                            val ktorResponse: HttpResponse = HttpStatement(ktorRequestBuilder, client).execute()
                            try {
                                // Here 401 is checked before the success test, so it raises
                                // AuthFailure inside this try instead of a
                                // ServerResponseException.
                                if (ktorResponse.status == HttpStatusCode.Unauthorized) {
                                    throw AuthFailure
                                }
                                when (ktorResponse.status.isSuccessful()) {
                                    // A 2xx body is decoded as OptinConditionStateResponse and
                                    // becomes the success value.
                                    true -> ktorResponse.body<OptinConditionStateResponse>()
                                    false -> throw ServerResponseException(ktorResponse, "")
                                }
                            } catch (e: Exception) {
                                // Any failure in this try, including a failed decode of a 2xx body
                                // or AuthFailure if it is an Exception, is printed here.
                                e.printStackTrace()
                                // Try to read a fallback value from the JSON payload of the failure
                                val fallback = try {
                                    // If ErrorMapper extracts a JSON payload that decodes as
                                    // OptinConditionStateResponse, that value is returned as a
                                    // success rather than an error.
                                    e.let { ErrorMapper.map(it) }?.let { jsonObject ->
                                        val json = JsonProvider.getJson()
                                        json.decodeFromJsonElement<OptinConditionStateResponse>(jsonObject)
                                    }
                                } catch (e2: Exception) {
                                    null
                                }
                                // The reported exception is thrown on to the outer catch only when
                                // no fallback decodes.
                                fallback ?: throw e.let { ErrorReporter.report(it) }
                            }
                        }
                }
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown here, as in acceptConditionsByEmail.
            if (e is CancellationException) throw e
            Logger.logError(e)
            // The classification matches acceptConditionsByEmail. Only the success type of the
            // error result differs.
            if (e !is ResponseException) {
                errorMaybe(e)
            } else {
                try {
                    val response = e.response
                    val errorBody = try {
                        // A 401 that reaches this branch throws AuthFailure again before any body
                        // is read.
                        if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                        when (response.status.isSuccessful()) {
                            true -> response.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Try to read the error from the JSON payload of the failure
                        val parsed = try {
                            // The payload is decoded as an error here, not as
                            // OptinConditionStateResponse as in the fallback above.
                            exception.let { ErrorMapper.map(it) }?.let { jsonObject ->
                                val json = JsonProvider.getJson()
                                json.decodeFromJsonElement<Throwable>(jsonObject)
                            }
                        } catch (parseException: Exception) {
                            null
                        }
                        // Without a decoded error, the reported exception is thrown and caught
                        // just below.
                        parsed ?: throw exception.let { ErrorReporter.report(it) }
                    }
                    errorMaybe(errorBody)
                } catch (e: Throwable) {
                    // The type argument sets the result's success type to
                    // OptinConditionStateResponse.
                    errorMaybe<OptinConditionStateResponse>(e)
                }
            }
        }
    }

    /**
     * Follows the same flow as acceptConditionsByEmail, but posts a UserAcceptConditionsRequest to
     * /optins. No response body is read on success.
     */
    override suspend fun acceptConditions(
        request: UserAcceptConditionsRequest,
        token: String
    ): ApiResult<Throwable, Unit> {
        val client = HttpClientHolder.getClient()
        // As in the other methods, the host is resolved before the try, so a missing setup throws
        // to the caller.
        val genericRequest = GenericRequest(getBaseHost(), HttpMethod.POST)
        genericRequest.addPathSegment("optins")
        genericRequest.addAuthorization(token)
        genericRequest.contentTypeSent = ContentType.JSON
        // The typeInfo is taken from UserAcceptConditionsRequest so setBody serializes with that
        // type.
        genericRequest.requestContent = TypedBody(typeInfo<UserAcceptConditionsRequest>(), request)

        return try {
            successMaybe(
                withContext(Dispatchers.IO) {
                    // Build Ktor request
                    HttpRequestBuilder().apply {
                        val host = genericRequest.host
                        val segments = genericRequest.segmentsPath
                        val queries = genericRequest.queries
                        url {
                            this.host = host
                            protocol = URLProtocol.HTTPS
                            appendPathSegments(segments)
                            queries.forEach { parameters.append(it.first, it.second) }
                        }

                        // method
                        this.method = HttpMethodMapper.toKtorMethod(genericRequest.method)

                        val contentTypeReceived = genericRequest.contentTypeReceived
                        val contentTypeSent = genericRequest.contentTypeSent


                        // entity
                        RequestPreparer.prepare(
                            contentTypeReceived,
                            this,
                            contentTypeSent,
                            this
                        )

                        // headers
                        genericRequest.headers.forEach { (name, value) ->
                            this.header(HttpMethodMapper.toHeaderString(name), value)
                        }
                        // body
                        val requestBody = genericRequest.requestContent
                        // requestContent was set just above, so the TypedBody branch applies.
                        if (requestBody != null) {
                            when (requestBody) {
                                is TypedBody<*> -> {
                                    this.setBody(requestBody.content, requestBody.typeInfo)
                                }

                                is FormBody -> {
                                    FormEncoder.encode(
                                        Parameters.build {
                                            requestBody.parameters.forEach { (name, value) ->
                                                append(name, value)
                                            }
                                        },
                                        this,
                                        null
                                    )
                                }

                                is EmptyBody -> {
                                    this.setBody(
                                        MultiPartFormDataContent(
                                            formData {
                                                requestBody.parts.forEach { append(it) }
                                            }
                                        )
                                    )
                                    this.bodyType = null
                                }
                            }
                        }
                    }
                        .let { ktorRequestBuilder ->
                            val ktorResponse: HttpResponse = HttpStatement(ktorRequestBuilder, client).execute()
                            // The status alone decides the result, and a 2xx body is never read.
                            // For example, a 204 still gives Unit.
                            try {
                                when (ktorResponse.status.isSuccessful()) {
                                    true -> Unit
                                    false -> throw ServerResponseException(ktorResponse, "")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // The non-2xx exception is printed and replaced by ErrorReporter's
                                // result before the outer catch sees it.
                                val error = e.let { ErrorReporter.report(it) }
                                throw error
                            }
                        }
                }
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown unchanged rather than being logged.
            if (e is CancellationException) throw e
            Logger.logError(e)
            // Errors that are not a ResponseException, such as the reported value when it is not
            // that type, are wrapped directly.
            if (e !is ResponseException) {
                errorMaybe(e)
            } else {
                try {
                    val response = e.response
                    val errorBody = try {
                        // A 401 becomes AuthFailure before any decoding.
                        if (response.status == HttpStatusCode.Unauthorized) throw AuthFailure
                        when (response.status.isSuccessful()) {
                            true -> response.body<Throwable>()
                            false -> throw ServerResponseException(response, "")
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Try to read the error from the JSON payload of the failure
                        val parsed = try {
                            // A JSON payload from ErrorMapper, when present, is decoded as the
                            // error with the shared configuration.
                            exception.let { ErrorMapper.map(it) }?.let { jsonObject ->
                                val json = JsonProvider.getJson()
                                json.decodeFromJsonElement<Throwable>(jsonObject)
                            }
                        } catch (parseException: Exception) {
                            null
                        }
                        // If neither the body nor the payload yields an error, the reported
                        // exception is thrown and wrapped below.
                        parsed ?: throw exception.let { ErrorReporter.report(it) }
                    }
                    errorMaybe(errorBody)
                } catch (e: Throwable) {
                    // Every failure in error extraction ends in this result, so the method returns
                    // instead of throwing.
                    errorMaybe<Unit>(e)
                }
            }
        }
    }
}
