package app.payment

import di2.ClientViewModelFactory
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

// The charge detail screen's view model, loaded into Koin on the first call only.
private val chargeDetailsModules: Unit by lazy { loadKoinModules(module { factory(definition = ClientViewModelFactory) }) }

fun injectChargeDetailsModules() = chargeDetailsModules
