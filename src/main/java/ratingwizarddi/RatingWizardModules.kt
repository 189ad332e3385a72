/*
 * Adds the rating wizard's Koin definitions to the global Koin context: eight view models and one
 * plain factory. Nothing is registered until `module` is first read. Reading its value runs
 * `loadKoinModules`, so a caller must read it before resolving any of these types.
 */
package ratingwizarddi

import app.koin.modules.CardViewModelFactory
import app.koin.modules.DashboardViewModelFactory
import app.koin.modules.DetailViewModelFactory
import app.koin.modules.HomeViewModelFactory
import app.koin.modules.LoginViewModelFactory
import app.koin.modules.ScreenViewModelFactory
import app.koin.modules.SearchViewModelFactory
import app.koin.modules.SettingsFactory
import app.koin.modules.SummaryViewModelFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/**
 * The rating wizard's view models and use cases, loaded into Koin on the first read of [module].
 */
object RatingWizardModules {
    /**
     * Kotlin's default `lazy` is synchronized, so even concurrent first reads load the module only
     * once; later reads just return Unit.
     */
    val module: Lazy<Unit> = lazy {
        GlobalContext.loadKoinModules(module {
            viewModel(definition = SearchViewModelFactory)
            viewModel(definition = DetailViewModelFactory)
            viewModel(definition = HomeViewModelFactory)
            viewModel(definition = LoginViewModelFactory)
            viewModel(definition = SummaryViewModelFactory)
            viewModel(definition = DashboardViewModelFactory)
            viewModel(definition = ScreenViewModelFactory)
            viewModel(definition = CardViewModelFactory)
            factory(definition = SettingsFactory)
        }, false)
    }
}
