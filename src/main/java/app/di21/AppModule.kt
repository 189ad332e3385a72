/*
 * Declares the Koin module body, registering one view model definition that VIEW_MODEL_CREATOR
 * builds.
 */
package app.di21

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

val AppModule: ModuleDeclaration = {
    viewModel(definition = VIEW_MODEL_CREATOR)
}
