package app.di.session

import f8.DefinitionRegistry
import kotlin.reflect.KClass
import o50.BeanDefinition
import o50.BeanKind
import plus.presentation.PlusViewModel
import s50.ModuleBuilder
import t50.DefinitionParams
import v50.RootQualifiers
import w50.KoinScope

/**
 * Registers PlusViewModel as a factory under the root qualifier, so each lookup creates a fresh
 * instance.
 */
object SessionModule : Function1<ModuleBuilder, Unit> {
    override fun invoke(module: ModuleBuilder) {
        val kind = BeanKind.Factory
        val qualifier = RootQualifiers.root
        // The casts widen the class and definition to Any so one registry call can accept every
        // bean type.
        DefinitionRegistry.register(
            BeanDefinition(
                qualifier,
                PlusViewModel::class as KClass<Any>,
                SessionViewModelDefinition as Function2<KoinScope, DefinitionParams, Any>,
                kind,
            ),
            module,
        )
    }
}
