/*
 * Handles an error caught by a flow. When an analytics tracker is registered, it reports the
 * unwrapped API error's code and message with the enabled flag. It then always rethrows the error,
 * mapped through ErrorMapper and built by FailureFactory.
 */
package app.repository

import app.result.ApiErrors
import app.errors.ErrorMapper
import app.failures.FailureFactory
import app.result.ApiError
import app.tracking.AnalyticsHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

internal class RoutePlannerTrackersErrorHandler(val enabled: Boolean, completion: Continuation<Any?>?): SuspendLambda(3, completion), Function3<FlowCollector<*>, Throwable, Continuation<Unit>, Any?> {

    lateinit var error: Throwable

    override fun invoke(collector: FlowCollector<*>, error: Throwable, completion: Continuation<Unit>): Any? {
        // Each call gets a fresh instance that holds its own error, so calls never share the
        // lateinit field.
        val handler = RoutePlannerTrackersErrorHandler(enabled, completion as Continuation<Any?>)
        handler.error = error
        return handler.invokeSuspend(Result.success(Unit))
    }

	override fun invokeSuspend(value: Result<Any?>): Any? {
        val error = this.error
		val analytics = AnalyticsHolder.Analytics
        if (analytics != null) {
            val apiError = ApiErrors.unwrap(error) as? ApiError
            // A code such as "404" becomes 404, and a non-numeric or missing code becomes null.
            val code = apiError?.code?.toIntOrNull()
            analytics.reportTrackersError(code, (ApiErrors.unwrap(error) as? ApiError)?.message, enabled)
        }
        // This is thrown even when no tracker is registered, so the flow always fails with the
        // mapped failure.
        throw FailureFactory.create(ErrorMapper.map(error))
    }

}
