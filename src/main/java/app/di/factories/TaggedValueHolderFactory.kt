package app.di.factories

import app.remote.CollectionService
import app.usecases.TaggedValueHolder
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Wraps CollectionService; params are unused.
 */
object TaggedValueHolderFactory : Lambda<TaggedValueHolder>(2), (c_2, a_2) -> TaggedValueHolder {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): TaggedValueHolder {
        // Single unqualified scope lookup.
        return TaggedValueHolder(
            scope.a(null, CollectionService::class, null)
        )
    }
}
