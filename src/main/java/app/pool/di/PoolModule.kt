/*
 * Registers three Koin definitions into a given module: a per-request UserServiceHolder factory
 * and two view model definitions.
 */
package app.pool.di

import app.details.DetailsActionsViewModel
import app.model.PoolDetailsModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin definitions for the Pool screen.
 */
object PoolModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory(definition = DetailsViewModelFactory)
        module.viewModel(definition = PoolViewModelFactory)
        // The pool comes from the parameters passed at injection time, so callers must supply a
        // PoolDetailsModel; the other two arguments resolve by type.
        module.viewModel { (pool: PoolDetailsModel) -> DetailsActionsViewModel(pool, get(), get()) }
    }
}
