/*
 * Gets tokens from an auth host by POSTing form-encoded grants to a "token" path and returns each
 * outcome as a Result. Every public method builds a GenericRequest on the host chosen by
 * getBaseHost, attaches a form body, and runs it on Dispatchers.IO through the client from
 * HttpClientHolder. Each method handles failures the same way: cancellation is rethrown, other
 * errors are logged, errors that are not HTTP response errors are returned unchanged, and HTTP
 * response errors become AuthFailure, a decoded JSON error, or whatever ErrorReporter produces.
 * MultiplatformUtils.settings must be set before any call, and CredentialsHolder.credentials
 * before every call except the refresh-token one.
 */
package wellerel

import com.lorravo.multiplatform.api.apis.community_auth.entities.AnonymousTokenEntity
import com.lorravo.multiplatform.api.apis.community_auth.entities.AuthenticatedTokenEntity
import com.lorravo.multiplatform.api.apis.community_auth.requests.ExternalTokenRequest
import com.lorravo.multiplatform.api.apis.community_auth.requests.GetTokenWithIdentifiersRequest
import config.CredentialsHolder
import app.result.AuthFailure
import app.result.Environment
import app.result.Logger2 as Logger
import app.result.SettingsDefaults
import errors.ErrorMapper
import io.ktor.http.HttpStatusCode as HttpStatusCodes
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.JsonProvider
import api.network.HttpMethod as RequestMethod
import api.network.addPathSegment
import api.network.execute
import multiplatform.MultiplatformUtils
import errors.ErrorReporter
import app.util.helpers.StatusCodes

/**
 * Holds no fields: every method reads the settings and credentials holders at call time, so values
 * set after construction apply to the next request.
 */
class WelleRelApi : WelleRelTokenApi {
    private fun getBaseHost(): String {
        // A missing settings object throws here, before any request is built. This runs outside
        // the try below, so the exception reaches the caller instead of becoming a Result.failure.
        val settings =
            MultiplatformUtils.settings ?: throw IllegalStateException(
                "MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests",
            )
        // Only DEV selects the first host; every other environment value falls through to the else
        // branch.
        return when (settings.environment) {
            Environment.DEV -> {
                "auth.example"
            }
            else -> {
                "auth-staging.example"
            }
        }
    }

