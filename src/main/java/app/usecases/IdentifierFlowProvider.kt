package app.usecases

import app.remote.SettingsService
import com.google.android.gms.internal.ads.q30_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class IdentifierFlowProvider(
    private val repository: SettingsService,
    private val apiClient: ChargesLocalStore
) : StringFlowSource {
    val service: SettingsService get() = repository

    override fun load(identifier: String): Flow<Any?> {
        // Each value from the local store is flat-mapped through the lambda for this identifier,
        // and failures are then handled by the catch.
        return q30_2.G(this.apiClient.observe(), ForgotPasswordFlatMapLambda(this, identifier)).catch(ForgotPasswordErrorHandler())
    }
}
