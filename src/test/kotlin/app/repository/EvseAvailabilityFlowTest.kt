/*
 * Checks that EvseAvailabilityFlow maps each live availability entity, in order, to an
 * EvseAvailabilityModel with the same id.
 */
package app.repository

import android.app.Application
import app.model.AvailabilityStatus
import app.model.EvseAvailabilityModel
import com.lorravo.multiplatform.api.websockets.evses.entities.EvseAvailabilityEntity
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvseAvailabilityFlowTest {
    @Test
    fun liveStatesBecomeConnectorStatusesAndUnknownNamesStayUnknown() = runBlocking {
        // "CHARGING" is a known status and "rebooting" is not; the unknown one is expected as
        // Unknown rather than dropped, so both ids stay in the output.
        val live = flowOf(EvseAvailabilityEntity(5, "CHARGING"), EvseAvailabilityEntity(6, "rebooting"))
        assertEquals(
            listOf(EvseAvailabilityModel(5, AvailabilityStatus.Charging), EvseAvailabilityModel(6, AvailabilityStatus.Unknown)),
            EvseAvailabilityFlow(live).toList(),
        )
    }
}
