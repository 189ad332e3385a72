package onboarding

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import screen.OnBoardActivityViewModel

/** Loads the onboarding's definitions once, on first read. */
val onBoardingModules = lazy {
    loadKoinModules(module { viewModel { OnBoardActivityViewModel() } })
}
