/*
 * For each upstream authenticated token, builds a fresh stop continuation from the stored stop
 * request. It then runs that continuation against the same collector, so the stop call always uses
 * the latest credentials.
 */
package telrefen

import app.charging.model.TelreFenModel
import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector

internal class StopTelreFenFlatMap(
    private val deps: StopTelreFenDeps,
    private val request: TelreFenModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<StopTelreFenResponse>,
        upstreamValue: AuthenticatedTokenModel
    ) {
        StopTelreFenContinuation(
            deps = deps,
            request = upstreamValue,
            stopRequest = request
        ).invoke(
            collector = collector
        )
    }
}
