package com.lorravo.core.utils.extensions.exceptions

import app.failure.Failure

/** A developer error: the code was used in a way it does not support. */
class CodeException(message: String) : Exception(message)

/** The server answered with an error_message; carries the HTTP code and the raw body. */
class ServerException(val code: Int, message: String, val body: String) : Exception(message)

class NotFoundException : Exception()

class NoInternetException : Exception()

/** An expected outcome that ends a flow without being an error to show. */
object ExpectedException : Exception()

/** Carries a failure that is already known. */
class FailureException(val failure: Failure) : Exception(failure.message)

class ExpectedFailure : Failure()
class NoInternetFailure : Failure()
class NotFoundFailure : Failure()
class UnexpectedFailure(message: String?) : Failure(message)
class JSONFailure(message: String?) : Failure(message)
class NetworkServerFailure(message: String?) : Failure(message)
class NetworkConnectivityFailure(message: String?) : Failure(message)
class ResolvableFailure(val resolution: Any?) : Failure()

class EmptyBodyException : Exception()
