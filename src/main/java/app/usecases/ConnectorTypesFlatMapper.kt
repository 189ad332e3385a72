/*
 * Relays, into the outer collector, everything GetConnectorTypesInnerSuspend emits for a given
 * token and id.
 */
package app.usecases

import app.model.TokenModel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ConnectorTypesFlatMapper(
    public val repositories: RepositoryPair,
    public val id: Long,
) {

    /**
     * Runs as a flatMap step: each token builds a fresh cold flow, and emitAll suspends until that
     * flow completes.
     */
    suspend operator fun invoke(
        emit: FlowCollector<Any?>,
        it: TokenModel,
    ) = emit.emitAll(flow(
            GetConnectorTypesInnerSuspend(
                repositories,
                id,
                it,
            ),
        ),
    )
}
