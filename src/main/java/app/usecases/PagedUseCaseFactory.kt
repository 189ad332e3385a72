/*
 * Builds an untyped flow from an offset and a count.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow

internal fun interface PagedUseCaseFactory {
    fun create(offset: Int, count: Int): Flow<*>
}
