package app.di15

import tesla.link.TeslaLinkViewModel

/**
 * Registers TeslaLinkViewModel as a factory, so each request yields a new instance.
 */
object KoinModuleDefinition : Function1<s50.a_2, Unit> {

    override fun invoke(moduleBuilder: s50.a_2) {

        f8.b_2.b(
            o50.a_2(v50.b_2.e, TeslaLinkViewModel::class, ViewModelCreator, o50.c_2.Factory),
            moduleBuilder,
        )
    }
}
