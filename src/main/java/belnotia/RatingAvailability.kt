package belnotia

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.remote.ChannelService
import app.result.ApiResult
import app.usecases.ChargesLocalStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Asks the community API, with the signed-in user's token, whether [userId] may rate the pool
 * [poolId]; [onResult] gets its answer, or false when the call fails.
 */
fun LifecycleOwner.checkCanRate(poolId: Long, userId: Long, onResult: (Boolean) -> Unit) {
    lifecycleScope.launch {
        val token = GlobalContext.get().get<ChargesLocalStore>().observeVehicles().first().token.value
        val result = GlobalContext.get().get<ChannelService>().checkCanRate(poolId, userId, token)
        onResult(result is ApiResult.Success && result.value)
    }
}
