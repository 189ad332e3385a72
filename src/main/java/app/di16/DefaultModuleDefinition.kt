/*
 * Supplies the Koin module body that registers LoadingViewModel, built by ViewModelCreator.
 */
package app.di16

import app.loading.LoadingViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object DefaultModuleDefinition : Function1<Module, Unit> {
    /**
     * Being a factory, each lookup runs ViewModelCreator again and returns a new instance; the
     * null qualifier means LoadingViewModel is looked up by type alone.
     */
    override fun invoke(
        p1: Module
    ) {
        // Registers LoadingViewModel as a factory in the root scope
        p1.indexPrimaryType(FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = LoadingViewModel::class,
                null,
                definition = ViewModelCreator,
                kind = Kind.Factory,)),
        )
    }
}
