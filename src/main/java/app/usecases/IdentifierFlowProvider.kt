/*
 * Builds a flow for an identifier by passing the local store's values through
 * ForgotPasswordFlatMapLambda, with ForgotPasswordErrorHandler catching failures.
 */
package app.usecases

import app.remote.SettingsService
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class IdentifierFlowProvider(
    private val repository: SettingsService,
    private val apiClient: ChargesLocalStore
) : StringFlowSource {
    val service: SettingsService get() = repository

    override fun load(identifier: String): Flow<Any?> {
        // transformLatest drops the work for an older store value once a newer value arrives.
        return this.apiClient.observe().transformLatest(ForgotPasswordFlatMapLambda(this, identifier)).catch(ForgotPasswordErrorHandler())
    }
}
