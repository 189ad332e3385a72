package app.di.profile

import f8.DefinitionRegistry
import io.PasswordEditionViewModel
import kotlin.reflect.KClass
import o50.BeanDefinition
import o50.BeanKind
import app.usecases.FlowFactory
import q50.SingleInstanceFactory
import s50.ModuleBuilder
import t50.DefinitionParams
import v50.RootQualifiers
import w50.KoinScope

object ProfileModule : Function1<ModuleBuilder, Unit> {
    override fun invoke(module: ModuleBuilder) {
        val kind = BeanKind.Factory
        val qualifier = RootQualifiers.root
        // FlowFactory is bound to a definition that builds ChangePasswordUseCase, so a FlowFactory
        // lookup returns that use case. The bean kind is Factory, but SingleInstanceFactory wraps
        // it.
        module.add(
            SingleInstanceFactory(
                definition =
                    BeanDefinition(
                        qualifier,
                        FlowFactory::class as KClass<Any>,
                        ProfileServiceDefinition as Function2<KoinScope, DefinitionParams, Any>,
                        kind,
                    ),
            ),
        )

        // The view model goes through the registry instead of module.add, as the session view
        // model does.
        DefinitionRegistry.register(
            BeanDefinition(
                qualifier,
                PasswordEditionViewModel::class as KClass<Any>,
                ProfileViewModelDefinition as Function2<KoinScope, DefinitionParams, Any>,
                kind,
            ),
            module,
        )
    }
}
