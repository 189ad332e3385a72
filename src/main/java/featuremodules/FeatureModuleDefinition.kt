package featuremodules

import org.koin.core.module.Module

/**
 * The definitions of the features whose screens load no module of their own: onboarding
 * (app.di11), the Tesla link (app.di15), app.di18's view model, forgot password (app.di4) and the
 * invoices (injection). App.onCreate loads them with the app's modules.
 */
val FeatureModuleDefinition: Module.() -> Unit = {
    app.di11.ModuleDefinition(this)
    app.di15.KoinModuleDefinition(this)
    app.di18.AppModuleDefinition(this)
    app.di4.ModuleDefinition(this)
    injection.AppModule.instance(this)
}
