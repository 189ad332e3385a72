package com.lorravo.core.utils.extensions.exceptions

/**
 * Thrown when code is used in a way its author ruled out: a developer error, not a runtime failure.
 */
class CodeException(message: String) : RuntimeException(message)
