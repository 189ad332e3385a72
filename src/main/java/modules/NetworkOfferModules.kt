package modules

import app.report.di.DescriptionViewModelFactory
import app.repository.OfferDetails
import app.subscription.network.NetworkOfferState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/** The network offer screen's view model and its repository; reading [loadModules] loads them once. */
object NetworkOfferModules {
    val loadModules by lazy {
        GlobalContext.loadKoinModules(module {
            factory { OfferDetails(get()) }
            viewModel<NetworkOfferState>(definition = DescriptionViewModelFactory)
        }, false)
    }
}
