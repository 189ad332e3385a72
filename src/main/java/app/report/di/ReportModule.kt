/*
 * Binds the offer-details repository as a factory, built anew on each lookup, and two network view
 * models as Android view models, each built by its own factory lambda.
 */
package app.report.di

import app.subscription.network.NetworkOfferState
import app.subscription.network.NetworkSubscriptionVM
import app.repository.OfferDetails as OfferDetailsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

val ReportModule: ModuleDeclaration = {
    factory<OfferDetailsRepository>(definition = ReportViewModelFactory)
    viewModel<NetworkSubscriptionVM>(definition = ReportCreateFactory)
    viewModel<NetworkOfferState>(definition = DescriptionViewModelFactory)
}
