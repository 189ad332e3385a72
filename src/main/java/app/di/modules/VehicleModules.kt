/*
 * Lazily builds a Koin module; the first read of vehicleModule.value loads the account use-case
 * factories and UserAccountActivityVM into the global context.
 */
package app.di.modules

import app.account.UserAccountActivityVM
import account.AndroidDeleteUserUC
import account.UpdateUserUC
import app.usecases.DeleteUserUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

// Registers the vehicle definitions with the global Koin context on first access.
val vehicleModule = lazy {
    loadKoinModules(
        module {
            // Factories build a new instance per injection, and each get() is resolved from the
            // Koin context.
            factory { DeleteUserUseCase(get(),get()) }
            factory { AndroidDeleteUserUC(get(),get()) }
            factory { UpdateUserUC(get(),get(),get()) }

            viewModel { UserAccountActivityVM(get(),get()) }
        }
    )
}
