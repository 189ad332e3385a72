/*
 * Error step for registration: it reports the exception, then throws whatever
 * StackTraceRecovery.recover returns, so it never completes normally.
 */
package app.login.apple2

import app.recovery.StackTraceRecovery
import app.reporting.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector

class UserRegisterErrorCoroutine {
    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(
        collector: FlowCollector<*>,
        exception: Throwable
    ) {
        throw StackTraceRecovery.recover(ErrorReporter.report(exception))
    }
}
