/*
 * For each authenticated token, runs GetRechargeMeansInvokeLambda with the stored services, pass
 * and that token as a new cold flow, forwarding all its values into the collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.Pass
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

private class RechargeMeansFlatMapLambda(
        private val remoteServices: RemoteServices,
        private val pass: Pass
    ) {
        suspend inline operator fun invoke(  collector: FlowCollector<Any>,
            token: AuthenticatedTokenModel
        ) {
            collector.emitAll(flow(GetRechargeMeansInvokeLambda(remoteServices, pass, token)))
        }
    }
