package app.payment

import app.di13.ModuleHolder

/** The prices sheet's Koin definitions (its view model), loaded on first read. */
val loadPricesModules = lazy { ModuleHolder.module }
