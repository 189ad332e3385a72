package feature.charges.di

import app.di.koin.BeanDefinition
import app.di.koin.BeanKind
import app.di.koin.DefinitionRegistry
import v50.RootQualifiers
import app.gallery.upload.PhotoGalleryViewModel
import org.koin.core.module.Module

internal object ChargesModule : Function1<Module, Unit> {

    override fun invoke(`$this$module`: Module) {
        // Factory kind gives each request a new view model built by ChargesFactory.
        val definition = BeanDefinition(
            RootQualifiers.anyQualifier,
            PhotoGalleryViewModel::class,
            ChargesFactory,
            BeanKind.Factory
        )
        // Registration only happens when this module lambda runs inside a module declaration.
        DefinitionRegistry.register(definition, `$this$module`)
    }
}
