/*
 * Fills a Koin module with two factory definitions under the root qualifier. The first is looked
 * up by the StringFlowSource type and built by ViewModelDefinitionFactory. The second is the
 * forgot-password view model, built by ViewModelArgsFactory. Because the kind is Factory, each
 * lookup builds a new instance. The view model pulls StringFlowSource from the scope, so it
 * depends on the first definition being registered.
 */
package app.di4

import forgotpassword.ForgotPasswordDialogVM as ForgotPasswordViewModel
import app.usecases.StringFlowSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

object ModuleDefinition :
    Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val kind = Kind.Factory
        val rootQualifier: StringQualifier = named("_root_")
        val beanDefinition =
            BeanDefinition<StringFlowSource>(
                rootQualifier,
                StringFlowSource::class,
                null,
                ViewModelDefinitionFactory,
                kind
            )
        module.indexPrimaryType(FactoryInstanceFactory(beanDefinition))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition<ForgotPasswordViewModel>(
                rootQualifier,
                ForgotPasswordViewModel::class,
                null,
                ViewModelArgsFactory,
                kind
            )))
    }
}
