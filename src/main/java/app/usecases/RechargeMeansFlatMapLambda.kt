package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.Pass
import com.google.android.gms.internal.ads.q30_2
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
            q30_2.p(
                remoteServices.getRechargeMeans(token, pass), collector
            )
        }
    }
