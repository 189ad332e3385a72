package app.di4

import app.di.DefinitionRegistry
import forgotpassword.ForgotPasswordViewModel
import app.usecases.StringFlowSource

object ModuleDefinition :
    Function1<s50.a_2, Unit> {
    override fun invoke(module: s50.a_2) {
        // Both definitions use the factory kind, so each lookup makes a new instance.
        val kind = o50.c_2.Factory
        // Both definitions share the root qualifier.
        val rootQualifier: u50.b_2 = v50.b_2.e
        val beanDefinition =
            o50.a_2<StringFlowSource>(
                rootQualifier,
                StringFlowSource::class,
                ViewModelDefinitionFactory,
                kind
            )
        // StringFlowSource is added first; ForgotPasswordViewModel resolves it as its error
        // handler.
        module.a(q50.a_2(beanDefinition))
        DefinitionRegistry.register(
            o50.a_2<ForgotPasswordViewModel>(
                rootQualifier,
                ForgotPasswordViewModel::class,
                ViewModelArgsFactory,
                kind
            ), module
        )
    }
}
