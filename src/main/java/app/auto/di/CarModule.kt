package app.auto.di

import app.usecases.VehicleServiceHolder
import definitions.DefinitionFactories
import routes.RoutesViewModel
import settings.SettingsViewModel

class CarModule : Function1<s50.a_2, Unit> {
    override fun invoke(p1: s50.a_2) {
        // Registers each type as a singleton in the module passed in.
        val instance = DefinitionFactories.createSingle(
            o50.a_2(
                v50.b_2.e,
                VehicleServiceHolder::class,
                CoreRepositoryDefinition.instance,
                o50.c_2.Singleton
            ), p1
        )
        // When the module is marked createdAtStart, each singleton is also queued for eager
        // creation.
        val createdAtStart = p1.a
        if(createdAtStart) p1.c.add(instance)
        val definition = DefinitionFactories.createSingle(
            o50.a_2(
                v50.b_2.e,
                RoutesViewModel::class,
                RoutesViewModelDefinition.instance,
                o50.c_2.Singleton
            ), p1
        )
        // Must follow its registration so the queued entry refers to a definition already created.
        if(createdAtStart) p1.c.add(definition)
        val definition1 = DefinitionFactories.createSingle(
            o50.a_2(
                v50.b_2.e,
                SettingsViewModel::class,
                SettingsViewModelDefinition.instance,
                o50.c_2.Singleton
            ), p1
        )
        if(createdAtStart) p1.c.add(definition1)
    }
    companion object {
        val instance = CarModule()
    }
}
