/*
 * Builds NetworkOfferState from a String id, the first Koin parameter, and one scoped dependency.
 */
package app.report.di

import app.subscription.network.NetworkOfferState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DescriptionViewModelFactory = { io: Scope, r: ParametersHolder ->
    val (id: String) = r
    NetworkOfferState(id, io.get())
}
