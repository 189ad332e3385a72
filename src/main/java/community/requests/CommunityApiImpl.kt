/*
 * Builds authenticated HTTP calls for users, vehicles, orders, invoices, passwords, sessions,
 * products, warning messages and pool photos, and turns their outcomes into either an ApiResult or
 * a Kotlin Result. Each method gets the host from getApiHost and builds a GenericRequest with path
 * pieces and the token, sometimes adding a locale, query or body. It then runs a request object on
 * Dispatchers.IO inside runCatching. Failures follow one shared ladder: log, treat 401 as
 * AuthFailure, decode client-error bodies, otherwise try ErrorMapper and fall back to
 * ErrorReporter. MultiplatformUtils.setup must have run first, or building any request throws.
 */
package community.requests

import api.network.JsonProvider
import io.ktor.http.HttpStatusCode
import api.network.StatusCodes
import com.lorravo.multiplatform.api.apis.community.entities.InvoiceEntity
import com.lorravo.multiplatform.api.apis.community.entities.InvoicesResponseEntity
import com.lorravo.multiplatform.api.apis.community.entities.OrderResponseEntity
import com.lorravo.multiplatform.api.apis.community.entities.PoolPhotoResponseEntity
import com.lorravo.multiplatform.api.apis.community.entities.ProductEntity
import com.lorravo.multiplatform.api.apis.community.entities.TelreFenEntity
import com.lorravo.multiplatform.api.apis.community.entities.UsernameEntity
import com.lorravo.multiplatform.api.apis.community.entities.WarningMessageEntity
import com.lorravo.multiplatform.api.apis.community.requests.CancelOrderRequest
import com.lorravo.multiplatform.api.apis.community.requests.ForgotPasswordRequest
import com.lorravo.multiplatform.api.apis.community.requests.GetAvailableUsernameRequest
import com.lorravo.multiplatform.api.apis.community.requests.StartTelreFenRequest
import com.lorravo.multiplatform.api.apis.community.requests.UpdatePasswordRequest
import app.result.ApiResult
import app.result.AuthFailure
import app.result.Environment
import app.result.Logger2
import errors.ErrorMapper
import io.ktor.http.HttpStatusCode as HttpStatusCodes
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpClientHolder
import api.network.HttpMethod
import api.network.addAuthorization
import api.network.addLocale
import api.network.addPathSegment as addSegments
import api.network.addQuery as addParams
import api.network.addPair as addRoute
import multiplatform.MultiplatformUtils
import errors.ErrorReporter

/**
 * Implements CommunityApiService with one suspend method per endpoint. The class holds no fields,
 * so each call reads the shared client from HttpClientHolder and the environment from
 * MultiplatformUtils at the moment it runs.
 */
internal class CommunityApiImpl : CommunityApiService
{
    // Sends DELETE for one vehicle of a user and yields Success with what execute returns, or
    // Failure with the mapped error. The request is built before runCatching, so an
    // IllegalStateException from getApiHost leaves the method instead of becoming a Failure.
    override suspend fun deleteVehicle(
        userId: Long,
        vehicleId: Long,
        token: String
    ): ApiResult<Throwable, Unit>
    {
        // Fetched on each call rather than kept in the class, so whatever client HttpClientHolder
        // holds at this moment is the one used.
        val client = HttpClientHolder.getClient()
        // The host depends on the current environment setting, and the method chosen here is the
        // verb the request object sends.
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.DELETE
        ).apply {
            // addRoute is the addPair extension imported under another name; here it pairs the
            // users segment with the numeric user id.
            addRoute("users", userId)
            addSegments("vehicles")
            // The string template gives a file-style segment, e.g. vehicleId 42 becomes "42.json".
            addSegments("$vehicleId.json")
            // The token is added to the request object itself, before that object is handed to
            // DeleteVehicleRequest.
            addAuthorization(token)
        }
        // runCatching catches anything thrown while the block runs, including a ResponseException
        // raised during execute. fold then maps both outcomes to ApiResult values.
        return runCatching {
            // Dispatchers.IO moves the network work off the caller's dispatcher, and the coroutine
            // suspends until the block returns or throws.
            withContext(Dispatchers.IO) {
                DeleteVehicleRequest(
                    client = client,
                    request = httpRequest
                ).execute()
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        // The outer try catches Throwable. Whatever the inner steps throw,
                        // including AuthFailure and the result of ErrorReporter.report, ends up as
                        // a Failure value instead of leaving the method.
                        try
                        {
                            // with(response) makes status and call refer to the HTTP response
                            // carried by the failure.
                            with(failure.response) {
                                try
                                {
                                    // 401 is checked before the client-error split, so an
                                    // unauthorized reply never has its body decoded. If
                                    // AuthFailure is an Exception, the inner catch takes it and
                                    // may replace it with a mapped or reported error. If it is
                                    // not, it goes straight to the outer catch. Both paths end in
                                    // a Failure.
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    // Splits the remaining statuses with
                                    // StatusCodes.isClientError. Accepted statuses have their body
                                    // read as the error, and every other status is rethrown so it
                                    // reaches the mapping path below.
                                    when (StatusCodes.isClientError(status))
                                    {
                                        // If reading the body throws, that exception falls to the
                                        // inner catch and goes through mapping and reporting
                                        // instead of escaping.
                                        true -> error(error = call.body<Throwable>())
                                        // Wrapping the response in ServerResponseException with an
                                        // empty message sends it to the same catch as other
                                        // errors, so mapping and reporting run for it too.
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    // Prints the trace in addition to the Logger2 entry already
                                    // written at the top of onFailure.
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        // ErrorMapper.map may return null, which skips decoding. A
                                        // non-null JSON element is decoded with the shared
                                        // JsonProvider.json into a Throwable.
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        // A decoding failure is swallowed, so it falls through to
                                        // reporting instead of replacing the original exception.
                                        null
                                    }
                                    // The exception goes to ErrorReporter.report only when no
                                    // error could be recovered. The Throwable that report returns
                                    // is thrown, and the outer catch turns it into the Failure.
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            // Last step of the ladder: AuthFailure, reported errors and anything
                            // else thrown above become Failure with that throwable.
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        // A failure that is not a ResponseException is returned as it is, without
                        // the 401 check, body decoding or mapping.
                        error(error = failure)
                    }
                }
            })
    }

