package app.failure

/**
 * What went wrong, as the screens tell the user; made from a Throwable by toFailure.
 */
abstract class Failure(val message: String? = null)
