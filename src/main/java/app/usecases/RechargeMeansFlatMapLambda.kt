package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.Pass
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector

private class RechargeMeansFlatMapLambda(
        private val remoteServices: RemoteServices,
        private val pass: Pass
    ) {
        /**
         * Runs once per authenticated token; every token re-fetches recharge means for the same
         * pass and forwards them to collector.
         */
        suspend inline operator fun invoke(  collector: FlowCollector<GetRechargeMeansUCResponse>,
            token: AuthenticatedTokenModel
        ) {
            collector.emitAll(remoteServices.getRechargeMeans(token, pass))
        }
    }
