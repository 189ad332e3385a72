/*
 * Registers two factory definitions in the Koin module it is given: one under FlowFactory and one
 * under PasswordEditionViewModel, each built by a definition object in this package. Factory kind
 * means each lookup runs the definition again and returns a new instance.
 */
package app.di.profile

import io.PasswordEditionViewModel
import kotlin.reflect.KClass
import app.usecases.FlowFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object ProfileModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val kind = Kind.Factory
        // Used as each BeanDefinition's scope qualifier, which places both beans in the root
        // scope; the null after it leaves them without a name qualifier.
        val qualifier = named("_root_")
        // FlowFactory is bound to a definition that builds ChangePasswordUseCase, so a FlowFactory
        // lookup returns that use case. The bean kind is Factory, and FactoryInstanceFactory wraps
        // it.
        module.indexPrimaryType(
            FactoryInstanceFactory(beanDefinition =
                    BeanDefinition(
                        qualifier,
                        FlowFactory::class as KClass<Any>,
                        null,
                        ProfileServiceDefinition as Function2<Scope, ParametersHolder, Any>,
                        kind,
                    ),
            ),
        )

        // Indexed only by its primary type, so no secondary type resolves to this view model.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                qualifier,
                PasswordEditionViewModel::class as KClass<Any>,
                null,
                ProfileViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                kind,
            )))
    }
}
