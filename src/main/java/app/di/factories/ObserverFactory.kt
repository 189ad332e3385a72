package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.CollectionService
import app.usecases.DataRepository
import app.usecases.DataSourceConverterPair

/**
 * Builds DataSourceConverterPair; p2 is ignored.
 */
object ObserverFactory : Function2<KoinScope, DefinitionParams, DataSourceConverterPair> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): DataSourceConverterPair {
        // CollectionService first, DataRepository second, matching the constructor's positional
        // parameters.
        return DataSourceConverterPair(
            p1.get(
                null,
                CollectionService::class,
                null
            ),
            p1.get(
                null,
                DataRepository::class,
                null
            )
        )
    }
}
