/*
 * Registers ChargesFactory in the given module as a factory definition for PhotoGalleryViewModel,
 * so each request builds a new instance.
 */
package feature.charges.di

import app.gallery.upload.PhotoGalleryViewModel
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.qualifier.named

internal object ChargesModule : Function1<Module, Unit> {

    override fun invoke(`$this$module`: Module) {
        val definition = BeanDefinition(
            named("_root_"),
            PhotoGalleryViewModel::class,
            null,
            ChargesFactory,
            Kind.Factory
        )
        // Indexing under the primary type lets lookups by PhotoGalleryViewModel find this factory.
        `$this$module`.indexPrimaryType(FactoryInstanceFactory(definition))
    }
}