    // Uses the same path and token as deleteVehicle but sends them as POST, so only the verb
    // differs between adding and removing a vehicle. Errors pass through the same ladder.
    override suspend fun addVehicle(
        userId: Long,
        vehicleId: Long,
        token: String
    ): ApiResult<Throwable, Unit>
    {
        // The client is read fresh here too, in the same way as in deleteVehicle.
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.POST
        ).apply {
            addRoute("users", userId)
            addSegments("vehicles")
            // Vehicle id 42 again yields "42.json", the same segment deleteVehicle builds.
            addSegments("$vehicleId.json")
            addAuthorization(token)
        }
        // The result of AddVehicleRequest.execute is wrapped in Success, and any throw inside the
        // block goes to the shared failure handling.
        return runCatching {
            withContext(Dispatchers.IO) {
                AddVehicleRequest(
                    client = client,
                    request = httpRequest
                ).execute()
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    // The unauthorized check again comes first, ahead of the
                                    // client-error split.
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        // Decoding uses the same shared Json instance as every
                                        // other method, so its configuration applies here too.
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })
    }

    // Lists orders for one user, who is picked by a query parameter rather than a path id. The
    // outcome is a Kotlin Result instead of an ApiResult, so callers read it with isSuccess,
    // getOrNull or exceptionOrNull.
    override suspend fun getOrders(
        userId: Long,
        token: String
    ): Result<OrderResponseEntity>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.GET
        ).apply {
            // The path holds only the orders segment, and the user filter comes from the query
            // below.
            addSegments("orders")
            addAuthorization(token)
            // The Long is sent as text, e.g. userId 7 gives the pair user_id to "7".
            addParams("user_id" to userId.toString())
        }
        // Same runCatching and IO switch as the ApiResult methods, but fold feeds Result.success
        // and Result.failure.
        return runCatching {
            withContext(Dispatchers.IO) {
                OrdersRequest(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        // Client-error bodies become Result.failure here, in the
                                        // place of the ApiResult Failure used by the other
                                        // methods.
                                        true -> Result.failure(call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    // A recovered error becomes Result.failure. Otherwise the
                                    // reported throwable is thrown and the outer catch wraps it.
                                    parsedError?.let { Result.failure(it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            // Anything thrown in the ResponseException branch ends as
                            // Result.failure, so this method returns instead of throwing.
                            Result.failure(throwable)
                        }
                    }
                    else ->
                    {
                        // Any failure that is not a ResponseException is passed through unchanged
                        // inside Result.failure.
                        Result.failure(failure)
                    }
                }
            })
    }

    // Deletes the account with a POST to a delete.json segment under the user, not with HTTP
    // DELETE. The outcome is an ApiResult of Unit.
    override suspend fun deleteUser(
        userId: Long,
        token: String
    ): ApiResult<Throwable, Unit>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.POST
        ).apply {
            addRoute("users", userId)
            // This segment follows the users route pair, so the user id is part of the path.
            addSegments("delete.json")
            addAuthorization(token)
        }
        return runCatching {
            withContext(Dispatchers.IO) {
                // Whatever DeleteUserRequest yields is what onSuccess wraps in Success.
                DeleteUserRequest(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    // The 401 handling matches the other methods, so an expired
                                    // token surfaces the same way here.
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })

    }

    // Fetches one invoice by its string id. addLocale is used here and in getInvoices, and no
    // other method in this class calls it.
    override suspend fun getInvoice(
        invoiceId: String,
        token: String
    ): ApiResult<Throwable, InvoiceEntity>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.GET
        ).apply {
            addSegments("invoices")
            // invoiceId goes in as its own segment with no .json suffix, unlike the user-scoped
            // invoice list.
            addSegments(invoiceId)
            addAuthorization(token)
            // The locale is added last, after the token. It is part of the request before it runs.
            addLocale()
        }
        return runCatching {
            withContext(Dispatchers.IO) {
                // getInvoiceCoroutine receives the finished request, and its result becomes the
                // InvoiceEntity wrapped in Success.
                getInvoiceCoroutine(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })
    }

    // Pages through a user's invoices and reports through Kotlin's Result. The page number is sent
    // as text, e.g. page 3 gives the pair page to "3".
    override suspend fun getInvoices(
        userId: Long,
        page: Long,
        token: String
    ): Result<InvoicesResponseEntity>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.GET
        ).apply {
            addRoute("users", userId)
            // The list lives under the users route as invoices.json, while a single invoice is
            // fetched from the top-level invoices segment.
            addSegments("invoices.json")
            addAuthorization(token)
            addLocale()
            addParams("page" to page.toString())
        }
        return runCatching {
            withContext(Dispatchers.IO) {
                // The value getInvoicesCoroutine returns is handed to Result.success unchanged.
                getInvoicesCoroutine(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        // Client-error bodies are decoded and returned as
                                        // Result.failure, matching getOrders.
                                        true -> Result.failure(call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { Result.failure(it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            Result.failure(throwable)
                        }
                    }
                    else ->
                    {
                        Result.failure(failure)
                    }
                }
            })
    }

    // Changes the password with a form POST. The form is built before the request, and
    // old_password is included only when the caller supplied the current password.
    override suspend fun updatePassword(
        request: UpdatePasswordRequest,
        token: String
    ): ApiResult<Throwable, Unit>
    {
        // The list starts with new_password, so that pair is always sent. E.g. a null
        // currentPassword gives one pair, and a non-null one gives two, with new_password first.
        val updatePasswordFormParam = mutableListOf("new_password" to request.newPassword)
        // let runs only for a non-null currentPassword, so a null value leaves the key out
        // entirely instead of sending an empty value.
        request.currentPassword?.let { updatePasswordFormParam += "old_password" to it }
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.POST
        ).apply {
            addSegments("users")
            addSegments("change_password.json")
            addAuthorization(token)
        }
        // The body is set after apply and before runCatching, so it is part of the request when
        // UpdatePasswordRequest2 executes. contentTypeSent is left unchanged for this form body,
        // unlike the JSON bodies in cancelOrder and startTelreFen.
        httpRequest.requestContent = HttpBody.FormBody(parameters = updatePasswordFormParam)
        return runCatching {
            withContext(Dispatchers.IO) {
                // execute runs inside the IO block, so its exceptions reach the failure ladder.
                UpdatePasswordRequest2(
                    client = client,
                    request = httpRequest
                ).execute()
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })

    }

    // Cancels an order with PATCH, addressed by the orders route with orderId and carrying the
    // CancelOrderRequest as a JSON body.
    override suspend fun cancelOrder(
        orderId: Long,
        token: String,
        request: CancelOrderRequest
    ): ApiResult<Throwable, Unit>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.PATCH
        ).apply {
            addRoute("orders", orderId)
            addAuthorization(token)
        }
        // The content type is marked JSON so that the TypedBody below is sent as JSON. Both are
        // set before the request runs.
        httpRequest.contentTypeSent = ContentType.JSON
        // typeInfo<CancelOrderRequest>() captures the body's type, so it can be serialized as that
        // type when the request is sent.
        httpRequest.requestContent = HttpBody.TypedBody(typeInfo<CancelOrderRequest>(), request)
        return runCatching {
            withContext(Dispatchers.IO) {
                // CancelOrderRequest2 receives the request with its body already attached.
                CancelOrderRequest2(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })
    }

    // Starts a session for a user by POSTing a JSON StartTelreFenRequest to the sessions segment.
    // It returns the TelreFenEntity produced by execute.
    override suspend fun startTelreFen(
        userId: Long,
        request: StartTelreFenRequest,
        token: String
    ): ApiResult<Throwable, TelreFenEntity>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.POST
        ).apply {
            addRoute("users", userId)
            addSegments("sessions")
            addAuthorization(token)
        }

        // Set apart from apply, like the body, but still before runCatching, so both are present
        // when StartTelreFenRequest2 runs.
        httpRequest.contentTypeSent = ContentType.JSON
        // The body carries the caller's request object with its type captured by typeInfo, in the
        // same way as cancelOrder.
        httpRequest.requestContent = HttpBody.TypedBody(typeInfo<StartTelreFenRequest>(), request)

        return runCatching {
            withContext(Dispatchers.IO) {
                // !! turns a null from execute into a NullPointerException inside runCatching.
                // That exception is not a ResponseException, so it comes back as Failure holding
                // that exception.
                StartTelreFenRequest2(
                    client = client,
                    request = httpRequest
                ).execute()!!
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    // A 401 while starting a session takes the same path as
                                    // everywhere else.
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })
    }

    // Reads one product. The orders segment is added before the products route, so the product is
    // addressed under orders.
    override suspend fun getProduct(
        productId: Long,
        token: String
    ): ApiResult<Throwable, ProductEntity>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.GET
        ).apply {
            addSegments("orders")
            // addRoute pairs the products segment with the numeric productId.
            addRoute("products", productId)
            addAuthorization(token)
        }
        return runCatching {
            withContext(Dispatchers.IO) {
                // getProductContinuation yields the ProductEntity that onSuccess wraps.
                getProductContinuation(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })
    }

    // Stops one session for a user with a POST whose path ends in a stop segment after the session
    // id. No body is set.
    override suspend fun stopTelreFen(
        userId: Long,
        sessionId: String,
        token: String
    ): ApiResult<Throwable, Unit>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.POST
        ).apply {
            addRoute("users", userId)
            addSegments("sessions")
            // sessionId is a String and is added as a segment as given, unlike the numeric ids
            // passed through addRoute.
            addSegments(sessionId)
            addSegments("stop")
            addAuthorization(token)
        }

        return runCatching {
            withContext(Dispatchers.IO) {
                // StopTelreFenRequest is given the request without a body or content type.
                StopTelreFenRequest(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })
    }

    // Requests a password reset with a form POST. The form holds one pair whose key is email,
    // filled from request.identifier.
    override suspend fun forgotPassword(
        request: ForgotPasswordRequest,
        token: String
    ): ApiResult<Throwable, Unit>
    {
        val client = HttpClientHolder.getClient()

        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.POST
        ).apply {
            addSegments("users")
            addSegments("forgot_password.json")
            addAuthorization(token)
        }
        // The key is email whatever the identifier holds, and the value is copied as is.
        val forGotPasswordFormParam = mutableListOf("email" to request.identifier)
        // Set after the request is built and before it runs. As in updatePassword, no content type
        // is set for the form body.
        httpRequest.requestContent = HttpBody.FormBody(parameters = forGotPasswordFormParam)

        return runCatching {
            withContext(Dispatchers.IO) {
                ForgotPasswordRequest2(
                    client = client,
                    request = httpRequest
                ).execute()
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })
    }

    // Asks for a username under users/username.json, passing the email as a query parameter, and
    // returns a UsernameEntity.
    override suspend fun getAvailableUsername(
        request: GetAvailableUsernameRequest,
        token: String
    ): ApiResult<Throwable, UsernameEntity>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.GET
        ).apply {
            addSegments("users")
            addSegments("username.json")
            addAuthorization(token)
            // The email travels in the query of a GET, not in a body.
            addParams("email" to request.email)
        }

        return runCatching {
            withContext(Dispatchers.IO) {
                // availableUsernameRequest runs on the IO dispatcher like the others, and its
                // result becomes the UsernameEntity wrapped in Success.
                availableUsernameRequest(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })
    }

    // Fetches the warning messages of one network. The success value is a list of
    // WarningMessageEntity.
    override suspend fun getWarningMessages(
        networkId: Long,
        token: String
    ): ApiResult<Throwable, List<WarningMessageEntity>>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.GET
        ).apply {
            // The networks route pair comes first, so the messages are addressed per network id.
            addRoute("networks", networkId)
            addSegments("warning_messages.json")
            addAuthorization(token)
        }
        return runCatching {
            withContext(Dispatchers.IO) {
                // The list produced by getWarningMessagesContinuation is wrapped in Success as a
                // whole.
                getWarningMessagesContinuation(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })

    }

    // GETs the photos.json segment under the pool route for poolId and returns a
    // PoolPhotoResponseEntity.
    override suspend fun getVelnoVo(
        poolId: Long,
        token: String
    ): ApiResult<Throwable, PoolPhotoResponseEntity>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.GET
        ).apply {
            // The segment name here is pool, as written. The route pair takes the numeric poolId.
            addRoute("pool", poolId)
            addSegments("photos.json")
            addAuthorization(token)
        }

        return runCatching {
            withContext(Dispatchers.IO) {
                // VelnoVoRequest receives the built request, and its result is wrapped in Success.
                VelnoVoRequest(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { success(result = it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        true -> error(error = call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { error(error = it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            error(error = throwable)
                        }
                    }
                    else ->
                    {
                        error(error = failure)
                    }
                }
            })
    }

    // Requests the user's sessions filtered by is_still_active and returns a list of
    // TelreFenEntity in Kotlin's Result.
    override suspend fun getRemoteCharges(
        userId: Long,
        token: String
    ): Result<List<TelreFenEntity>>
    {
        val client = HttpClientHolder.getClient()
        val httpRequest = GenericRequest(
            host = getApiHost(),
            method = HttpMethod.GET
        ).apply {
            addRoute("users", userId)
            // The same sessions segment as startTelreFen, read here with GET instead of POST.
            addSegments("sessions")
            addAuthorization(token)
            // The value is the literal string "true", so this call always asks for the active
            // filter and takes no flag from the caller.
            addParams("is_still_active" to "true")
        }
        return runCatching {
            withContext(Dispatchers.IO) {
                activeChargesRequest(
                    client = client,
                    request = httpRequest
                )
            }
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { failure ->
                Logger2.logError(failure)
                when (failure)
                {
                    is ResponseException ->
                    {
                        try
                        {
                            with(failure.response) {
                                try
                                {
                                    if (status == HttpStatusCode.Unauthorized) throw AuthFailure
                                    when (StatusCodes.isClientError(status))
                                    {
                                        // Client-error bodies become Result.failure, as in the
                                        // other Result-returning methods.
                                        true -> Result.failure(call.body<Throwable>())
                                        false -> throw ServerResponseException(this, "")
                                    }
                                }
                                catch (exception: Exception)
                                {
                                    exception.printStackTrace()
                                    // Recover a typed error from the failure's payload, else report it
                                    val parsedError = try
                                    {
                                        ErrorMapper.map(exception)?.let { JsonProvider.json.decodeFromJsonElement<Throwable>(it) }
                                    }
                                    catch (parseException: Exception)
                                    {
                                        null
                                    }
                                    parsedError?.let { Result.failure(it) } ?: throw ErrorReporter.report(exception)
                                }
                            }
                        }
                        catch (throwable: Throwable)
                        {
                            Result.failure(throwable)
                        }
                    }
                    else ->
                    {
                        Result.failure(failure)
                    }
                }
            })
    }

    // Holds the host lookup used by every method above. It reads the settings fresh on each
    // request.
    companion object
    {
        // @JvmStatic makes getApiHost callable from Java as a static method of CommunityApiImpl.
        @JvmStatic
        fun getApiHost(): String
        {
            // The settings stay null until MultiplatformUtils.setup runs. The throw happens while
            // the request is being built, outside runCatching, so callers get the exception
            // instead of a Failure.
            val settings = MultiplatformUtils.settings
                ?: throw IllegalStateException(
                    "MultiplatformUtils is not initialized." +
                    " You must call MultiplatformUtils.setup before making requests"
                )
            // Only Environment.DEV maps to api.service.example. Every other environment value
            // falls to the else branch and gets api-test.service.example.
            return when (settings.environment)
            {
                Environment.DEV -> "api.service.example"
                else -> "api-test.service.example"
            }
        }
    }
}

/**
 * File-private helper that wraps a value in ApiResult.Success with Throwable as the error type. It
 * lets the onSuccess lambdas infer the result type from the value.
 */
private fun <T> success(result: T): ApiResult<Throwable, T> = ApiResult.Success(result)

/**
 * Builds ApiResult.Failure. The standard library's error takes a parameter named message, so the
 * named argument error = at the call sites can only resolve to this helper, which returns a value
 * instead of throwing.
 */
private fun <T> error(error: Throwable): ApiResult<Throwable, T> = ApiResult.Failure(error)
