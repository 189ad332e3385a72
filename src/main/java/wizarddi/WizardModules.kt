package wizarddi

import org.koin.core.context.loadKoinModules
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import wizardui.WizardViewModel

/** The coach-mark screen's view model, loaded into Koin on first use only. */
val wizardModules: Lazy<Unit> = lazy { loadKoinModules(module { viewModel { WizardViewModel() } }) }
