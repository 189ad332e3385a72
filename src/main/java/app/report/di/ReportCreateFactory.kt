/*
 * Builds a NetworkSubscriptionVM from an OfferModel passed as the first Koin parameter, resolving
 * its other three arguments from the scope by type.
 */
package app.report.di

import app.subscription.network.NetworkSubscriptionVM
import app.offer.OfferModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ReportCreateFactory = { io: Scope, r: ParametersHolder ->
    val (offer: OfferModel) = r
    NetworkSubscriptionVM(
        offer,
        io.get(),
        io.get(),
        io.get()
    )
}
