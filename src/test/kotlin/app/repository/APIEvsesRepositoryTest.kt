/*
 * Checks getCompatiblesCount on an APIEvsesRepository built from two stubs: an availability source
 * that emits an empty flow and a count service that returns a fixed ApiResult. A success is
 * expected to be unwrapped to its count as a Long, and a failure to be passed through with its
 * error.
 */
package app.repository

import android.app.Application
import app.garvitec.AvailabilitySource
import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.interop.entities.EvsesCountEntity
import com.lorravo.multiplatform.api.websockets.evses.entities.EvseAvailabilityEntity
import interop.EvsesCountService
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class APIEvsesRepositoryTest {
    /**
     * Each call builds a fresh repository whose count service answers with the given result.
     */
    private fun repository(answer: ApiResult<Throwable, EvsesCountEntity>) = APIEvsesRepository(
        object : AvailabilitySource { override fun getAvailabilities(ids: List<Long>) = emptyFlow<EvseAvailabilityEntity>() },
        object : EvsesCountService { override suspend fun getEvsesCount() = answer },
    )

    @Test
    fun theCompatibleCountIsTheServersCountAndAFailureKeepsItsError() = runBlocking {
        // The entity's 12 is expected back as 12L inside Success.
        assertEquals(ApiResult.Success(12L), repository(ApiResult.Success(EvsesCountEntity(12))).getCompatiblesCount())
        val down = IllegalStateException("down")
        // The expected Failure is built from the same exception object that the service returned,
        // so the repository has to pass that error on.
        assertEquals(ApiResult.Failure(down), repository(ApiResult.Failure(down)).getCompatiblesCount())
    }
}
