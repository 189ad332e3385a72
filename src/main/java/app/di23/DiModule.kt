/*
 * Declares Koin factory bindings for ContributionStore, SavedContributionsPage and
 * VelleVikViewModel, with each built anew per request by its factory lambda.
 */
package app.di23

import app.vellevik.ui.VelleVikViewModel
import app.vellevik.ui.SavedContributionsPage
import feature.contribution.ContributionStore
import org.koin.core.module.Module

val DiModule: Module.() -> Unit = {
    factory<ContributionStore>(null, PresenterFactory.Instance)
    factory<SavedContributionsPage>(null, ViewModelFactory.Instance)
    factory<VelleVikViewModel>(null, SecondaryViewModelFactory.Instance)
}