    /**
     * Client-credentials grant: sends the client id and secret and no user identifiers.
     */
    override suspend fun getAnonymousToken(): Result<AnonymousTokenEntity> {
        val client: HttpClient = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(getBaseHost(), RequestMethod.POST)
        httpRequest.addPathSegment("token")
        // Checked after the request object exists but before any I/O. As with getBaseHost, a
        // missing value throws to the caller rather than returning a failure.
        val credentials =
            CredentialsHolder.credentials ?: throw IllegalStateException(
                "MultiplatformAPI is not initialized. You must call MultiplatformAPI.setup before making requests",
            )
        val parameters =
            listOf<Pair<String, String>>(
                Pair("grant_type", "client_credentials"),
                Pair("client_id", credentials.clientId),
                Pair("client_secret", credentials.clientSecret),
            )

        httpRequest.requestContent = HttpBody.FormBody(parameters)

        // Only the execute call is inside this try; errors in the setup above escape as
        // exceptions.
        return try {
            val data =
                withContext(Dispatchers.IO) {
                    client.execute<AnonymousTokenEntity>(httpRequest)
                }
            Result.success(data)
        } catch (e: Throwable) {
            // Rethrowing cancellation keeps coroutine cancellation working. If it were wrapped in
            // a Result, the caller would go on as if the request had merely failed.
            if (e is CancellationException) throw e
            Logger.logError(e)
            // Anything that is not an HTTP response error (timeouts, decoding of a success
            // body) is returned as is, skipping the mapping below.
            if (e !is ResponseException) {
                return Result.failure(e)
            }
            // The outer try turns anything thrown during mapping, including the reporter's result
            // at the end, into Result.failure. From here on the method returns a failure and does
            // not throw.
            try {
                val error: Throwable =
                    try {
                        val response = e.response
                        // Worked example for a 500 reply: the status is neither 401 nor a success,
                        // so a ServerResponseException with an empty message is thrown, caught
                        // below, printed, and passed to ErrorMapper.
                        when (response.status) {
                            HttpStatusCodes.Unauthorized -> {
                                // AuthFailure is thrown as an object instance. If it is an
                                // Exception, the catch just below sends it through the JSON
                                // mapping as well; otherwise the outer catch returns it directly.
                                throw AuthFailure
                            }
                            else -> {
                                if (StatusCodes.isSuccess(response.status)) {
                                    // A ResponseException that carries a success status has its
                                    // body decoded as the error itself. If that decoding throws an
                                    // Exception, the catch below handles it.
                                    response.call.body<Throwable>()
                                } else {
                                    throw ServerResponseException(response, "")
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Try to rebuild the error from a JSON payload; a failure here falls back to the reporter
                        val decoded: Throwable? =
                            try {
                                // If ErrorMapper returns null, decoding is skipped and decoded
                                // stays null. Any Exception thrown while decoding also leaves it
                                // null, and both cases end at the reporter.
                                ErrorMapper.map(exception)?.let {
                                    JsonProvider.json.decodeFromJsonElement<Throwable>(it)
                                }
                            } catch (ignored: Exception) {
                                null
                            }
                        // ErrorReporter.report returns the Throwable that is thrown here. The
                        // outer catch then wraps it, so the caller still receives a
                        // Result.failure.
                        decoded ?: throw ErrorReporter.report(exception)
                    }
                Result.failure(error)
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
    }

    /**
     * Password grant: sends the client credentials, the locale from SettingsDefaults, and the
     * request's identifier and password as the username and password fields. Errors are handled
     * exactly as in getAnonymousToken.
     */
    override suspend fun getTokenWithIdentifiers(request: GetTokenWithIdentifiersRequest): Result<AuthenticatedTokenEntity> {
        val client: HttpClient = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(getBaseHost(), RequestMethod.POST)
        httpRequest.addPathSegment("token")
        // Missing credentials throw to the caller here, before the identifier and password are
        // read.
        val credentials =
            CredentialsHolder.credentials ?: throw IllegalStateException(
                "MultiplatformAPI is not initialized. You must call MultiplatformAPI.setup before making requests",
            )
        val parameters =
            listOf<Pair<String, String>>(
                Pair("grant_type", "password"),
                Pair("client_id", credentials.clientId),
                Pair("client_secret", credentials.clientSecret),
                Pair("locale", SettingsDefaults.getLocale()),
                Pair("username", request.identifier),
                Pair("password", request.password),
            )

        httpRequest.requestContent = HttpBody.FormBody(parameters)

        return try {
            val data =
                withContext(Dispatchers.IO) {
                    client.execute<AuthenticatedTokenEntity>(httpRequest)
                }
            Result.success(data)
        } catch (e: Throwable) {
            // Cancellation escapes, and other errors that are not HTTP response errors come back
            // unchanged as in getAnonymousToken.
            if (e is CancellationException) throw e
            Logger.logError(e)
            if (e !is ResponseException) {
                return Result.failure(e)
            }
            try {
                val error: Throwable =
                    try {
                        val response = e.response
                        when (response.status) {
                            HttpStatusCodes.Unauthorized -> {
                                // A 401 on a password grant yields AuthFailure through the same
                                // path as the anonymous grant.
                                throw AuthFailure
                            }
                            else -> {
                                if (StatusCodes.isSuccess(response.status)) {
                                    response.call.body<Throwable>()
                                } else {
                                    throw ServerResponseException(response, "")
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Try to rebuild the error from a JSON payload; a failure here falls back to the reporter
                        val decoded: Throwable? =
                            try {
                                ErrorMapper.map(exception)?.let {
                                    JsonProvider.json.decodeFromJsonElement<Throwable>(it)
                                }
                            } catch (ignored: Exception) {
                                null
                            }
                        // As above, a response that ErrorMapper cannot turn into a decodable error
                        // ends as the reporter's Throwable, wrapped by the outer catch.
                        decoded ?: throw ErrorReporter.report(exception)
                    }
                Result.failure(error)
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
    }

    /**
     * Refresh-token grant: sends only the grant type and the given key, never the client id or
     * secret. This call therefore works even when CredentialsHolder.credentials is unset; it needs
     * only the settings that getBaseHost reads.
     */
    override suspend fun getAuthenticatedTokenByKey(key: String): Result<AuthenticatedTokenEntity> {
        val client: HttpClient = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(getBaseHost(), RequestMethod.POST)
        httpRequest.addPathSegment("token")
        // The key is sent as given. An empty or expired key still produces a request, and the
        // server's reply decides the outcome.
        val parameters =
            listOf<Pair<String, String>>(
                Pair("grant_type", "refresh_token"),
                Pair("refresh_token", key),
            )

        httpRequest.requestContent = HttpBody.FormBody(parameters)

        return try {
            val data =
                withContext(Dispatchers.IO) {
                    client.execute<AuthenticatedTokenEntity>(httpRequest)
                }
            Result.success(data)
        } catch (e: Throwable) {
            // Cancellation escapes here too; every other error follows the same path as in the
            // other grants.
            if (e is CancellationException) throw e
            Logger.logError(e)
            if (e !is ResponseException) {
                return Result.failure(e)
            }
            try {
                val error: Throwable =
                    try {
                        val response = e.response
                        when (response.status) {
                            // A 401 on refresh is reported as AuthFailure, the same as a rejected
                            // password or client credential.
                            HttpStatusCodes.Unauthorized -> {
                                throw AuthFailure
                            }
                            else -> {
                                if (StatusCodes.isSuccess(response.status)) {
                                    response.call.body<Throwable>()
                                } else {
                                    throw ServerResponseException(response, "")
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Try to rebuild the error from a JSON payload; a failure here falls back to the reporter
                        val decoded: Throwable? =
                            try {
                                ErrorMapper.map(exception)?.let {
                                    JsonProvider.json.decodeFromJsonElement<Throwable>(it)
                                }
                            } catch (ignored: Exception) {
                                null
                            }
                        decoded ?: throw ErrorReporter.report(exception)
                    }
                Result.failure(error)
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
    }

    /**
     * External-token grant: the path gets a second segment from request.endPoint, so an endPoint
     * of "x" targets token/x on the chosen host.
     */
    override suspend fun getTokenFromExternal(request: ExternalTokenRequest): Result<AuthenticatedTokenEntity> {
        val client: HttpClient = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(getBaseHost(), RequestMethod.POST)
        httpRequest.addPathSegment("token")
        // This segment is added after "token"; swapping the two calls would produce endPoint/token
        // instead.
        httpRequest.addPathSegment(request.endPoint)
        val credentials =
            CredentialsHolder.credentials ?: throw IllegalStateException(
                "MultiplatformAPI is not initialized. You must call MultiplatformAPI.setup before making requests",
            )
        // The external token travels as the external_token field, alongside the same client
        // credentials and locale as the password grant.
        val parameters =
            listOf<Pair<String, String>>(
                Pair("client_id", credentials.clientId),
                Pair("client_secret", credentials.clientSecret),
                Pair("locale", SettingsDefaults.getLocale()),
                Pair("grant_type", "external_token"),
                Pair("external_token", request.token),
            )

        httpRequest.requestContent = HttpBody.FormBody(parameters)

        return try {
            val data =
                withContext(Dispatchers.IO) {
                    client.execute<AuthenticatedTokenEntity>(httpRequest)
                }
            Result.success(data)
        } catch (e: Throwable) {
            // Cancellation escapes, and other errors that are not HTTP response errors come back
            // unchanged.
            if (e is CancellationException) throw e
            Logger.logError(e)
            if (e !is ResponseException) {
                return Result.failure(e)
            }
            try {
                val error: Throwable =
                    try {
                        val response = e.response
                        when (response.status) {
                            HttpStatusCodes.Unauthorized -> {
                                throw AuthFailure
                            }
                            else -> {
                                // A success status on a ResponseException has its body read as the
                                // error, the same as in the other three methods.
                                if (StatusCodes.isSuccess(response.status)) {
                                    response.call.body<Throwable>()
                                } else {
                                    throw ServerResponseException(response, "")
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // Try to rebuild the error from a JSON payload; a failure here falls back to the reporter
                        val decoded: Throwable? =
                            try {
                                ErrorMapper.map(exception)?.let {
                                    JsonProvider.json.decodeFromJsonElement<Throwable>(it)
                                }
                            } catch (ignored: Exception) {
                                null
                            }
                        // The reporter is the last fallback. Its Throwable is caught by the outer
                        // catch and returned as Result.failure.
                        decoded ?: throw ErrorReporter.report(exception)
                    }
                Result.failure(error)
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
    }
}
