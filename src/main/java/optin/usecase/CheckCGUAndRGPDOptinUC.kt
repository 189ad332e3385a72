package optin.usecase

import app.error.ThrowableMapper
import app.remote.PlaylistService
import app.result.ApiResult
import app.usecases.DataRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Reads whether an email has accepted the CGU and RGPD conditions (written for LoginActivityVM,
 * which the DI named OptinStatusProvider). A new token cancels a request still running.
 */
class CheckCGUAndRGPDOptinUC(
    private val repository: DataRepository,
    val optinApi: PlaylistService,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun flow(email: String): Flow<HomeViewModel> =
        repository.observeSettings()
            .transformLatest { CheckCGUAndRGPDOptinFlatMap(this@CheckCGUAndRGPDOptinUC, email)(this, it) }
            .map {
                when (it) {
                    is ApiResult.Success -> it.value
                    is ApiResult.Failure -> throw it.error
                }
            }
            .catch { throw ThrowableMapper.map(it) }
}
