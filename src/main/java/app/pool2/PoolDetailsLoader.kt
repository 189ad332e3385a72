/*
 * Builds the pool details flow from either a pool id or a slug. Each branch reruns its
 * continuation for every settings emission, then wraps it in its own flow type with its own error
 * handler. The chosen flow then tracks each item and sends any remaining error through
 * PoolDetailsErrorContinuation.
 */
package app.pool2

import app.analytics.events.PoolDetailsEvent.Type
import app.base.BaseComponent
import app.pool.usecase.PoolDetailsAlternateErrorHandler
import app.pool.usecase.PoolDetailsAlternateFlow
import app.pool.usecase.PoolDetailsByIdFlatMapContinuation
import app.pool.usecase.PoolDetailsErrorHandler
import app.pool.usecase.PoolDetailsFlatMapContinuation
import app.pool.usecase.PoolDetailsFlow
import app.pool.usecase.PoolDetailsRepository
import com.lorravo.core.utils.extensions.exceptions.CodeException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class PoolDetailsLoader(private val source: PoolDetailsRepository) : BaseComponent(0) {

    fun loadPoolDetails(
        _id: Long?, // A regular pool ID.
        _slug: String? = null, // An alternative pool slug.
        _type: Type? = null, // Event type.
    ) = run {

        // The id wins when both are given. With neither, run throws the CodeException at the call
        // itself, before any flow exists.
        val flow = when {

            _id != null -> {

                // Load the pool details by ID.
                val f = source.getConfigUseCase.observeSettings().transformLatest { token -> PoolDetailsFlatMapContinuation(source, _id, token) }
                PoolDetailsFlow(f).catch(PoolDetailsErrorHandler())
            }

            _slug != null -> {

                // Load the pool details by slug.
                val f = source.getConfigUseCase.observeSettings().transformLatest { token -> PoolDetailsByIdFlatMapContinuation(source, _slug, token) }

                PoolDetailsAlternateFlow(f).catch(PoolDetailsAlternateErrorHandler())
            }

            else -> throw CodeException("")
        }

        // The outer catch gets errors that pass the branch handlers, plus errors from tracking in
        // onEach, and always rethrows them.
        flow
    }.onEach(PoolDetailsContinuation(_type)::invoke).catch { PoolDetailsErrorContinuation()(it) }
}
