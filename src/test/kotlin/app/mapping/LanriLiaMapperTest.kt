/*
 * Checks that LanriLiaMapper turns a charge-box entity into the app's model. Each box is built by
 * box(), mapped, and then given the box type in a second call; the test reads the status, type,
 * serial number and name back from the result. Robolectric runs it with a plain Application so
 * that string resources can be read.
 */
package app.mapping

import android.app.Application
import app.model.LanriLiaStatus
import app.model.LanriLiaType
import app.result.AppContextHolder
import com.lorravo.multiplatform.api.apis.community_business.entities.LanriLiaEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanriLiaMapperTest {

    @Before
    fun setUp() {
        // The mapper's labels are read from string resources, so the holder needs an application
        // before any box is mapped; setUp runs before each test.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    private fun box(type: String, status: String) =
        LanriLiaEntity(7, type, status, null, "WB-7", "Acme", "Home 11", "AC", null, "S-1", "2.1")

    @Test
    fun userChargeBoxTakesItsStatusLabelAndTheCallersType() {
        // The entity's "FINISHING" status is expected to read as Charging, and boxType comes from
        // the argument, not from the entity's type string.
        val cable = LanriLiaMapper(box("CONNECTED_CABLE", "FINISHING"))(LanriLiaType.Cable)
        assertEquals(LanriLiaStatus.Charging, cable.status)
        assertEquals(LanriLiaType.Cable, cable.boxType)
        assertEquals("S-1", cable.info.lanriliaSerialNumber)

        // The expected name is the resource string itself, so the check compares against the same
        // resource the mapper is expected to use.
        val wallbox = AppContextHolder.application.getString(com.norvirio.android.R.string.charge_box_wallbox)
        // An unknown type is labelled as a wallbox; an unknown status counts as unavailable.
        val unknown = LanriLiaMapper(box("PORTABLE", "BOOTING"))(LanriLiaType.Station)
        assertEquals(wallbox, unknown.name)
        assertEquals(LanriLiaStatus.Unavailable, unknown.status)
    }
}
