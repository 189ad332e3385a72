/*
 * Reports an error and rethrows the throwable converted from that report.
 */
package app.pool2

import common.CommonUtils
import errors.ErrorReporter

class PoolContributionErrorHandler {

    suspend fun handle(error: Throwable) {
        val customError = ErrorReporter.report(error)
        throw CommonUtils.toThrowable(customError)
    }
}
