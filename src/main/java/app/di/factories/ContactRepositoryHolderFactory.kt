package app.di.factories

import app.remote.TagService
import app.usecases.ContactRepositoryHolder
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Wraps TagService, the same dependency ServiceHolder2 takes.
 */
object ContactRepositoryHolderFactory : Lambda<ContactRepositoryHolder>(2),
    (c_2, a_2) -> ContactRepositoryHolder {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): ContactRepositoryHolder {
        // Single unqualified scope lookup; params are ignored.
        return ContactRepositoryHolder(
            scope.a(null, TagService::class, null)
        )
    }
}
