/*
 * Feeds a fixed list of pass socket events into PassEventFlow and checks what comes out. The
 * charge start and the charge price become session models in their original order, and only those
 * two survive.
 */
package app.repository

import android.app.Application
import app.charging.model.PassEventChargePriceModel
import app.charging.model.PassEventChargeStartModel
import com.lorravo.multiplatform.api.apis.billy.entities.AmountCentsEntity
import com.lorravo.multiplatform.api.websockets.pass.entities.PassChargeEventEntity
import com.lorravo.multiplatform.api.websockets.pass.entities.PassChargePriceEventEntity
import events.PassEvent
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
class PassEventFlowTest {

    @Test
    fun passSocketEventsBecomeSessionEvents() = runBlocking {
        val socket = flowOf<PassEvent>(
            PassChargeEventEntity("CHARGE_STARTED", "s1", 7400.0, "2024-01-01T10:00:00+00:00"),
            // No session id: dropped.
            PassChargeEventEntity("CHARGE_PROCESSING", null, 1000.0, "2024-01-01T10:05:00+00:00"),
            // Unknown status: dropped.
            PassChargeEventEntity("SOMETHING_NEW", "s1"),
            PassChargePriceEventEntity(42, "s1", AmountCentsEntity(1250, "EUR"), "2024-01-01T11:00:00+00:00"),
        )

        // toList collects the whole flow, which ends because flowOf holds a finite list.
        val events = PassEventFlow(socket).toList()

        // Four events go in and two come out: the start and the price.
        assertEquals(2, events.size)
        val start = events[0] as PassEventChargeStartModel
        assertEquals("s1", start.sessionUid)
        // The socket's 7400.0 is expected as 7.4, that is, divided by 1,000.
        assertEquals(7.4, start.power, 1e-9)
        // 2024-01-01T10:00:00Z is 1,704,103,200 seconds after the epoch, so the start date is
        // expected in milliseconds.
        assertEquals(1704103200000.0, start.startDate, 0.0)
        val price = events[1] as PassEventChargePriceModel
        assertEquals(42L, price.chargeId)
        // 1250 cents is expected as 12.5, with the currency kept.
        assertEquals(12.5f, price.price.value, 0f)
        assertEquals("EUR", price.price.currency)
    }
}
