/*
 * Emits, as one flow value, whatever service.getTokenWithApple returns for params; any exception
 * it throws reaches the collector.
 */
package app.usecases

import kotlinx.coroutines.flow.FlowCollector

public class AppleTokenFetcher(
    private val service: GetAuthenticatedTokenWithAppleUC,
    private val params: String
) : suspend (FlowCollector<Any?>) -> Unit {
    public override suspend operator fun invoke(upstream: FlowCollector<Any?>) {
        upstream.emit(service.getTokenWithApple(params))
    }
}
