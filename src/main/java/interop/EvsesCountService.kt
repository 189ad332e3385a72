package interop

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.interop.entities.EvsesCountEntity

/** Counts the EVSEs compatible with the user's vehicle (see InteropApiImpl). */
interface EvsesCountService {
    suspend fun getEvsesCount(): ApiResult<Throwable, EvsesCountEntity>
}
