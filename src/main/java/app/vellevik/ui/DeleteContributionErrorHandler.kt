/*
 * Suspending error handler with the shape of a flow catch action: it maps the throwable, logs the
 * result's text through JsonUtils, and emits nothing.
 */
package app.vellevik.ui

import errors.mapError

import kotlinx.coroutines.flow.FlowCollector

import app.drawing.JsonUtils

internal class DeleteContributionErrorHandler : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Unit>,
        value: Throwable,
    ) {
        val message = mapError(value).toString()
        JsonUtils.log(message)
    }
}
